/*
 * An ASN.1 INTEGER for a certificate or CRL version, with constants for the values 0, 1 and 2 that
 * toString shows as labels.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;

import java.math.BigInteger;

public class Version extends AsnInteger {
	public static final BigInteger v1 = new BigInteger("0");
	public static final BigInteger v2 = new BigInteger("1");
	public static final BigInteger v3 = new BigInteger("2");

	public Version() {
	}

	public Version(String id) {
		this();
		setIdentifier(id);
	}
	/**
	 * 0, 1 and 2 print as "v1", "v2" and "v3"; any other value, such as 5, falls back to the
	 * parent's integer text.
	 */
	public String toString() {
		if (v1.equals(getValue())) {
			return "v1";
		}
		if (v2.equals(getValue())) {
			return "v2";
		}
		if (v3.equals(getValue())) {
			return "v3";
		}
		return super.toString();
	}
}
