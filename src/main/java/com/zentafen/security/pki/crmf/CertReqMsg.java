package com.zentafen.security.pki.crmf;

/**
 * SEQUENCE of certReq, then the optional popo and regInfo. This tree has no CertRequest class, so
 * certReq is kept as it comes (ANY).
 */
public class CertReqMsg extends com.zentafen.security.asn1.Sequence  {
	private com.zentafen.security.asn1.Any m_certReq = new com.zentafen.security.asn1.Any("certReq");
	private ProofOfPossession m_popo;
	private com.zentafen.security.asn1.SequenceOf m_regInfo;

    // constructers
    public CertReqMsg() {
		addComponent(m_certReq);
		// popo       ProofOfPossession  OPTIONAL,
		m_popo = new ProofOfPossession("popo");
		m_popo.setOptional(true);
		addComponent(m_popo);
		// regInfo   SEQUENCE SIZE(1..MAX) of AttributeTypeAndValue OPTIONAL
		m_regInfo = new com.zentafen.security.asn1.SequenceOf("regInfo");
		m_regInfo.setComponentClass(com.zentafen.security.pki.custom.AttributeTypeAndValue.class);
		m_regInfo.setMinimumSize(1);
		m_regInfo.setOptional(true);
		addComponent(m_regInfo);
    }

    public CertReqMsg(String identifier)  {
		this();
		setIdentifier(identifier);
	}
}
