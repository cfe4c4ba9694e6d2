/*
 * Models a SEQUENCE of a CertRevRequest followed by a PKCS#10 CertificationRequest under explicit
 * context tag [0]. The constructor creates both in that order, and the getters return the
 * component objects themselves.
 */
package com.zentafen.security.pki.custom;

import com.zentafen.security.asn1.AsnObject;

public class RecoverRequest extends com.zentafen.security.asn1.Sequence {

    private CertRevRequest m_certRevReq;
    private com.zentafen.security.pki.pkcs10.CertificationRequest m_signCertReq;
    
    // constructers
    public RecoverRequest() {
	    m_certRevReq = new CertRevRequest("certRevReq");
		addComponent(m_certRevReq);
	    m_signCertReq = new com.zentafen.security.pki.pkcs10.CertificationRequest("signCertReq");
	    m_signCertReq.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
	    addComponent(m_signCertReq);			
    }

    public RecoverRequest(String id) {
    	this();
		setIdentifier(id);
    }
   
   //getters
   public CertRevRequest getCertRevReq() {
   	return m_certRevReq;
   }
   
   public com.zentafen.security.pki.pkcs10.CertificationRequest getSignCertReq() {
   	return m_signCertReq;
   }
      
}
