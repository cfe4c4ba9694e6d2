/*
 * Models one CMP certificate response: a request id and a status, then an optional certified key
 * pair and an optional octet string of response info. Each getter returns the component object
 * that was added, so callers fill or read it in place.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

public class CertResponse extends Sequence
{
	private AsnInteger m_certReqId = new AsnInteger("certReqId");
	private PKIStatusInfo m_status;
	private CertifiedKeyPair m_certifiedKeyPair;
	private OctetString m_rspInfo;

	public CertResponse()
	{
		addComponent(m_certReqId);

		m_status = new PKIStatusInfo("status");
		addComponent(m_status);

		m_certifiedKeyPair = new CertifiedKeyPair("certifiedKeyPair");
		// Optional, so a response may carry only the id and status, with no key pair.
		m_certifiedKeyPair.setOptional(true);
		addComponent(m_certifiedKeyPair);

		m_rspInfo = new OctetString("rspInfo");
		m_rspInfo.setOptional(true);
		addComponent(m_rspInfo);
	}

	public CertResponse(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public CertifiedKeyPair getCertifiedKeyPair()
	{
		return m_certifiedKeyPair;
	}

	public AsnInteger getCertReqId()
	{
		return m_certReqId;
	}

	public OctetString getRspInfo()
	{
		return m_rspInfo;
	}

	public PKIStatusInfo getStatus()
	{
		return m_status;
	}
}
