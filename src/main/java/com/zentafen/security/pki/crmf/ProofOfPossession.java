/*
 * Models a CHOICE of four ways to prove key possession: a NULL for RA verification [0], a
 * POPOSigningKey [1], and POPOPrivKey values for key encipherment [2] and key agreement [3]. The
 * last two share one type and differ only in their explicit context tags, so changing a tag number
 * changes which alternative a decoded value lands in.
 */
package com.zentafen.security.pki.crmf;

import com.zentafen.security.asn1.AsnObject;

public class ProofOfPossession extends com.zentafen.security.asn1.Choice  {
	private com.zentafen.security.asn1.Null m_raVerified = new com.zentafen.security.asn1.Null("raVerified");
	private POPOSigningKey m_signature;
	private POPOPrivKey m_keyEncipherment;
	private POPOPrivKey m_keyAgreement;
	
    // constructers
    public ProofOfPossession() {
		// raVerified        [0] NULL, 
		m_raVerified.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
		addComponent(m_raVerified);
		// signature         [1] POPOSigningKey,
		m_signature = new  POPOSigningKey("signature");
		m_signature.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, false);
		addComponent(m_signature);
		// keyEncipherment   [2] POPOPrivKey,
		m_keyEncipherment = new POPOPrivKey("keyEncipherment");
		m_keyEncipherment.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, false);
		addComponent(m_keyEncipherment);
		// keyAgreement      [3] POPOPrivKey
		m_keyAgreement = new POPOPrivKey("keyAgreement");
		m_keyAgreement.setTag(AsnObject.CONTEXT, 3, AsnObject.EXPLICIT, false);
		addComponent(m_keyAgreement);
    }

    public ProofOfPossession(String identifier)  {
		this();
		setIdentifier(identifier);
	}
    
}
