/*
 * Models an attribute-certificate reply as two SequenceOf components, caPubs holding
 * AttributeCertificate elements and response holding AttrCertResponse elements, which the
 * constructor creates and registers; the getters hand back those same component objects.
 */
package com.zentafen.security.pki.custom.aa;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x509.AttributeCertificate;

/**
 * ASN.1 sequence of caPubs then response. Encoding order follows the order of the addComponent
 * calls below.
 */
public class AttrCertRepMessage extends Sequence {
    private SequenceOf m_caPubs = new SequenceOf("caPubs");
    private SequenceOf m_response;


    public AttrCertRepMessage()
    {
        m_caPubs.setComponentClass (AttributeCertificate.class);
        // caPubs is wrapped in explicit context tag 1; response gets no tag of its own.
        m_caPubs.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
        addComponent (m_caPubs);
        
        m_response = new SequenceOf ("response");
        m_response.setComponentClass (AttrCertResponse.class);
        addComponent (m_response);
    }

    public AttrCertRepMessage (String identifier)
    {
        // Builds and adds both components before the identifier is set.
        this ();
        setIdentifier (identifier);
    }

    /**
     * Returns the object passed to addComponent, not a copy.
     */
    public SequenceOf getCaPubs() 
    {
        return m_caPubs;
    }

    public SequenceOf getResponse() 
    {
        return m_response;
    }
}
