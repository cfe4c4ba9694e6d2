/*
 * An ASN.1 CHOICE between a plain key pair under explicit context tag [0] and a pair with an
 * encrypted private key under tag [1]. The distinct tags keep the two alternatives apart, and the
 * reply classes test the held alternative through getActual.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;

public class KLEscrowKeyRepContent extends Choice {

	private KLRSAKeyPair m_rsaKeyPair = new KLRSAKeyPair("rsaKeyPair");
	private KLEncRSAKeyPair m_encRsaKeyPair;

	public KLEscrowKeyRepContent() {
		m_rsaKeyPair.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
		addComponent(m_rsaKeyPair);
		m_encRsaKeyPair = new KLEncRSAKeyPair("KLEncRSAKeyPair");
		m_encRsaKeyPair.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, false);
		addComponent(m_encRsaKeyPair);
	}

	public KLEscrowKeyRepContent(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public KLRSAKeyPair getRsaKeyPair() {
		return m_rsaKeyPair;
	}

	public KLEncRSAKeyPair getEncRsaKeyPair() {
		return m_encRsaKeyPair;
	}
}
