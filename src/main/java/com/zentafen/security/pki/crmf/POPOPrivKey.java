/*
 * Models a CHOICE of three ways to prove possession of a private key: a bit string tagged [0], a
 * SubsequentMessage integer tagged [1], and a bit string tagged [2]. All three use explicit
 * context tags, and the two bit-string alternatives are told apart only by those tag numbers.
 */
package com.zentafen.security.pki.crmf;

import com.zentafen.security.asn1.AsnObject;

public class POPOPrivKey extends com.zentafen.security.asn1.Choice  {
	private com.zentafen.security.asn1.BitString m_thisMessage = new com.zentafen.security.asn1.BitString("thisMessage");
	private SubsequentMessage m_subsequentMessage;
	private com.zentafen.security.asn1.BitString m_dhMAC;

    // constructers
    public POPOPrivKey() {
		// thisMessage [0] BIT STRING, 		-- Deprecated
		m_thisMessage.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
		addComponent(m_thisMessage);
		// subsequentMessage [1] SubsequentMessage,
		m_subsequentMessage = new  SubsequentMessage("subsequentMessage");
		m_subsequentMessage.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, false);
		addComponent(m_subsequentMessage);
		// dhMAC  [2] BIT STRING,
		m_dhMAC = new com.zentafen.security.asn1.BitString("dhMAC");
		m_dhMAC.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, false);
		addComponent(m_dhMAC);
    }	

    public POPOPrivKey(String identifier)  {
		this();
		setIdentifier(identifier);
	}
    
}
