/*
 * A BIT STRING of key usage flags, adding only the two constructors.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.BitString;

/**
 * KeyUsage ::= BIT STRING
 */
public class KeyUsage extends BitString {
	public KeyUsage()
	{
	}

	public KeyUsage(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
