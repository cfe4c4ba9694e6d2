/*
 * Encodes a self-check request as an ASN.1 SEQUENCE holding only a sequence number, which callers
 * set through getSequenceNo.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

/**
 * 自检请求
 */
public class KLSelfCheckReq extends Sequence {

    private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");

    /**
     * Returns a fresh identifier on each call, on the same arc as the reply's but ending in 13.
     */
    public static ObjectIdentifier getObjectIdentifier() {
        ObjectIdentifier object = new ObjectIdentifier();
        object.setValue("2.16.156.1.11000.5.13");
        return object;
    }

    public KLSelfCheckReq() {
        this.addComponent(this.m_sequenceNo);
        this.setIdentifier(KLSelfCheckReq.class.getName());
    }

    public AsnInteger getSequenceNo() {
        return this.m_sequenceNo;
    }
}
