package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.GeneralizedTime;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.Extensions;
import com.zentafen.security.pki.x509.ReasonFlags;

import koal.security.KoalAsnVersion;

/**
 * certDetails, then the optional crlEntryDetails. The V1_0_X layout also has the optional
 * revocationReason and badSinceDate between them. The layout is taken from the version set when
 * the object is built. This tree has no CertTemplate class, so certDetails is kept as it comes
 * (ANY).
 */
public class RevDetails extends Sequence
{
	private static KoalAsnVersion m_koalAsnVersion = KoalAsnVersion.V1_5_X;

	private Any m_certDetails = new Any("certDetails");
	private ReasonFlags m_revocationReason;
	private GeneralizedTime m_badSinceDate;
	private Extensions m_crlEntryDetails;

	public RevDetails()
	{
		addComponent(m_certDetails);

		if (m_koalAsnVersion == KoalAsnVersion.V1_0_X)
		{
			m_revocationReason = new ReasonFlags("revocationReason");
			m_revocationReason.setOptional(true);
			addComponent(m_revocationReason);

			m_badSinceDate = new GeneralizedTime("badSinceDate");
			m_badSinceDate.setOptional(true);
			addComponent(m_badSinceDate);
		}

		m_crlEntryDetails = new Extensions("crlEntryDetails");
		m_crlEntryDetails.setOptional(true);
		addComponent(m_crlEntryDetails);
	}

	public RevDetails(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public static void setKoalAsnVersion(KoalAsnVersion koalAsnVersion)
	{
		m_koalAsnVersion = koalAsnVersion;
	}
}
