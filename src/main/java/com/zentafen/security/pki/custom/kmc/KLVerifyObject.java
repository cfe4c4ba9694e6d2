package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

/**
 *
 * <BR>
 * The definition of ASN.1 structure:
 * <pre>
 * KLVerifyObject ::= SEQUENCE {
 *     content   OCTET STRING ,
 *     sign      OCTET STRING ,
 *     publicKey SubjectPublicKeyInfo
 * }
 * </pre>
 */
public class KLVerifyObject extends Sequence
{
	private OctetString m_content;
	private OctetString m_sign;
	private SubjectPublicKeyInfo m_publicKey;
	
	/**
	* Construct function.
	*/
	public KLVerifyObject() {
		//构造成员变量
		m_content = new OctetString("content");
		// The order content, sign, publicKey mirrors the SEQUENCE. content and sign are both
		// untagged OCTET STRINGs, so only their position tells them apart on decode.
		addComponent(m_content);
		m_sign = new OctetString("sign");
		addComponent(m_sign);
		m_publicKey = new SubjectPublicKeyInfo("publicKey");
		addComponent(m_publicKey);
	}

	/**
	* Construct function.
	* @param identifier Indicate the component identifier.
	*/
	public KLVerifyObject(String identifier) {
		this();
		setIdentifier(identifier);
	}


	/**
	 * 获取m_content字段
	 *
	 * @return The OctetString type field value.
	 */
    public OctetString getContent() {
		return m_content;
	}


	/**
	 * 获取sign字段
	 *
	 * @return The OctetString type field value.
	 */
    public OctetString getSign() {
		return m_sign;
	}


	/**
	 * 获取SubjectPublicKeyInfo字段
	 *
	 * @return The SubjectPublicKeyInfo type field value.
	 */
    public SubjectPublicKeyInfo getPublicKey() {
		// Returns the live SubjectPublicKeyInfo component, and its contents are encoded with this
		// object.
		return m_publicKey;
	}
	
}
