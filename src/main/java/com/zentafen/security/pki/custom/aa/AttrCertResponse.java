/*
 * Models an ASN.1 SEQUENCE response holding a request id, a PKI status, an optional attribute
 * certificate and optional response info. The constructor registers the components in that order,
 * and the getters return the component objects themselves, for callers to fill or read.
 */
package com.zentafen.security.pki.custom.aa;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cmp.PKIStatusInfo;
import com.zentafen.security.pki.x509.AttributeCertificate;

public class AttrCertResponse extends Sequence {
    private AsnInteger m_certReqId = new AsnInteger("certReqId");
    private PKIStatusInfo m_status;
    private AttributeCertificate m_certificate;
    private OctetString m_rspInfo;


    public AttrCertResponse()
    {
        addComponent (m_certReqId);

        m_status = new PKIStatusInfo ("status");
        addComponent (m_status);

        m_certificate  = new AttributeCertificate("AttributeCertificate");
        m_certificate.setOptional (true);
        addComponent (m_certificate);

        m_rspInfo = new OctetString("rspInfo");
        m_rspInfo.setOptional (true);
        addComponent (m_rspInfo);
    }

    public AttributeCertificate getCertificate()
    {
        return m_certificate;
    }

    /**
     * Runs the no-argument constructor first, so all four components are registered before the
     * identifier is set.
     */
    public AttrCertResponse (String identifier)
    {
        this ();
        setIdentifier (identifier);
    }

    public AsnInteger getCertReqId()
    {
        return m_certReqId;
    }

    public OctetString getRspInfo() 
    {
        return m_rspInfo;
    }

    public PKIStatusInfo getStatus()
    {
        return m_status;
    }
}
