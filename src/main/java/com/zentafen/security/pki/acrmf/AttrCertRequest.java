package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;

/**
 * AttrCertRequest ::= SEQUENCE {
 * certReqId     INTEGER,          -- ID for matching request and reply
 * certTemplate  AttrCertTemplate,  -- Selected fields of cert to be issued
 * controls      Controls OPTIONAL } -- Attributes affecting issuance
 * <p>Title: com.zentafen.security.pki.acrmf.AttrCertRequest </p>
 */
public class AttrCertRequest extends Sequence {
  private AsnInteger m_certReqId = new AsnInteger("certReqId");
  private AttrCertTemplate m_certTemplate;
  private Controls m_controls;

  public AttrCertRequest() {
    super();
    // Components are added in schema order; certReqId pairs a request with its reply.
    addComponent(m_certReqId);
    m_certTemplate = new AttrCertTemplate("certTemplate");
    addComponent(m_certTemplate);
    m_controls = new Controls("controls");
    // controls is marked optional; certReqId and certTemplate are not.
    m_controls.setOptional(true);
    addComponent(m_controls);
  }

  public AttrCertRequest(String identifier) {
    this();
    setIdentifier(identifier);
  }

  public AsnInteger getCertReqId() {
    return m_certReqId;
  }

  public AttrCertTemplate getCertTemplate() {
    return m_certTemplate;
  }

  public Controls getControls() {
    return m_controls;
  }
}
