package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.CertificateSerialNumber;

public class RevokeKeyReq extends Sequence{
	private CertificateSerialNumber userCertNo; 
	/**
    Constructor. 
    */
	public RevokeKeyReq() {
		// The only component is the INTEGER serial number. Request recognises a revoke request by
		// this leading 0x02 tag or by a short-form length.
		userCertNo = new CertificateSerialNumber("userCertNo");
		addComponent(userCertNo);
	}

	/**
    Constructor allowing specification of the identifier. 

    @param identifier identifier for this component
    */
	public RevokeKeyReq(String identifier) {
		this();
		setIdentifier(identifier);
	}
	public CertificateSerialNumber getUserCertNo() {
		return userCertNo;
	}
}
