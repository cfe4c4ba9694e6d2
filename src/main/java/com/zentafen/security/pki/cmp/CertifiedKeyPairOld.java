/*
 * Holds a certified key pair in an older layout: an untagged certOrEncCert, then the private key
 * as an EncryptedValue under explicit context tag 0, then publicationInfo under explicit context
 * tag 1. toNewCertifiedKeyPair converts it to the current CertifiedKeyPair by copying the
 * certificate and publication info and, when the private key is not at its default value,
 * rebuilding that key as a SignedAndEnvelopedData through the private helper. The helper supplies
 * a fixed recipient and NULL algorithm parameters, so only the two algorithm identifiers, the IV
 * and the two encrypted byte arrays come from the old value. The same conversion appears in
 * CertResponse.parse, which uses its own copy of the helper.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cms.IV;
import com.zentafen.security.pki.crmf.EncryptedValue;
import com.zentafen.security.pki.crmf.PKIPublicationInfo;
import com.zentafen.security.pki.pkcs1.Identifiers;
import com.zentafen.security.pki.pkcs7.ContentEncryptionAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.DigestAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.Name;

import java.math.BigInteger;

public class CertifiedKeyPairOld extends Sequence
{
  private CertOrEncCert m_certOrEncCert;
  private EncryptedValue m_privateKey;
  private PKIPublicationInfo m_publicationInfo;

  public CertifiedKeyPairOld()
  {
    // The components are cleared before the three below are added, leaving exactly certOrEncCert,
    // privateKey and publicationInfo in that order.
    clearComponents();

    this.m_certOrEncCert = new CertOrEncCert("certOrEncCert");
    addComponent(this.m_certOrEncCert);

    this.m_privateKey = new EncryptedValue("privateKey");
    // Tag numbers 0 and 1 on the two tagged fields keep them apart from each other and from the
    // untagged certOrEncCert ahead of them.
    this.m_privateKey.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
    addComponent(this.m_privateKey);

    this.m_publicationInfo = new PKIPublicationInfo("publicationInfo");
    this.m_publicationInfo.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
    addComponent(this.m_publicationInfo);
  }

  public CertifiedKeyPairOld(String identifier)
  {
    this();

    setIdentifier(identifier);
  }

  public CertOrEncCert getCertOrEncCert()
  {
    return this.m_certOrEncCert;
  }

  public EncryptedValue getPrivateKey()
  {
    return this.m_privateKey;
  }

  public PKIPublicationInfo getPublicationInfo()
  {
    return this.m_publicationInfo;
  }

  /**
   * Builds the new layout. A private key that is set is rewrapped with a SHA-1 digest and the IV
   * that symmAlg carries, if any.
   * An unset one is left at its default.
   */
  public CertifiedKeyPair toNewCertifiedKeyPair()
  {
    // A new CertifiedKeyPair is created on every call and filled from this object's components by
    // copy.
    CertifiedKeyPair cpk = new CertifiedKeyPair("CertifiedKeyPair");
    cpk.getCertOrEncCert().copy(this.m_certOrEncCert);
    cpk.getPublicationInfo().copy(this.m_publicationInfo);

    if (!(this.m_privateKey.isDefaultValue())) {
      SignedAndEnvelopedData sed = makeSignedAndEnvelopedData(this.m_privateKey.getSymmAlg().getAlgorithm(), this.m_privateKey.getKeyAlg().getAlgorithm(), Identifiers.id_SHA1, this.m_privateKey.getSymmAlgIV(), (byte[])this.m_privateKey.getEncSymmKey().getValue(), (byte[])this.m_privateKey.getEncValue().getValue());

      cpk.getPrivateKey().copy(sed);
    }

    return cpk;
  }

  /**
   * Builds the same structure as CertResponse's helper: issuer CN=CA with serial number 1,
   * content-encryption parameters from the IV or NULL, NULL parameters for the digest and
   * key-encryption algorithms, and content type id_envelopedData; both copies must stay in step
   * for the two conversions to agree.
   */
  private static SignedAndEnvelopedData makeSignedAndEnvelopedData(ObjectIdentifier symIdentifier, ObjectIdentifier asymIdentifier, ObjectIdentifier digestIdentifier, byte[] ivdata, byte[] encryptedSessionKey, byte[] encryptedPrivateKey)
  {
    SignedAndEnvelopedData sed = new SignedAndEnvelopedData();

    Name recipientIssuer = new Name();
    recipientIssuer.addRDNs("CN=CA");
    CertificateSerialNumber recipientSerialNumber = new CertificateSerialNumber();

    recipientSerialNumber.setValue(BigInteger.valueOf(1L));

    ContentEncryptionAlgorithmIdentifier contentEncryptionAlgorithmIdentifier = new ContentEncryptionAlgorithmIdentifier();

    contentEncryptionAlgorithmIdentifier.getAlgorithm().setValue(symIdentifier);

    // A null ivdata gives NULL parameters; otherwise the bytes are wrapped in an IV object, so a
    // 16-byte IV taken from symmAlg is carried over as a 16-byte value.
    if (ivdata == null) {
      contentEncryptionAlgorithmIdentifier.getParameters().setActual(new Null("Null"));
    }
    else
    {
      IV iv = new IV("iv");
      iv.setValue(ivdata);
      contentEncryptionAlgorithmIdentifier.getParameters().setActual(iv);
    }

    DigestAlgorithmIdentifier digestAlgorithmIdentifier = new DigestAlgorithmIdentifier();

    digestAlgorithmIdentifier.getAlgorithm().setValue(digestIdentifier);
    digestAlgorithmIdentifier.getParameters().setActual(new Null());

    AlgorithmIdentifier keyEncryptionAlgorithmIdentifier = new AlgorithmIdentifier();

    keyEncryptionAlgorithmIdentifier.getAlgorithm().setValue(asymIdentifier);
    keyEncryptionAlgorithmIdentifier.getParameters().setActual(new Null());
    ObjectIdentifier contentEncryptionTypeIdentifier = com.zentafen.security.pki.cms.Identifiers.id_envelopedData;

    // By argument order, the encrypted session key goes with the recipient and key-encryption
    // algorithm, and the encrypted private key with the content-encryption algorithm and content
    // type.
    sed.setEncPrvKeyValue(recipientIssuer, recipientSerialNumber, keyEncryptionAlgorithmIdentifier, encryptedSessionKey, digestAlgorithmIdentifier, contentEncryptionAlgorithmIdentifier, encryptedPrivateKey, contentEncryptionTypeIdentifier);

    return sed;
  }
}
