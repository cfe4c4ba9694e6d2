/*
 * A request sequence of a sequence number, a key id as octets, a notAfter time and an optional
 * UTF8 reason. Unlike most classes here, it offers setters that take plain Java values (int,
 * byte[], Date, String) and store them into the components. The getters for key id and notAfter
 * cast the stored value back to byte[] and Date.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.UTCTime;
import com.zentafen.security.asn1.UTF8String;

import java.util.Date;

public class KLKeyDelayReq extends Sequence {

	private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
	private OctetString m_keyId;
	private UTCTime m_notAfter;
	private UTF8String m_reason;

	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.5.7");
		return object;
	}

	public KLKeyDelayReq() {
		addComponent(m_sequenceNo);
		m_keyId = new OctetString("keyId");
		addComponent(m_keyId);
		m_notAfter = new UTCTime("notAfter");
		addComponent(m_notAfter);
		m_reason = new UTF8String("reason");
		addComponent(m_reason);
		// The reason is marked optional just after being added; it is the only field that may be
		// left out.
		m_reason.setOptional(true);
	}

	public KLKeyDelayReq(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}

	/**
	 * AsnInteger.makeValue converts the int into the value form AsnInteger stores, so
	 * setSequenceNo(7) stores the integer 7.
	 */
	public void setSequenceNo(int seqNo) {
		m_sequenceNo.setValue(AsnInteger.makeValue(seqNo));
	}

	public byte[] getKeyId() {
		return (byte[]) m_keyId.getValue();
	}

	public void setKeyId(byte[] keyId) {
		m_keyId.setValue(keyId);
	}

	public UTF8String getReason() {
		return m_reason;
	}

	public void setReason(String reason) {
		m_reason.setValue(reason);
	}

	public Date getNotAfter() {
		return (Date) m_notAfter.getValue();
	}

	public void setNotAfter(Date notAfter) {
		m_notAfter.setValue(notAfter);
	}

}
