/*
 * A request sequence of a sequence number and a key id in octets. Its only constructor sets the
 * identifier to the class name. getKeyId returns the OctetString component itself, not its bytes.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

public class KLKeyQueryStatusReq extends Sequence {

	private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
	private OctetString m_keyID;

	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier oi = new ObjectIdentifier();
		oi.setValue("2.16.156.1.11000.5.11");
		return oi;
	}

	public KLKeyQueryStatusReq() {
		addComponent(m_sequenceNo);
		m_keyID = new OctetString();
		addComponent(m_keyID);
		setIdentifier(KLKeyQueryStatusReq.class.getName());
	}

	public OctetString getKeyId() {
		return m_keyID;

	}

	public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}
}
