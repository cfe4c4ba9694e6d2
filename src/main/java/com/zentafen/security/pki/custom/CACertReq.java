/*
 * Models a SEQUENCE holding one CertReqMsg; AttributeTypeAndValue builds it as the value for the
 * CA certificate-request identifier.
 */
package com.zentafen.security.pki.custom;

public class CACertReq extends com.zentafen.security.asn1.Sequence {

    private com.zentafen.security.pki.crmf.CertReqMsg m_caReq;
    
    // constructers
    public CACertReq() {
		m_caReq = new com.zentafen.security.pki.crmf.CertReqMsg("caReq");
	    addComponent(m_caReq);			
    }

    public CACertReq(String id) {
    	this();
		setIdentifier(id);
    }
   
   //getters
   public com.zentafen.security.pki.crmf.CertReqMsg getCaReq() {
   	return m_caReq;
   }
      
}
