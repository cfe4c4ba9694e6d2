/*
 * Wraps one PKCS#10 certification request as the only component of an ASN.1 SEQUENCE.
 * getCertSignReq returns that component object itself rather than a copy, so callers read or fill
 * in the request through it.
 */
package com.zentafen.security.pki.custom;

import com.zentafen.security.asn1.AsnObject;

public class EscrowRequest extends com.zentafen.security.asn1.Sequence {

    private com.zentafen.security.pki.pkcs10.CertificationRequest m_signCertReq;
    
    // constructers
    public EscrowRequest() {
    	m_signCertReq = new com.zentafen.security.pki.pkcs10.CertificationRequest("certSignReq");
	    // The PKCS#10 request is carried under context tag [0], with the identifier "certSignReq".
	    m_signCertReq.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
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
