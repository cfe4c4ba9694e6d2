/*
 * A two-field reply of a sequence number and a PKIStatusInfo, labelled by the identifier from
 * getObjectIdentifier. Its shape matches KLKeyDelayRep and differs only in that identifier.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIStatusInfo;

public class KLKeyDestroyRep extends Sequence {
	private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
	private PKIStatusInfo m_status;

	/**
	 * A new ObjectIdentifier is built on each call, so changing the returned object affects no
	 * other caller.
	 */
	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.5.6");
		return object;
	}

	public KLKeyDestroyRep() {
		addComponent(m_sequenceNo);
		m_status = new PKIStatusInfo("status");
		addComponent(m_status);
	}

	public KLKeyDestroyRep(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}

	public PKIStatusInfo getStatus() {
		return m_status;
	}
}
