package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

/**
 *   私钥存在检查请求报文格式
 *  OID = 2.16.156.1.11000.4.3
 * <pre>
 * KLPrivateKeyIsExistReq ::= SEQUENCE {
 *     keyId             OCTET STRING
 * }
 * </pre>
 */
public class KLPrivateKeyIsExistReq extends Sequence
{
	private OctetString				m_keyId;

	/**
	 * Holds a single mandatory keyId. No identifier is set here, unlike in the String constructor.
	 */
	public KLPrivateKeyIsExistReq() {
		m_keyId = new OctetString("keyId");
		addComponent(m_keyId);
	}

	
	/**
	 * 构造函数
	 * @param identifier 指定组件标识符
	 */
	public KLPrivateKeyIsExistReq(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * 获取OID标识
	 *
	 * @return
	 */
	public static ObjectIdentifier getObjectIdentifier() {
		// Built fresh on each call, so callers may modify the returned OID.
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.4.3");
		return object;
	}
	
	/**
	 * 获取OCTET变量
	 *
	 * @return The OctetString type field value.
	 */
	public OctetString getKeyId() {
		return m_keyId;
	}

}
