/*
 * Defines a SEQUENCE OF whose elements are AttrCertReqMsg objects, and records a minimum size of
 * one when it is constructed.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.SequenceOf;

/**
 * <p>Title: com.zentafen.security.pki.acrmf.AttrCertReqMessages</p>
 */
public class AttrCertReqMessages extends SequenceOf {

    public AttrCertReqMessages() {
        super();
        // Every element is decoded as AttrCertReqMsg.
        setComponentClass(AttrCertReqMsg.class);
        // Records that at least one message is expected.
        setMinimumSize(1);
    }
    
    public AttrCertReqMessages(String identifier) {
        this();
        setIdentifier(identifier);
    }
}
