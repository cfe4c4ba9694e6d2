package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

/**
 * 自检请求报文格式
 *  OID = 2.16.156.1.11000.5.13
 * <pre>
 * KLSelfCheckReq ::= SEQUENCE {
 *     sequenceNo        INTEGER
 * }
 * </pre>
 */
public class KLSelfCheckReq extends Sequence {
	
	private AsnInteger m_sequenceNo;
	/**
	 * 构造函数
	 */
	public KLSelfCheckReq() {
		//构造成员变量
		m_sequenceNo = new AsnInteger("sequenceNo");
		addComponent(m_sequenceNo);
		// The identifier is always the fully qualified class name, because there is no constructor
		// taking one.
		setIdentifier(KLSelfCheckReq.class.getName());
	}
	
	/**
	 * 获取OID标识
	 *
	 * @return
	 */
	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.5.13");
		return object;
	}
	
	/**
	 * 获取m_sequenceNo AsnInteger
	 *
	 * @return The AsnInteger type field value.
	 */
    public AsnInteger getSequenceNo() {
		// Returns the live component, so setting the number here changes the encoded request.
		return m_sequenceNo;

	}
}
