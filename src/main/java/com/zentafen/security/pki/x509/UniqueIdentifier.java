/*
 * A BitString subtype that adds only a constructor which sets its identifier.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.BitString;

public class UniqueIdentifier extends BitString
{
	public UniqueIdentifier()
	{
	}

	public UniqueIdentifier( String identifier )
	{
		this();
		setIdentifier( identifier );
	}
}
