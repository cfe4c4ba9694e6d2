package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIStatusInfo;

/**
 *  OID = 2.16.156.1.11000.5.10
 * <pre>
 * KLKeyTransferRep  ::= SEQUENCE {
 *   sequenceNo       Integer,
 *   status           PKIStatusInfo
 * }
 * </pre>
 */
public class KLKeyTransferRep extends Sequence
{
	/**
	 * Both components are untagged and added in schema order, with sequenceNo first.
	 */
	private AsnInteger	        m_sequenceNo;
	private PKIStatusInfo		m_status;
	
	/**
	 * 构造函数
	 */
	public KLKeyTransferRep() {
		//构造成员变量
		m_sequenceNo = new AsnInteger("sequenceNo");
		addComponent(m_sequenceNo);
		m_status = new PKIStatusInfo("status");
		addComponent(m_status);
	}
	
	/**
	 * Builds the same components as the no-argument constructor. Only the identifier differs.
	 */
	public KLKeyTransferRep(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * 获取OID标识
	 *
	 * @return
	 */
	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.5.10");
		return object;
	}


	/**
	 * Gets the sequenceNo field.
	 *
	 * @return The AsnInteger type field value.
	 */
    public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}
	
	/**
	 * Gets the status field.
	 *
	 * @return The PKIStatusInfo type field value.
	 */
    public PKIStatusInfo getStatus() {
		return m_status;
	}


}
