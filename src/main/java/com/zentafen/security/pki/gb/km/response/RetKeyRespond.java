/*
 * Carries a key reply as an ASN.1 SEQUENCE of the user's certificate serial number, public key
 * info and the returned private key as PKCS#7 SignedAndEnvelopedData. Respond uses this type for
 * both apply and restore replies. Their encodings therefore share one structure, and the reply
 * kind must come from the response type.
 */
package com.zentafen.security.pki.gb.km.response;

import com.zentafen.security.asn1.Sequence;

/**
 * 发送私钥
 * 
 */
public class RetKeyRespond extends Sequence
{
	private com.zentafen.security.pki.x509.CertificateSerialNumber userCertNo;
	private com.zentafen.security.pki.x509.SubjectPublicKeyInfo userPubKey;
	private com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData retPriKey;
	public com.zentafen.security.pki.x509.CertificateSerialNumber getUserCertNo() {
		return userCertNo;
	}
	public com.zentafen.security.pki.x509.SubjectPublicKeyInfo getUserPubKey() {
		return userPubKey;
	}
	public com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData getRetPriKey() {
		return retPriKey;
	}
	public RetKeyRespond() {
		userCertNo = new com.zentafen.security.pki.x509.CertificateSerialNumber("userCertNo");
		addComponent(userCertNo);
		userPubKey = new com.zentafen.security.pki.x509.SubjectPublicKeyInfo("userPubKey");
		addComponent(userPubKey);
		retPriKey = new com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData();
		addComponent(retPriKey);
	}

	public RetKeyRespond(String identifier) {
		this();
		setIdentifier(identifier);
	}
	
}
