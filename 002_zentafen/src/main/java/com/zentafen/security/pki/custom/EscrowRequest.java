package com.zentafen.security.pki.custom;

public class EscrowRequest extends com.zentafen.security.asn1.Sequence {

    private com.zentafen.security.pki.pkcs10.CertificationRequest m_signCertReq;
    
    // constructers
    public EscrowRequest() {
    	m_signCertReq = new com.zentafen.security.pki.pkcs10.CertificationRequest("certSignReq");
	    // The PKCS#10 request is carried under context tag [0], with the identifier "certSignReq".
	    m_signCertReq.setTag(128, 0, 2, true);
	    addComponent(m_signCertReq);			
    }

    public EscrowRequest(String id) {
    	this();
		setIdentifier(id);
    }
   
   //getters
   public com.zentafen.security.pki.pkcs10.CertificationRequest getCertSignReq() {
   	return m_signCertReq;
   }
      
}
