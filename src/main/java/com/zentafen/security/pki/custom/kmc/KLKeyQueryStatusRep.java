/*
 * A reply sequence of a sequence number, a PKIStatusInfo, two UTCTime values for notAfter and
 * notBefore, and a UserInfoEx under explicit context tag [0]. It has only a no-argument
 * constructor, which sets its identifier to the class name.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.UTCTime;
import com.zentafen.security.pki.cmp.PKIStatusInfo;
import com.zentafen.security.pki.custom.UserInfoEx;

public class KLKeyQueryStatusRep extends Sequence {

	private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
	private PKIStatusInfo m_status;
	private UTCTime m_notAfter;
	private UTCTime m_notBefore;
	private UserInfoEx m_infoEx;

	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier oi = new ObjectIdentifier();
		oi.setValue("2.16.156.1.11000.5.12");
		return oi;
	}

	public KLKeyQueryStatusRep() {
		addComponent(m_sequenceNo);
		m_status = new PKIStatusInfo("status");
		addComponent(m_status);
		// notAfter is added before notBefore. Keep this order, because the two share a type, carry
		// no identifier and differ only by position.
		m_notAfter = new UTCTime();
		addComponent(m_notAfter);
		m_notBefore = new UTCTime();
		addComponent(m_notBefore);
		m_infoEx = new UserInfoEx();
		m_infoEx.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_infoEx);
		setIdentifier(this.getClass().getName());
	}

	public UserInfoEx getInfoEx() {
		return m_infoEx;
	}

	public UTCTime getNotAfter() {
		return m_notAfter;
	}

	public UTCTime getNotBefore() {
		return m_notBefore;
	}

	public PKIStatusInfo getStatus() {
		return m_status;
	}

	public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}

}
