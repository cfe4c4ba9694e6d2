/*
 * A plain ASN.1 INTEGER whose only addition is a constructor that sets its identifier.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;

public class SkipCerts extends AsnInteger {
	public SkipCerts() {

	}

	public SkipCerts(String id) {
		setIdentifier(id);
	}
}
