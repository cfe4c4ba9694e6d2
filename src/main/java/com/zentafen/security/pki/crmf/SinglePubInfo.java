/*
 * Models a SEQUENCE of a required integer pubMethod and an optional GeneralName pubLocation.
 */
package com.zentafen.security.pki.crmf;

public class SinglePubInfo extends com.zentafen.security.asn1.Sequence  {
	private com.zentafen.security.asn1.AsnInteger m_pubMethod = new com.zentafen.security.asn1.AsnInteger("pubMethod");
	private  com.zentafen.security.pki.x509.GeneralName m_pubLocation;
	
    // constructers
    public SinglePubInfo() {
		addComponent(m_pubMethod);
		// pubLocation     GeneralName OPTIONAL 
		m_pubLocation = new com.zentafen.security.pki.x509.GeneralName("pubLocation");
		// Marked optional so that an encoding carrying only pubMethod still matches this sequence.
		m_pubLocation.setOptional(true);
		addComponent(m_pubLocation);
    }

    public SinglePubInfo(String identifier)  {
		this();
		setIdentifier(identifier);
	}
    
}
