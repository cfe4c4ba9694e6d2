/*
 * Models a key escrow request as an ASN.1 sequence. The no-argument constructor creates six
 * components, tags the last four and adds all of them to the sequence in a fixed order. The
 * getters return the field instances created there.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.custom.UserInfoEx;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.Name;

/**
 * Escrow request. The four components after the subject each carry their own tag, numbered 0 to 3.
 * The numbers must stay unique and in this order.
 */
public class KLEscrowKeyReq extends Sequence {

	private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
	private Name m_subject;
	private AlgorithmIdentifier m_algoID;
	private AsnInteger m_keyBits;
	private UserInfoEx m_userInfoEx;
	private KLEncMode m_encMode;

	/**
	 * Builds a new ObjectIdentifier on every call, so changing the returned object does not affect
	 * later calls.
	 */
	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier oi = new ObjectIdentifier();
		oi.setValue("2.16.156.1.11000.5.1");
		return oi;
	}

	/**
	 * Sequence number and subject go first, untagged.
	 */
	public KLEscrowKeyReq() {
		// The order of these addComponent calls sets the order of the components in the sequence.
		addComponent(m_sequenceNo);
		m_subject = new Name("subject");
		addComponent(m_subject);
		m_algoID = new AlgorithmIdentifier("algoID");
		m_algoID.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_algoID);
		m_keyBits = new AsnInteger("keyBits");
		m_keyBits.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
		addComponent(m_keyBits);
		m_userInfoEx = new UserInfoEx("userInfoEx");
		m_userInfoEx.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, true);
		addComponent(m_userInfoEx);
		m_encMode = new KLEncMode("KLEncMode");
		m_encMode.setTag(AsnObject.CONTEXT, 3, AsnObject.EXPLICIT, true);
		addComponent(m_encMode);
	}

	public KLEscrowKeyReq(String identifier) {
		// Runs the no-argument constructor first, so every component and tag is set up before the
		// identifier is assigned.
		this();
		setIdentifier(identifier);
	}

	public AlgorithmIdentifier getAlgoID() {
		return m_algoID;
	}

	public AsnInteger getKeyBits() {
		return m_keyBits;
	}

	public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}

	public Name getSubject() {
		return m_subject;
	}

	public KLEncMode getEncMode() {
		return m_encMode;
	}

	public UserInfoEx getUserInfoEx() {
		return m_userInfoEx;
	}
}
