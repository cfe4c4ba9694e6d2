package com.zentafen.security.pki.custom.aa;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;

/**
 * ASN.1 sequence of caPubs then response. Encoding order follows the order of the addComponent
 * calls below.
 */
public class AttrCertRepMessage extends Sequence {
    private SequenceOf m_caPubs = new SequenceOf("caPubs");
    private SequenceOf m_response;
    static Class attributeCertificateClass = null;
    static Class attrCertResponseClass = null;


    public AttrCertRepMessage()
    {
        // The element class is resolved once and cached in a static field that later instances
        // reuse.
        m_caPubs.setComponentClass ((attributeCertificateClass == null) ? (attributeCertificateClass = loadClass("com.zentafen.security.pki.x509.AttributeCertificate")) : attributeCertificateClass);
        m_caPubs.setTag(128, 1, 2, true);
        addComponent (m_caPubs);
        
        m_response = new SequenceOf ("response");
        m_response.setComponentClass ((attrCertResponseClass == null) ? (attrCertResponseClass = loadClass("com.zentafen.security.pki.custom.aa.AttrCertResponse")) : attrCertResponseClass);
        addComponent (m_response);
    }

    public AttrCertRepMessage (String identifier)
    {
        this ();
        setIdentifier (identifier);
    }

    public SequenceOf getCaPubs() 
    {
        return m_caPubs;
    }

    public SequenceOf getResponse() 
    {
        return m_response;
    }

    /**
     * Turns the checked lookup failure into an unchecked error, so constructors can call this
     * without a throws clause.
     */
    static Class loadClass(String className) 
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
