package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Enumerated;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

/**
 *  OID = 2.16.156.1.11000.4.8
 * <pre>
 * KLKeyServiceRep  ::= SEQUENCE {
 *   enum        ENUMERATED,
 * 	 keyId       OCTET STRING,
 *   result	   OCTET STRING
 * }
 * </pre>
 */
public class KLKeyServiceRep extends Sequence
{
	/**
	 * Components are added as enum, keyId, result to match the SEQUENCE. Reordering the calls
	 * changes the encoding.
	 */
	private Enumerated			m_enum;
	private OctetString		m_keyId;
	private OctetString		m_result;
	
	/**
	 * 构造函数
	 */
	public KLKeyServiceRep() {
		m_enum = new Enumerated("enum");
		addComponent(m_enum);
		m_keyId = new OctetString("keyId");
		addComponent(m_keyId);
		m_result = new OctetString("result");
		addComponent(m_result);
	}
	
	public KLKeyServiceRep(String identifier) {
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
		object.setValue("2.16.156.1.11000.4.8");
		return object;
	}


   	/**
	 * 获取KeyId
	 *
	 * @return The OctetString type field value.
	 */
	public OctetString getKeyId() {
		return m_keyId;
	}


	/**
	 * 获取Enum
	 *
	 * @return The AsnInteger type field value.
	 */
	public AsnInteger getEnum() {
		// Declared to return AsnInteger. Enumerated is assignable to it, so callers read the
		// enumerated value through the integer type.
		return m_enum;
	}


	/**
	 * 获取Result
	 *
	 * @return The OctetString type field value.
	 */
	public OctetString getResult() {
		return m_result;
	}



}
