package com.zentafen.security.pki.cmp;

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
		m_ir.setTag(128, 0, 2, false);
		addComponent(m_ir);

		m_ip = new CertRepMessage("ip");
		m_ip.setTag(128, 1, 2, false);
		addComponent(m_ip);

		m_cr = new CertReqMessages("cr");
		m_cr.setTag(128, 2, 2, false);
		addComponent(m_cr);

		m_cp = new CertRepMessage("cp");
		m_cp.setTag(128, 3, 2, false);
		addComponent(m_cp);

		m_p10cr = new CertificationRequest("p10cr");
		m_p10cr.setTag(128, 4, 2, false);
		addComponent(m_p10cr);

		// <- 5, unused
		// <- 6, unused
		m_kur = new CertReqMessages("kur");
		m_kur.setTag(128, 7, 2, false);
		addComponent(m_kur);

		m_kup = new CertRepMessage("kup");
		m_kup.setTag(128, 8, 2, false);
		addComponent(m_kup);

		m_krr = new CertReqMessages("krr");
		m_krr.setTag(128, 9, 2, false);
		addComponent(m_krr);

		m_krp = new KeyRecRepContent("krp");
		m_krp.setTag(128, 10, 2, false);
		addComponent(m_krp);

		m_rr = new RevReqContent("rr");
		m_rr.setTag(128, 11, 2, false);
		addComponent(m_rr);

		m_rp = new RevRepContent("rp");
		m_rp.setTag(128, 12, 2, false);
		addComponent(m_rp);

		m_ccr = new CertReqMessages("ccr");
		m_ccr.setTag(128, 13, 2, false);
		addComponent(m_ccr);

		m_ccp = new CertRepMessage("ccp");
		m_ccp.setTag(128, 14, 2, false);
		addComponent(m_ccp);

		// <- 15, unused
		// <- 16, unused
		// <- 17, unused
		// <- 18, unused
		// <- 19, unused
		// <- 20, unused
		m_genm = new GenMsgContent("genm");
		m_genm.setTag(128, 21, 2, false);
		addComponent(m_genm);

		m_genp = new GenRepContent("genp");
		m_genp.setTag(128, 22, 2, false);
		addComponent(m_genp);

		m_error = new ErrorMsgContent("error");
		m_error.setTag(128, 23, 2, false);
		addComponent(m_error);

		// Attribute-certificate request and reply take the numbers after error, [24] and [25].
		m_acr = new AttrCertReqMessages("acr");
		m_acr.setTag(128, 24, 2, false);
		addComponent(m_acr);

		m_acp = new AttrCertRepMessage("acp");
		m_acp.setTag(128, 25, 2, false);
		addComponent(m_acp);

	}

	public PKIBody(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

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

	public AttrCertRepMessage getAcp()
	{
		return m_acp;
	}

	public AttrCertReqMessages getAcr()
	{
		return m_acr;
	}
}
