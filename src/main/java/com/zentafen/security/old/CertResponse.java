/*
 * Provides a CertResponse with the older component layout while still being usable as the cmp
 * CertResponse type. The constructor discards the components the parent built and registers
 * certReqId, status, an optional old-style CertifiedKeyPair and an optional rspInfo. They are
 * registered in that order, which is the order they encode and decode in.
 */
package com.zentafen.security.old;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.pki.cmp.PKIStatusInfo;

/**
 * 对CRMF之前的版本的CertResponse。这是个兼容类。
 */

public class CertResponse extends com.zentafen.security.pki.cmp.CertResponse {

	// 类型不同的数据
	private AsnInteger m_certReqId;

	private PKIStatusInfo m_status;

	private CertifiedKeyPair m_certifiedKeyPair;

	private OctetString m_rspInfo;

	public CertResponse() {
		clearComponents();

		m_certReqId = new AsnInteger("certReqId");
		addComponent(m_certReqId);
		m_status = new PKIStatusInfo("status");
		addComponent(m_status);
		m_certifiedKeyPair = new CertifiedKeyPair("certifiedKeyPair");
		m_certifiedKeyPair.setOptional(true);
		addComponent(m_certifiedKeyPair);
		m_rspInfo = new OctetString("rspInfo");
		m_rspInfo.setOptional(true);
		addComponent(m_rspInfo);
	}

	public CertResponse(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * The inherited accessor always throws here; the pair this class holds is reachable only
	 * through getCertifiedKeyPairOld.
	 */
	public com.zentafen.security.pki.cmp.CertifiedKeyPair getCertifiedKeyPair() {
		throw new RuntimeException("在CertResponse兼容类中，应该使用getCertifiedKeyPairOld方法");
	}

	public CertifiedKeyPair getCertifiedKeyPairOld() {
		return m_certifiedKeyPair;
	}

	public AsnInteger getCertReqId() {
		return m_certReqId;
	}

	public OctetString getRspInfo() {
		return m_rspInfo;
	}

	public PKIStatusInfo getStatus() {
		return m_status;
	}

	/**
	 * Builds the contents by concatenating the encodings of the components registered in the
	 * constructor.
	 */
	public byte[] makeContentsOctets() throws EncodeException {
		return catentateComponentEncodings(encodeComponents());
	}

	/**
	 * Decodes through the parent's standDecode rather than the parent's decode.
	 */
	public void decode(DecodeStream stream) throws DecodeException {
		super.standDecode(stream);
	}

}
