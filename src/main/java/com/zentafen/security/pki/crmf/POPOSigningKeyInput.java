/*
 * Models a SEQUENCE of an authInfo CHOICE followed by a SubjectPublicKeyInfo. The nested AuthInfo
 * choice holds either a sender GeneralName tagged [0] or a PKMACValue. It is built in a field
 * initializer, so it already exists when the constructor body adds it as the first component.
 */
package com.zentafen.security.pki.crmf;

import com.zentafen.security.asn1.AsnObject;

public class POPOSigningKeyInput extends com.zentafen.security.asn1.Sequence  {
	/**
	 * Passing this from a field initializer hands over the outer object before its constructor
	 * body has run; AuthInfo only stores the reference.
	 */
	private AuthInfo m_authInfo = new AuthInfo(this, "authInfo");
	private com.zentafen.security.pki.x509.SubjectPublicKeyInfo m_publicKey;
	
	private static class AuthInfo extends com.zentafen.security.asn1.Choice  {
        private final POPOSigningKeyInput owner;
		private com.zentafen.security.pki.x509.GeneralName m_sender;
		private PKMACValue m_publicKeyMAC;
		
		public AuthInfo(final POPOSigningKeyInput owner) {
			this.owner = owner;
 			// sender [0] GeneralName,       -- used only if an authenticated identity has been established for the sender (e.g., a DN from a previously-issued and currently-valid certificate
			m_sender = new com.zentafen.security.pki.x509.GeneralName("sender");
			m_sender.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
			addComponent(m_sender);
			// publicKeyMAC  PKMACValue 
			m_publicKeyMAC = new PKMACValue("publicKeyMAC");
			addComponent(m_publicKeyMAC);
		}
	
		
		public AuthInfo(final POPOSigningKeyInput o, String identifier) {
			this(o);
			setIdentifier(identifier);
		}
		
	}
	
	
    // constructers
    public POPOSigningKeyInput() {
		addComponent(m_authInfo);
		// publicKey  SubjectPublicKeyInfo 
		m_publicKey = new com.zentafen.security.pki.x509.SubjectPublicKeyInfo("publicKey");
		addComponent(m_publicKey);
    }

    public POPOSigningKeyInput(String identifier)  {
		this();
		setIdentifier(identifier);
	}
    
}
