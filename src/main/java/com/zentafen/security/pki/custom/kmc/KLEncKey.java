/*
 * A single-alternative ASN.1 CHOICE that holds an RSA public key under explicit context tag [0];
 * the tag is set on the key before it is registered as the alternative.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.pki.x509.RSAPublicKey;

public class KLEncKey extends Choice {

	private RSAPublicKey m_publicKey = new RSAPublicKey("RSAPublicKey");

	public KLEncKey() {
		m_publicKey.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
		addComponent(m_publicKey);
	}

	public KLEncKey(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public RSAPublicKey getPublicKey() {
		return m_publicKey;
	}
}
