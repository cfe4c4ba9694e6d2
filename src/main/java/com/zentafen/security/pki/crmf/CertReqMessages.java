/*
 * Holds a list of certificate request messages, with each element decoded and built as a
 * CertReqMsg.
 */
package com.zentafen.security.pki.crmf;

/**
 * SEQUENCE SIZE (1..MAX) OF CertReqMsg.
 */
public class CertReqMessages extends com.zentafen.security.asn1.SequenceOf  {

    // constructers
    public CertReqMessages() {
		setComponentClass(CertReqMsg.class);
		setMinimumSize(1);
    }

    public CertReqMessages(String identifier)  {
		this();
		setIdentifier(identifier);
	}
}
