/*
 * Models a SEQUENCE with a single X.509 Certificate component; RecoverRequest places it first in
 * its own sequence.
 */
package com.zentafen.security.pki.custom;

public class CertRevRequest extends com.zentafen.security.asn1.Sequence {

    private com.zentafen.security.pki.x509.Certificate m_certificate;
    
    // constructers
    public CertRevRequest() {
	    m_certificate = new com.zentafen.security.pki.x509.Certificate("certificate");
		addComponent(m_certificate);
    }

    public CertRevRequest(String id) {
    	this();
		setIdentifier(id);
    }
   
   //getters
   public com.zentafen.security.pki.x509.Certificate getCertificate() {
   	return m_certificate;
   }
      
}
