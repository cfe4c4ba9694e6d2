package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;

/**
 * status lists one PKIStatusInfo per revocation request. revCerts [0] and crls [1] are optional;
 * this tree has no CertId class, so their elements are kept as they come (ANY).
 */
public class RevRepContent extends Sequence
{
	private SequenceOf m_status = new SequenceOf("status");
	private SequenceOf m_revCerts;
	private SequenceOf m_crls;

	public RevRepContent()
	{
		m_status.setComponentClass(PKIStatusInfo.class);
		m_status.setMinimumSize(1);
		addComponent(m_status);

		m_revCerts = new SequenceOf("revCerts");
		m_revCerts.setComponentClass(Any.class);
		m_revCerts.setMinimumSize(1);
		m_revCerts.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_revCerts);

		m_crls = new SequenceOf("crls");
		m_crls.setComponentClass(Any.class);
		m_crls.setMinimumSize(1);
		m_crls.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
		addComponent(m_crls);
	}

	public RevRepContent(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
