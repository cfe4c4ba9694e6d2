/*
 * A generic reply SEQUENCE of a sequence number followed by a PKIStatusInfo. It carries a fixed
 * OID that Identifiers maps back to this class.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIStatusInfo;

public class KLCommonRep extends Sequence {
    private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
    private PKIStatusInfo m_status;


    /**
     * Builds a new ObjectIdentifier on every call, so callers get independent instances with the
     * same dotted value.
     */
    public static ObjectIdentifier getObjectIdentifier() 
    {
        ObjectIdentifier object = new ObjectIdentifier();
        object.setValue("2.16.156.1.11000.5.99");
        return object;
    }

    public KLCommonRep()
    {
        addComponent (m_sequenceNo);
        m_status = new PKIStatusInfo ("status");
        addComponent (m_status);
    }

    public KLCommonRep (String identifier)
    {
        this ();
        setIdentifier (identifier);
    }

    public AsnInteger getSequenceNo() 
    {
        return m_sequenceNo;
    }

    public PKIStatusInfo getStatus()
    {
        return m_status;
    }
}
