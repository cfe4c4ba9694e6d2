/*
 * Models a certified key pair as an ASN.1 SEQUENCE of certOrEncCert, a SignedAndEnvelopedData
 * private key under context tag [0], and publicationInfo under [1]. The constructor adds the three
 * parts in that order, which fixes their order in the encoding. The getters hand back the field
 * objects themselves, so changes made through them change what is encoded. toOldCertifiedKeyPair
 * copies the certificate and publication info into a CertifiedKeyPairOld, then maps the envelope's
 * first recipient and encrypted content onto the old EncryptedValue fields.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.crmf.EncryptedValue;
import com.zentafen.security.pki.crmf.PKIPublicationInfo;
import com.zentafen.security.pki.pkcs7.RecipientInfo;
import com.zentafen.security.pki.pkcs7.RecipientInfos;
import com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData;

public class CertifiedKeyPair extends Sequence
{
  /**
   * Built in the field initializer, so it already exists when the constructor body adds it as the
   * first component.
   */
  private CertOrEncCert m_certOrEncCert = new CertOrEncCert("certOrEncCert");

  /**
   * In this layout the private key is a SignedAndEnvelopedData tagged ahead of publicationInfo.
   * CertifiedKeyPairOld uses an EncryptedValue in the same position.
   */
  private SignedAndEnvelopedData m_envelopedData;
  private PKIPublicationInfo m_publicationInfo;

  public CertifiedKeyPair()
  {
    addComponent(this.m_certOrEncCert);

    this.m_envelopedData = new SignedAndEnvelopedData();
    // Explicit context tags [0] and [1] let the private key and publicationInfo be told apart.
    this.m_envelopedData.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
    addComponent(this.m_envelopedData);

    this.m_publicationInfo = new PKIPublicationInfo("publicationInfo");
    this.m_publicationInfo.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
    addComponent(this.m_publicationInfo);
  }

  public CertifiedKeyPair(String identifier)
  {
    this();

    setIdentifier(identifier);
  }

  public CertOrEncCert getCertOrEncCert()
  {
    return this.m_certOrEncCert;
  }

  public SignedAndEnvelopedData getPrivateKey()
  {
    return this.m_envelopedData;
  }

  public PKIPublicationInfo getPublicationInfo()
  {
    return this.m_publicationInfo;
  }

  /**
   * Builds the old layout. The private key is converted only when set, using the first entry of
   * the SET form of the recipient list.
   */
  public CertifiedKeyPairOld toOldCertifiedKeyPair()
  {
    CertifiedKeyPairOld cpko = new CertifiedKeyPairOld("CertifiedKeyPairOld");
    cpko.getCertOrEncCert().copy(this.m_certOrEncCert);
    cpko.getPublicationInfo().copy(this.m_publicationInfo);
    if (!(this.m_envelopedData.isDefaultValue())) {
      RecipientInfos recips = this.m_envelopedData.getRecipientInfos();
      RecipientInfo reciInfo = (RecipientInfo)recips.getSetofRecipientInfos().getComponent(0);
      EncryptedValue prvKey = cpko.getPrivateKey();
      // The recipient's key-encryption algorithm and encrypted session key become keyAlg and
      // encSymmKey.
      prvKey.getKeyAlg().copy(reciInfo.getKeyEncryptionAlgorithmIdentifier());
      prvKey.getEncSymmKey().setValue(reciInfo.getEncryptedKey().getValue());

      // The content-encryption algorithm and the ciphertext of the private key become symmAlg and
      // encValue.
      prvKey.getSymmAlg().copy(this.m_envelopedData.getEncryptedContentInfo().getContentEncryptionAlgorithm());
      prvKey.getEncValue().setValue(this.m_envelopedData.getEncryptedContentInfo().getEncryptedContent().getValue());
    }

    return cpko;
  }
}
