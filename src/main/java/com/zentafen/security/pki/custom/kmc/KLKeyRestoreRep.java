/*
 * A reply sequence of a sequence number, a PKIStatusInfo, an optional printable reason and an
 * optional KLEscrowKeyRepContent carrying a key pair. It matches KLEscrowKeyRep apart from the
 * extra reason field. Its getPubKey and getPrvKey read whichever alternative the content choice
 * holds.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.PrintableString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIStatusInfo;
import com.zentafen.security.pki.x509.RSAPrivateKey;
import com.zentafen.security.pki.x509.RSAPublicKey;

public class KLKeyRestoreRep extends Sequence {

	private AsnInteger m_sequenceNo = new AsnInteger();
	private PKIStatusInfo m_status;
	private PrintableString m_reason;
	private KLEscrowKeyRepContent m_repContent;

	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier oi = new ObjectIdentifier();
		oi.setValue("2.16.156.1.11000.5.4");
		return oi;
	}

	public KLKeyRestoreRep() {
		addComponent(m_sequenceNo);
		m_status = new PKIStatusInfo();
		addComponent(m_status);
		m_reason = new PrintableString("PrintableString");
		m_reason.setOptional(true);
		addComponent(m_reason);
		m_repContent = new KLEscrowKeyRepContent();
		m_repContent.setOptional(true);
		addComponent(m_repContent);
	}

	public KLKeyRestoreRep(String identifier) {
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
	 * Returns null for the encrypted-pair alternative, whose private key is only reachable as the
	 * EncryptedValue from getEncRsaKeyPair().getEncPrivateKey().
	 */
	public RSAPrivateKey getPrvKey() {
		if (m_repContent.getActual() instanceof KLRSAKeyPair) {
			return m_repContent.getRsaKeyPair().getPrivateKey();
		} else {
			return null;
		}
	}

}
