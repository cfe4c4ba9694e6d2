/*
 * Revocation reply holding only the user's certificate serial number as a one-element ASN.1
 * SEQUENCE; Respond uses it for its revoke alternative.
 */
package com.zentafen.security.pki.gb.km.response;

import com.zentafen.security.asn1.Sequence;

/**
 * 撤销应答
 * 
 */
public class RevokeKeyRespond extends Sequence {
	private com.zentafen.security.pki.x509.CertificateSerialNumber userCertNo;

	public com.zentafen.security.pki.x509.CertificateSerialNumber getUserCertNo() {
		return userCertNo;
	}

	public RevokeKeyRespond() {
		userCertNo = new com.zentafen.security.pki.x509.CertificateSerialNumber(
				"userCertNo");
		addComponent(userCertNo);
	}

	public RevokeKeyRespond(String identifier) {
		this();
		setIdentifier(identifier);
	}

}
