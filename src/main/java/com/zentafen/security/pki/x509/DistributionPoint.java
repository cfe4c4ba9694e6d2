package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;

/**
 * <pre>
 * DistributionPoint ::= SEQUENCE {
 *     distributionPoint [0] DistributionPointName OPTIONAL,
 *     reasons           [1] ReasonFlags OPTIONAL,
 *     cRLIssuer         [2] GeneralNames OPTIONAL }
 * </pre>
 *
 * distributionPoint is EXPLICIT (its type is a CHOICE), the other two are IMPLICIT.
 */
public class DistributionPoint extends Sequence {
	private DistributionPointName m_distributionPoint;
	private ReasonFlags m_reasons;
	private GeneralNames m_cRLIssuer;

	public DistributionPoint()
	{
		m_distributionPoint = new DistributionPointName("distributionPoint");
		m_distributionPoint.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_distributionPoint);

		m_reasons = new ReasonFlags("reasons");
		m_reasons.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
		addComponent(m_reasons);

		m_cRLIssuer = new GeneralNames("cRLIssuer");
		m_cRLIssuer.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, true);
		addComponent(m_cRLIssuer);
	}

	public DistributionPoint(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public DistributionPointName getDistributionPoint()
	{
		return m_distributionPoint;
	}
}
