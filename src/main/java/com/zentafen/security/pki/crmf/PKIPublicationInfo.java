package com.zentafen.security.pki.crmf;

/**
 * SEQUENCE of the mandatory action INTEGER (0 dontPublish, 1 pleasePublish) and an optional list
 * of SinglePubInfo.
 */
public class PKIPublicationInfo extends com.zentafen.security.asn1.Sequence  {
	private com.zentafen.security.asn1.AsnInteger m_action = new com.zentafen.security.asn1.AsnInteger("action");
	private com.zentafen.security.asn1.SequenceOf m_pubInfos;

    // constructers
    public PKIPublicationInfo() {
		addComponent(m_action);
		// pubInfos  SEQUENCE SIZE (1..MAX) OF SinglePubInfo OPTIONAL
		m_pubInfos = new com.zentafen.security.asn1.SequenceOf("pubInfos");
		m_pubInfos.setComponentClass(SinglePubInfo.class);
		m_pubInfos.setMinimumSize(1);
		m_pubInfos.setOptional(true);
		addComponent(m_pubInfos);
    }

    public PKIPublicationInfo(String identifier)  {
		this();
		setIdentifier(identifier);
	}
}
