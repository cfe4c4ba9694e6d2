/*
 * Defines the ASN.1 SEQUENCE that holds an applicant's certificate serial number, public key,
 * validity window, name, description and extension text. The constructor builds each component
 * once and registers it with the parent Sequence. The order of registration fixes the encoding and
 * decoding order. The getters return those same component objects, so callers fill or read values
 * on them directly.
 */
package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.GeneralizedTime;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIFreeText;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

///<summary>申请密钥相关信息，包含用户证书、公钥、有效期、用户名、描述等信息</summary>|
public class AppUserInfo extends Sequence {
	
	/// <summary>用户证书编号</summary>|
	private CertificateSerialNumber userCertNo;

	///<summary>用户公钥</summary>|
	private SubjectPublicKeyInfo	userPubKey;	
	
	///<summary>证书有效期起始时间</summary>|
	private GeneralizedTime			notBefore;

	///<summary>证书有效期截止时间</summary>|
	private GeneralizedTime			notAfter;

	///<summary>用户名</summary>|
	private OctetString             userName;
	
	///<summary>用户描述信息</summary>|
	private PKIFreeText				dsCode;
	
	///<summary>扩展信息</summary>|
	private PKIFreeText 			extendInfo;
	
	/**
     * <summary>Constructor. </summary>
     */
	public AppUserInfo() {
		// The order of these addComponent calls is the field order on the wire. Moving one changes
		// both what is encoded and how incoming bytes are matched.
		userCertNo = new CertificateSerialNumber("userCertNo");
		addComponent(userCertNo);

		userPubKey = new SubjectPublicKeyInfo("userPubKey");
		addComponent(userPubKey);
		
		notBefore = new GeneralizedTime("notBefore");
		addComponent(notBefore);

		notAfter = new GeneralizedTime("notAfter");
		addComponent(notAfter);

		userName = new OctetString("userName");
		// Context tags 0, 1 and 2, all explicit, mark the three trailing text fields so the
		// decoder can tell them apart after the untagged ones.
		userName.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(userName);

		dsCode = new PKIFreeText("dsCode");
		dsCode.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
		addComponent(dsCode);

		extendInfo = new PKIFreeText("extendInfo");
		extendInfo.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, true);
		addComponent(extendInfo);
	}

	/**
     * <summary>Constructor allowing specification of the identifier.</summary>
     * @param identifier identifier for this component
     */
	public AppUserInfo(String identifier) {
		// This chains to the no-argument constructor first, so every component exists before the
		// identifier is set.
		this();
		setIdentifier(identifier);
	}

	/**
	 * Each getter returns the live component held by this sequence, not a copy. Setting a value on
	 * the result changes what this object encodes.
	 */
	public CertificateSerialNumber getUserCertNo() {
		return userCertNo;
	}
	public SubjectPublicKeyInfo getUserPubKey() {
		return userPubKey;
	}

	public GeneralizedTime getNotBefore() {
		return notBefore;
	}

	public GeneralizedTime getNotAfter() {
		return notAfter;
	}

	public OctetString getUserName() {
		return userName;
	}

	public PKIFreeText getDsCode() {
		return dsCode;
	}

	public PKIFreeText getExtendInfo() {
		return extendInfo;
	}
}
