/*
 * A BitString subtype that adds nothing beyond the identifier constructor.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.BitString;

public class PKIFailureInfo extends BitString
{
	public PKIFailureInfo()
	{
	}

	public PKIFailureInfo(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
