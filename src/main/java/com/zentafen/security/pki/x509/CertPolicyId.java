/*
 * Gives certificate policy identifiers their own ObjectIdentifier type, with an optional
 * identifier set at construction.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
 * CertPolicyId ::= OBJECT IDENTIFIER
 */
public class CertPolicyId extends ObjectIdentifier {
	public CertPolicyId()
	{
	}

	public CertPolicyId(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
