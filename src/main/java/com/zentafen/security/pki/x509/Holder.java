/*
 * Identifies a holder by base certificate, by names or by an object digest, as three
 * context-tagged components 0, 1 and 2 of a SEQUENCE. Each is constructed with true as the fourth
 * setTag argument. Only the base certificate ID has a getter.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;

/**
 * <pre>
 * Holder ::= SEQUENCE {
 *     baseCertificateID [0] IssuerSerial OPTIONAL,
 *     entityName        [1] GeneralNames OPTIONAL,
 *     objectDigestInfo  [2] ObjectDigestInfo OPTIONAL }
 * </pre>
 *
 * The tags are IMPLICIT.
 */
public class Holder extends Sequence {
	private IssuerSerial m_baseCertificateID;
	private GeneralNames m_entityName;
	private ObjectDigestInfo m_objectDigestInfo;

	public Holder()
	{
		m_baseCertificateID = new IssuerSerial("baseCertificateID");
		// With IMPLICIT, this component carries tag [0] in place of IssuerSerial's own SEQUENCE
		// tag.
		m_baseCertificateID.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
		addComponent(m_baseCertificateID);

		m_entityName = new GeneralNames("entityName");
		m_entityName.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
		addComponent(m_entityName);

		m_objectDigestInfo = new ObjectDigestInfo("objectDigestInfo");
		m_objectDigestInfo.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, true);
		addComponent(m_objectDigestInfo);
	}

	public Holder(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public IssuerSerial getBaseCertificateID()
	{
		return m_baseCertificateID;
	}
}
