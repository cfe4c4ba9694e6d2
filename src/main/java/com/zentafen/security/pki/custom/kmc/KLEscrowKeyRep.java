/*
 * A reply made of a sequence number, a PKIStatusInfo and an optional KLEscrowKeyRepContent choice.
 * That choice holds a key pair either in plain form or with its private key encrypted. getPubKey
 * and getPrvKey check which alternative the choice currently holds and read the key from it.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIStatusInfo;
import com.zentafen.security.pki.x509.RSAPrivateKey;
import com.zentafen.security.pki.x509.RSAPublicKey;

public class KLEscrowKeyRep extends Sequence {
	private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
	private PKIStatusInfo m_status;
	private KLEscrowKeyRepContent m_repContent;

	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.5.2");
		return object;
	}

	public KLEscrowKeyRep() {
		addComponent(m_sequenceNo);
		m_status = new PKIStatusInfo("status");
		addComponent(m_status);
		m_repContent = new KLEscrowKeyRepContent("repContent");
		m_repContent.setOptional(true);
		addComponent(m_repContent);
	}

	public KLEscrowKeyRep(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}

	public PKIStatusInfo getStatus() {
		return m_status;
	}

	public KLEscrowKeyRepContent getRepContent() {
		return m_repContent;
	}

	/**
	 * Both pair alternatives carry the public key unencrypted, so either one yields a key; any
	 * other actual value gives null.
	 */
	public RSAPublicKey getPubKey() {
		if (m_repContent.getActual() instanceof KLRSAKeyPair) {
			return m_repContent.getRsaKeyPair().getPublicKey();
		} else if (m_repContent.getActual() instanceof KLEncRSAKeyPair) {
			return m_repContent.getEncRsaKeyPair().getPublicKey();
		} else {
			return null;
		}
	}

	/**
	 * Returns null for the encrypted-pair alternative, whose private key is only reachable as an
	 * EncryptedValue through getEncRsaKeyPair().getEncPrivateKey().
	 */
	public RSAPrivateKey getPrvKey() {
		if (m_repContent.getActual() instanceof KLRSAKeyPair) {
			return m_repContent.getRsaKeyPair().getPrivateKey();
		} else {
			return null;
		}
	}
}
