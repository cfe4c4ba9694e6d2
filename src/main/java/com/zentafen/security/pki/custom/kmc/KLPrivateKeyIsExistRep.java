package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.PrintableString;
import com.zentafen.security.asn1.Sequence;

/**
 * 私钥存在检查应答报文格式
 *  OID = 2.16.156.1.11000.4.4
 * <pre>
 * KLPrivateKeyIsExistRep ::= SEQUENCE {
 *     keyId             OCTET STRING,
 *     bitNum            INTEGER,
 *     comment           PrintableString
 * }
 * </pre>
 */
public class KLPrivateKeyIsExistRep extends Sequence
{

	/**
	 * All three fields are mandatory and untagged. The addComponent order (keyId, bitNum, comment)
	 * is what matches the wire order.
	 */
	private OctetString				m_keyId;
	private AsnInteger				m_bitNum;
	private PrintableString				m_comment;
	
	/**
	 * 构造函数
	 */
	public KLPrivateKeyIsExistRep() {
		m_keyId = new OctetString("keyId");
		addComponent(m_keyId);
		m_bitNum = new AsnInteger("bitNum");
		addComponent(m_bitNum);
		m_comment = new PrintableString("comment");
		addComponent(m_comment);
	}

	/**
	 * 构造函数
	 * @param identifier 指定组件标识符
	 */
	public KLPrivateKeyIsExistRep(String identifier) {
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
		object.setValue("2.16.156.1.11000.4.4");
		return object;
	}


	/**
	 * 获取AsnInteger变量
	 *
	 * @return The AsnInteger type field value.
	 */
	public AsnInteger getBitNum() {
		// The returned component is live, so setting bitNum on it changes what the reply encodes.
		return m_bitNum;
	}

	/**
	 * 获取PrintableString变量
	 *
	 * @return The PrintableString type field value.
	 */
	public PrintableString getComment() {
		return m_comment;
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
