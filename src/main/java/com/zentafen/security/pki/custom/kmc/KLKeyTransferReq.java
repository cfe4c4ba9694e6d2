package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnBoolean;
import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.custom.UserInfoEx;
import com.zentafen.security.pki.x509.Name;

/**
 *  OID = 2.16.156.1.11000.5.9
 * <pre>
 * KLKeyTransferReq  ::= SEQUENCE {
 *   sequenceNo     Integer,
 *   subject        Name,
 *   userInfoEx     [0] UserInfoEx       OPTIONAL,
 *   isCurrent      [1] BOOLEAN          OPTIONAL,
 *   rsaKeyPair       KLRSAKeyPair
 * }
 * </pre>
 */
public class KLKeyTransferReq extends Sequence
{
	private AsnInteger	        m_sequenceNo;
	private Name			m_subject;
	private UserInfoEx		m_userInfoEx;
	private AsnBoolean		m_isCurrent;
	private KLRSAKeyPair		m_rsaKeyPair;
	
	/**
	 * 构造函数
	 */
	public KLKeyTransferReq() {
		//构造成员变量
		m_sequenceNo = new AsnInteger("sequenceNo");
		addComponent(m_sequenceNo);
		m_subject = new Name("subject");
		addComponent(m_subject);
		m_userInfoEx = new UserInfoEx("userInfoEx");
		// Context tag [0] for the optional userInfoEx, so a decoder can tell whether it is present
		// before reading the following fields.
		m_userInfoEx.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_userInfoEx);
		m_isCurrent = new AsnBoolean("isCurrent");
		// Tagged [1] for the optional isCurrent. rsaKeyPair after it stays untagged, as the schema
		// defines it.
		m_isCurrent.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
		addComponent(m_isCurrent);
		// The key pair carries the RSA private key, so encoding this request puts private key
		// material into the message.
		m_rsaKeyPair = new KLRSAKeyPair("rsaKeyPair");
		addComponent(m_rsaKeyPair);
		// There is no constructor taking an identifier, so every instance is named after this
		// class's fully qualified name.
		setIdentifier(KLKeyTransferReq.class.getName());
	}

	/**
	 * 获取OID标识
	 *
	 * @return
	 */
	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.5.9");
		return object;
	}


	/**
	 * Gets the isCurrent field.
	 *
	 * @return The AsnBoolean type field value.
	 */
    public AsnBoolean getIsCurrent() {
		return m_isCurrent;
	}
	
	/**
	 * Gets the rsaKeyPair field.
	 *
	 * @return The KLRSAKeyPair type field value.
	 */
    public KLRSAKeyPair getRsaKeyPair() {
		return m_rsaKeyPair;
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
	 * Gets the subject field.
	 *
	 * @return The Name type field value.
	 */
    public Name getSubject() {
		return m_subject;
	}
	
	/**
	 * Gets the userInfoEx field.
	 *
	 * @return The UserInfoEx type field value.
	 */
    public UserInfoEx getUserInfoEx() {
		return m_userInfoEx;
	}


}
