/*
 * Encodes a key status query as an ASN.1 SEQUENCE of a sequence number followed by a key ID octet
 * string, in the order the constructor adds them; callers set values on the objects the getters
 * return.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

public class KLKeyQueryStatusReq extends Sequence {

    private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
    private OctetString m_keyID;

    /**
     * A new identifier is built on each call, so changing one never alters another.
     */
    public static ObjectIdentifier getObjectIdentifier() {
        ObjectIdentifier object = new ObjectIdentifier();
        object.setValue("2.16.156.1.11000.5.11");
        return object;
    }

    public KLKeyQueryStatusReq() {
        this.addComponent(this.m_sequenceNo);
        this.m_keyID = new OctetString();
        this.addComponent(this.m_keyID);
        this.setIdentifier(KLKeyQueryStatusReq.class.getName());
    }

    public OctetString getKeyId() {
        return this.m_keyID;
    }

    public AsnInteger getSequenceNo() {
        return this.m_sequenceNo;
    }
}
