/*
 * Builds a SEQUENCE holding an issuer GeneralName followed by a serial-number INTEGER; the order
 * of the addComponent calls fixes the field order.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.GeneralName;

/**
 * <p>Title: com.zentafen.security.pki.acrmf.AttrCertId</p>
 */
public class AttrCertId extends Sequence {
    /**
     * Initialized at declaration, so it exists before the constructor body adds it as the first
     * component.
     */
    private GeneralName       m_issuer       = new GeneralName("m_issuer");
    private AsnInteger        m_SerialNumber;
    public AttrCertId() {
        super();
        addComponent(m_issuer);
        m_SerialNumber= new AsnInteger("m_SerialNumber");
        addComponent(m_SerialNumber);
    }
    public AttrCertId(String identifier) {
        this();
        setIdentifier(identifier);
    }
    public GeneralName getIssuer() {
        return m_issuer;
    }
    public AsnInteger getSerialNumber() {
        return m_SerialNumber;
    }
}
