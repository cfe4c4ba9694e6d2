/*
 * An ASN.1 SEQUENCE of certHash, certReqId and an optional PKIStatusInfo status, added in that
 * order, so certHash comes first although it is declared last. The getters return the component
 * objects themselves.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

public class CertStatus extends Sequence
{
  private com.zentafen.security.asn1.AsnInteger m_certReqId;
  private PKIStatusInfo m_status;
  private OctetString m_certHash = new OctetString("m_certHash");

  public CertStatus()
  {
    // certHash is added before certReqId, so moving these calls changes the component order of the
    // sequence.
    addComponent(this.m_certHash);

    this.m_certReqId = new com.zentafen.security.asn1.AsnInteger("certReqId");

    addComponent(this.m_certReqId);

    this.m_status = new PKIStatusInfo("status");

    this.m_status.setOptional(true);

    addComponent(this.m_status);
  }

  public CertStatus(String identifier)
  {
    this();

    setIdentifier(identifier);
  }

  public com.zentafen.security.asn1.AsnInteger getCertReqId()
  {
    return this.m_certReqId;
  }

  public PKIStatusInfo getStatus()
  {
    return this.m_status;
  }

  public OctetString getCertHash()
  {
    return this.m_certHash;
  }
}
