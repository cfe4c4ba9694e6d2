/*
 * Builds the AttrCertReqMsg SEQUENCE: a certificate request followed by optional registration
 * attributes, both created in the constructor and exposed through getters for filling or reading.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.Sequence;

/**
 * AttrCertReqMsg ::= SEQUENCE {
 *        certReq   AttrCertRequest,
 *        regInfo   Attributes   OPTIONAL
 *      }
 * <p>Title: com.zentafen.security.pki.acrmf.AttrCertReqMsg</p>
 */
public class AttrCertReqMsg extends Sequence {
    private AttrCertRequest   m_certReq     = new AttrCertRequest("certReq");
    private Attributes        m_regInfo;
    public AttrCertReqMsg() {
        super();
        addComponent(m_certReq);
        m_regInfo = new Attributes("regInfo");
        // Marked optional to match the OPTIONAL regInfo field in the schema above.
        m_regInfo.setOptional(true);
        addComponent(m_regInfo);
    }
    public AttrCertReqMsg(String identifier) {
        this();
        setIdentifier(identifier);
    }
    public AttrCertRequest getCertReq() {
        return m_certReq;
    }
    public Attributes getRegInfo() {
        return m_regInfo;
    }
}
