/*
 * Models a key pair as a two-field ASN.1 sequence: the public half in the clear as an
 * RSAPublicKey, and the private half wrapped inside an EncryptedValue.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.crmf.EncryptedValue;
import com.zentafen.security.pki.x509.RSAPublicKey;

public class KLEncRSAKeyPair extends Sequence {

	private RSAPublicKey m_publicKey = new RSAPublicKey("RSAPublicKey");
	private EncryptedValue m_encPrivateKey;

	public KLEncRSAKeyPair() {
		// The public key is registered before the encrypted private key.
		addComponent(m_publicKey);
		m_encPrivateKey = new EncryptedValue("KLEncryptedValue");
		addComponent(m_encPrivateKey);
	}

	public KLEncRSAKeyPair(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public EncryptedValue getEncPrivateKey() {
		return m_encPrivateKey;
	}

	public RSAPublicKey getPublicKey() {
		return m_publicKey;
	}
}
