/*
 * An OCTET STRING holding a key identifier, adding only the two constructors.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.OctetString;

/**
 * KeyIdentifier ::= OCTET STRING
 */
public class KeyIdentifier extends OctetString {
	public KeyIdentifier()
	{
	}

	public KeyIdentifier(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
