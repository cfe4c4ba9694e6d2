/*
 * Models a SEQUENCE for signature-based proof of possession: a POPOSigningKeyInput under explicit
 * tag [0], then an AlgorithmIdentifier and a signature bit string, added in the order the
 * commented ASN.1 lists them.
 */
package com.zentafen.security.pki.crmf;

import com.zentafen.security.asn1.AsnObject;

public class POPOSigningKey extends com.zentafen.security.asn1.Sequence  {
	private POPOSigningKeyInput m_poposkInput = new POPOSigningKeyInput("poposkInput");
    private com.zentafen.security.pki.x509.AlgorithmIdentifier m_algorithmIdentifier;
	private com.zentafen.security.asn1.BitString m_signature;
	
    // constructers
    public POPOSigningKey() {
		// poposkInput                 [0] POPOSigningKeyInput,  
		m_poposkInput.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_poposkInput);
		// algorithmIdentifier         AlgorithmIdentifier,
		m_algorithmIdentifier = new com.zentafen.security.pki.x509.AlgorithmIdentifier("algorithmIdentifier");
		addComponent(m_algorithmIdentifier);
		// signature                   BIT STRING
		m_signature = new com.zentafen.security.asn1.BitString("signature");
		addComponent(m_signature);
    }

    /**
     * Builds the full component list through the no-argument constructor and then names the
     * instance, as the other ASN.1 classes here do.
     */
    public POPOSigningKey(String identifier)  {
		this();
		setIdentifier(identifier);
	}
    
}
