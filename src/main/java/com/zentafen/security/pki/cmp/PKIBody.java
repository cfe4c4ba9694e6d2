/*
 * Defines the message body as one choice over 18 alternatives. Each alternative is built in the
 * constructor, given an explicit context tag and registered with addComponent. Callers reach an
 * alternative through its getter to fill it before encoding or to read it after decoding. Because
 * several alternatives share one type, callers must use the getter for the intended message kind
 * rather than any field of the right type.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.pki.acrmf.AttrCertReqMessages;
import com.zentafen.security.pki.crmf.CertReqMessages;
import com.zentafen.security.pki.custom.aa.AttrCertRepMessage;
import com.zentafen.security.pki.pkcs10.CertificationRequest;

/**
 * The message body is a choice, and the context tag number alone selects the alternative. ir, cr,
 * kur, krr and ccr share the CertReqMessages type. ip, cp, kup and ccp share CertRepMessage.
 * Renumbering a tag therefore changes which message a body decodes as. Numbers 5, 6 and 15 to 20
 * have no alternative here, so bodies carrying those tags match nothing.
 */
public class PKIBody extends Choice
{
	private CertReqMessages m_ir = new CertReqMessages("ir");
	private CertRepMessage m_ip;
	private CertReqMessages m_cr;
	private CertRepMessage m_cp;
	private CertificationRequest m_p10cr;
	private CertReqMessages m_kur;
	private CertRepMessage m_kup;
	private CertReqMessages m_krr;
	private KeyRecRepContent m_krp;
	private RevReqContent m_rr;
	private RevRepContent m_rp;
	private CertReqMessages m_ccr;
	private CertRepMessage m_ccp;
	private GenMsgContent m_genm;
	private GenRepContent m_genp;
	private ErrorMsgContent m_error;
	private AttrCertReqMessages m_acr;
	private AttrCertRepMessage m_acp;

	public PKIBody()
	{
		// The first alternative, ir, is tagged [0]. The numbering continues upward from here.
		m_ir.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
		// Components are added in ascending tag order all the way down, so the list of
		// alternatives reads in the same order as the tag numbers.
		addComponent(m_ir);

		m_ip = new CertRepMessage("ip");
		m_ip.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, false);
		addComponent(m_ip);

