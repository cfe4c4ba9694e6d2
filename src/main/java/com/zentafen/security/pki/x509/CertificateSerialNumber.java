/*
 * An INTEGER that carries a certificate serial number and adds only the two constructors to
 * AsnInteger.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;

/**
 * CertificateSerialNumber ::= INTEGER
 */
public class CertificateSerialNumber extends AsnInteger {
	public CertificateSerialNumber()
	{
	}

	public CertificateSerialNumber(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
