/*
 * A CMP certificate reply as an ASN.1 SEQUENCE of caPubs, a tagged list of certificates, followed
 * by response, a list of CertResponse entries. The constructor sets each list's element class,
 * tags caPubs and adds both in that order; the getters return the same list objects for callers to
 * fill or read.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;

public class CertRepMessage extends Sequence
{
  private com.zentafen.security.asn1.SequenceOf m_caPubs = new com.zentafen.security.asn1.SequenceOf("caPubs");
  private com.zentafen.security.asn1.SequenceOf m_response;

  public CertRepMessage()
  {
    this.m_caPubs.setComponentClass(com.zentafen.security.pki.x509.Certificate.class);

    // caPubs is given context tag 1 with explicit tagging and the final flag true, keeping it
    // distinct from the untagged response list that follows.
    this.m_caPubs.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);


    addComponent(this.m_caPubs);

    this.m_response = new com.zentafen.security.asn1.SequenceOf("response");

    // Entries of response are CertResponse objects, so how they encode and decode depends on
    // CertResponse's static version setting.
    this.m_response.setComponentClass(com.zentafen.security.pki.cmp.CertResponse.class);

    addComponent(this.m_response);
  }

  public CertRepMessage(String identifier)
  {
    this();

    setIdentifier(identifier);
  }

  public com.zentafen.security.asn1.SequenceOf getCaPubs()
  {
    return this.m_caPubs;
  }

  public com.zentafen.security.asn1.SequenceOf getResponse()
  {
    return this.m_response;
  }
}