		m_cr = new CertReqMessages("cr");
		m_cr.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, false);
		addComponent(m_cr);

		m_cp = new CertRepMessage("cp");
		m_cp.setTag(AsnObject.CONTEXT, 3, AsnObject.EXPLICIT, false);
		addComponent(m_cp);

		// p10cr uses the PKCS #10 request type instead of CertReqMessages, so its content differs
		// from the ir and cr alternatives as well as its tag.
		m_p10cr = new CertificationRequest("p10cr");
		m_p10cr.setTag(AsnObject.CONTEXT, 4, AsnObject.EXPLICIT, false);
		addComponent(m_p10cr);

		// <- 5, unused
		// <- 6, unused
		m_kur = new CertReqMessages("kur");
		// kur picks up at [7] after the gap. A body tagged [9] decodes into krr even though its
		// content has the same shape as one tagged [7] for kur.
		m_kur.setTag(AsnObject.CONTEXT, 7, AsnObject.EXPLICIT, false);
		addComponent(m_kur);

		m_kup = new CertRepMessage("kup");
		m_kup.setTag(AsnObject.CONTEXT, 8, AsnObject.EXPLICIT, false);
		addComponent(m_kup);

		m_krr = new CertReqMessages("krr");
		m_krr.setTag(AsnObject.CONTEXT, 9, AsnObject.EXPLICIT, false);
		addComponent(m_krr);

		// The element type of krp's keyPairHist is fixed when this line runs, read from
		// KeyRecRepContent's static version setting. Changing that setting afterwards does not
		// affect a PKIBody that was already built.
		m_krp = new KeyRecRepContent("krp");
		m_krp.setTag(AsnObject.CONTEXT, 10, AsnObject.EXPLICIT, false);
		addComponent(m_krp);

		m_rr = new RevReqContent("rr");
		m_rr.setTag(AsnObject.CONTEXT, 11, AsnObject.EXPLICIT, false);
		addComponent(m_rr);

		m_rp = new RevRepContent("rp");
		m_rp.setTag(AsnObject.CONTEXT, 12, AsnObject.EXPLICIT, false);
		addComponent(m_rp);

		m_ccr = new CertReqMessages("ccr");
		m_ccr.setTag(AsnObject.CONTEXT, 13, AsnObject.EXPLICIT, false);
		addComponent(m_ccr);

		m_ccp = new CertRepMessage("ccp");
		m_ccp.setTag(AsnObject.CONTEXT, 14, AsnObject.EXPLICIT, false);
		addComponent(m_ccp);

		// <- 15, unused
		// <- 16, unused
		// <- 17, unused
		// <- 18, unused
		// <- 19, unused
		// <- 20, unused
		m_genm = new GenMsgContent("genm");
		// genm and genp hold the same element type and are told apart only by [21] versus [22].
		m_genm.setTag(AsnObject.CONTEXT, 21, AsnObject.EXPLICIT, false);
		addComponent(m_genm);

		m_genp = new GenRepContent("genp");
		m_genp.setTag(AsnObject.CONTEXT, 22, AsnObject.EXPLICIT, false);
		addComponent(m_genp);

		// The status inside error is its only mandatory field, so it must be filled before an
		// error body is encoded.
		m_error = new ErrorMsgContent("error");
		m_error.setTag(AsnObject.CONTEXT, 23, AsnObject.EXPLICIT, false);
		addComponent(m_error);

		// Attribute-certificate request and reply take the numbers after error, [24] and [25].
		m_acr = new AttrCertReqMessages("acr");
		m_acr.setTag(AsnObject.CONTEXT, 24, AsnObject.EXPLICIT, false);
		addComponent(m_acr);

		m_acp = new AttrCertRepMessage("acp");
		m_acp.setTag(AsnObject.CONTEXT, 25, AsnObject.EXPLICIT, false);
		addComponent(m_acp);

	}

	/**
	 * Chains to the no-argument constructor first, so every alternative and its tag exist before
	 * the identifier is set.
	 */
	public PKIBody(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	/**
	 * Each getter returns the held component itself, not a copy, so any change made through it
	 * alters this body directly.
	 */
	public CertRepMessage getCcp()
	{
		return m_ccp;
	}

	public CertReqMessages getCcr()
	{
		return m_ccr;
	}

	public CertRepMessage getCp()
	{
		return m_cp;
	}

	public CertReqMessages getCr()
	{
		return m_cr;
	}

	public ErrorMsgContent getError()
	{
		return m_error;
	}

	public GenMsgContent getGenm()
	{
		return m_genm;
	}

	public GenRepContent getGenp()
	{
		return m_genp;
	}

	public CertRepMessage getIp()
	{
		return m_ip;
	}

	public CertReqMessages getIr()
	{
		return m_ir;
	}

	public KeyRecRepContent getKrp()
	{
		return m_krp;
	}

	public CertReqMessages getKrr()
	{
		return m_krr;
	}

	public CertRepMessage getKup()
	{
		return m_kup;
	}

	public CertReqMessages getKur()
	{
		return m_kur;
	}

	public CertificationRequest getP10cr()
	{
		return m_p10cr;
	}

	public RevRepContent getRp()
	{
		return m_rp;
	}

	public RevReqContent getRr()
	{
		return m_rr;
	}

	/**
	 * Returns the [25] alternative that was created in the constructor.
	 */
	public AttrCertRepMessage getAcp()
	{
		return m_acp;
	}

	public AttrCertReqMessages getAcr()
	{
		return m_acr;
	}
}
