package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Enumerated;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

/**
 *  OID = 2.16.156.1.11000.4.7
 * <pre>
 * KLKeyServiceReq  ::= SEQUENCE {
 *   serviceType    ENUMERATED,
 * 	 keyId          OCTET STRING,
 *   content	    OCTET STRING
 * }
 * </pre>
 */
public class KLKeyServiceReq extends Sequence
{
	/**
	 * The addComponent order (serviceType, keyId, content) is the wire order of the SEQUENCE. None
	 * of the fields is tagged, so position alone separates keyId from content.
	 */
	private Enumerated			m_serviceType;
	private OctetString		m_keyId;
	private OctetString		m_content;
	
	/**
	 * 构造函数
	 */
	public KLKeyServiceReq() {
		m_serviceType = new Enumerated("serviceType");
		addComponent(m_serviceType);
		m_keyId = new OctetString("keyId");
		addComponent(m_keyId);
		m_content = new OctetString("content");
		addComponent(m_content);
	}
	
	public KLKeyServiceReq(String identifier) {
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
		object.setValue("2.16.156.1.11000.4.7");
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
	 * 获取Content
	 *
	 * @return The OctetString type field value.
	 */
	public OctetString getContent() {
		return m_content;
	}


   	/**
	 * 获取ServiceType
	 *
	 * @return The AsnInteger type field value.
	 */
	public AsnInteger getServiceType() {
		// Returns the Enumerated field through its AsnInteger supertype. The component is live, so
		// a value set on it is encoded.
		return m_serviceType;
	}

}
