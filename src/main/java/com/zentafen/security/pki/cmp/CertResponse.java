/*
 * Models a CMP certificate response as a SEQUENCE of certReqId, status, an optional
 * certifiedKeyPair and an optional rspInfo, and converts to and from an older layout held in
 * com.zentafen.security.old.CertResponse. A static version flag shared by every instance picks the
 * path: V1_0_X encodes and decodes only through the old layout, while any other value uses
 * standard sequence coding, and decode falls back to the old layout when standard decoding throws.
 * In the old layout the private key is an EncryptedValue; parse rebuilds it as a
 * SignedAndEnvelopedData, and makeContentsOctets takes the first recipient info apart to go back.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cms.IV;
import com.zentafen.security.pki.crmf.EncryptedValue;
import com.zentafen.security.pki.pkcs1.Identifiers;
import com.zentafen.security.pki.pkcs7.ContentEncryptionAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.DigestAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.RecipientInfo;
import com.zentafen.security.pki.pkcs7.RecipientInfos;
import com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.Name;

import java.math.BigInteger;

import koal.security.KoalAsnVersion;

public class CertResponse extends Sequence
{
  /**
   * Static, so one value governs every instance; it changes only through setKoalAsnVersion and
   * affects each later encode and decode.
   */
  private static KoalAsnVersion m_koalAsnVersion = KoalAsnVersion.V1_5_X;

  private com.zentafen.security.asn1.AsnInteger m_certReqId = new com.zentafen.security.asn1.AsnInteger("certReqId");
  private PKIStatusInfo m_status;
  private CertifiedKeyPair m_certifiedKeyPair;
  private com.zentafen.security.asn1.OctetString m_rspInfo;

  public CertResponse()
  {
    // Components are added in the order certReqId, status, certifiedKeyPair, rspInfo, with the
    // last two marked optional.
    addComponent(this.m_certReqId);

    this.m_status = new PKIStatusInfo("status");

    addComponent(this.m_status);

    this.m_certifiedKeyPair = new CertifiedKeyPair("certifiedKeyPair");

    this.m_certifiedKeyPair.setOptional(true);

    addComponent(this.m_certifiedKeyPair);

    this.m_rspInfo = new com.zentafen.security.asn1.OctetString("rspInfo");

    this.m_rspInfo.setOptional(true);

    addComponent(this.m_rspInfo);
  }

  public CertResponse(String identifier)
  {
    this();

    setIdentifier(identifier);
  }

  public CertifiedKeyPair getCertifiedKeyPair()
  {
    return this.m_certifiedKeyPair;
  }

  public com.zentafen.security.asn1.AsnInteger getCertReqId()
  {
    return this.m_certReqId;
  }

  public com.zentafen.security.asn1.OctetString getRspInfo()
  {
    return this.m_rspInfo;
  }

  public PKIStatusInfo getStatus()
  {
    return this.m_status;
  }

  /**
   * Because the field is static, this switches the layout for all instances at once and should be
   * set before any encoding or decoding that depends on it.
   */
  public static void setKoalAsnVersion(KoalAsnVersion koalAsnVersion)
  {
    m_koalAsnVersion = koalAsnVersion;
  }

  @Override
  protected byte[] makeContentsOctets()
    throws EncodeException
  {
    switch (m_koalAsnVersion)
    {
    case V1_0_X:
    {
      // Each field is copied into a fresh old-layout object, which then produces the octets in
      // place of this sequence's own components.
      com.zentafen.security.old.CertResponse oldCertResponse = new com.zentafen.security.old.CertResponse("old.oldCertResponse");
      oldCertResponse.getCertReqId().copy(this.m_certReqId);
      oldCertResponse.getStatus().copy(this.m_status);
      oldCertResponse.getRspInfo().copy(this.m_rspInfo);
      oldCertResponse.getCertifiedKeyPairOld().getCertOrEncCert().copy(this.m_certifiedKeyPair.getCertOrEncCert());
      oldCertResponse.getCertifiedKeyPairOld().getPublicationInfo().copy(this.m_certifiedKeyPair.getPublicationInfo());

      // The private key is converted only when it holds a non-default value; otherwise the old
      // object's private key is left as created.
      if (!this.m_certifiedKeyPair.getPrivateKey().isDefaultValue()) {
        SignedAndEnvelopedData saed = this.m_certifiedKeyPair.getPrivateKey();
        RecipientInfos recips = saed.getRecipientInfos();
        RecipientInfo reciInfo = null;
        // The SET form of recipient infos is used when it has any entries, else the SEQUENCE form;
        // only the entry at index 0 is read, so any further recipients are dropped.
        if (recips.getSetofRecipientInfos().getComponentCount() > 0)
          reciInfo = (RecipientInfo)recips.getSetofRecipientInfos().getComponent(0);
        else {
          reciInfo = (RecipientInfo)recips.getSeqenceofRecipientInfos().getComponent(0);
        }
        EncryptedValue prvKey = oldCertResponse.getCertifiedKeyPairOld().getPrivateKeyOld();
        // The recipient's key-encryption algorithm and encrypted key become keyAlg and encSymmKey,
        // and the content-encryption algorithm and encrypted content become symmAlg and encValue,
        // the reverse of what parse builds.
        prvKey.getKeyAlg().copy(reciInfo.getKeyEncryptionAlgorithmIdentifier());
        prvKey.getEncSymmKey().setValue(reciInfo.getEncryptedKey().getValue());

        prvKey.getSymmAlg().copy(saed.getEncryptedContentInfo().getContentEncryptionAlgorithm());
        prvKey.getEncValue().setValue(saed.getEncryptedContentInfo().getEncryptedContent().getValue());
      }
      return oldCertResponse.makeContentsOctets();
    }
    default:
      // Any version other than V1_0_X encodes the components in the order they were added and
      // joins their encodings.
      return catentateComponentEncodings(encodeComponents());
    }
  }

  @Override
  public void decode(DecodeStream stream)
    throws DecodeException
  {
    switch (m_koalAsnVersion)
    {
    case V1_0_X:
      // Under V1_0_X no standard decoding is tried: the old layout is decoded and then copied into
      // this object's components.
      com.zentafen.security.old.CertResponse oldCertResponse = new com.zentafen.security.old.CertResponse("old.oldCertResponse");
      oldCertResponse.decode(stream);
      parse(oldCertResponse);
      break;
    default:
      // The start position is saved so that if standard decoding fails partway, the old-layout
      // decode can restart from the same byte.
      int position = stream.getPosition();
      try {
        super.decode(stream);
      }
      catch (DecodeException ex)
      {
        byte[] content = stream.getBytes();
        // getBytes is taken as the whole buffer, and the bytes from the saved position to its end
        // are copied; with a 100-byte buffer and position 20, realContent holds 80 bytes.
        byte[] realContent = new byte[content.length - position];

        System.arraycopy(content, position, realContent, 0, realContent.length);

        com.zentafen.security.old.CertResponse oldCertResponse2 = new com.zentafen.security.old.CertResponse("old.oldCertResponse");
        oldCertResponse2.decode(realContent);
        byte[] oldContent = null;
        try
        {
          // Re-encoding the decoded old response gives the number of bytes it took up, which is
          // used below to move the stream past it.
          oldContent = oldCertResponse2.encode();
        }
        catch (EncodeException ignored)
        {
        }
        // The skip runs from wherever the failed attempt left the stream to the end of the old
        // response: with position 20, an encoded length of 50 and the stream at 35, it skips 15 to
        // reach 70.
        int skip = position + oldContent.length - stream.getPosition();
        stream.skip(skip);
        parse(oldCertResponse2);
      }
    }
  }

  /**
   * Decodes only the standard layout, ignoring the version flag and with no fallback, so a
   * DecodeException reaches the caller.
   */
  public void standDecode(DecodeStream stream)
    throws DecodeException
  {
    super.decode(stream);
  }

  /**
   * Copies each field of an old-layout response into this object's components; when the old
   * private key is at its default value, this object's private key is left untouched.
   */
  private void parse(com.zentafen.security.old.CertResponse oldCertResponse)
  {
    this.m_certReqId.copy(oldCertResponse.getCertReqId());
    this.m_status.copy(oldCertResponse.getStatus());
    this.m_rspInfo.copy(oldCertResponse.getRspInfo());
    this.m_certifiedKeyPair.getCertOrEncCert().copy(oldCertResponse.getCertifiedKeyPairOld().getCertOrEncCert());
    this.m_certifiedKeyPair.getPublicationInfo().copy(oldCertResponse.getCertifiedKeyPairOld().getPublicationInfo());

    EncryptedValue prvKey = oldCertResponse.getCertifiedKeyPairOld().getPrivateKeyOld();

    if (!(prvKey.isDefaultValue())) {
      // The digest is always SHA-1; the IV is the one symmAlg carries, if any.
      SignedAndEnvelopedData sed = makeSignedAndEnvelopedData(prvKey.getSymmAlg().getAlgorithm(), prvKey.getKeyAlg().getAlgorithm(), Identifiers.id_SHA1, prvKey.getSymmAlgIV(), (byte[])prvKey.getEncSymmKey().getValue(), (byte[])prvKey.getEncValue().getValue());

      this.m_certifiedKeyPair.getPrivateKey().copy(sed);
    }
  }

  /**
   * Builds a SignedAndEnvelopedData around the two encrypted byte arrays with a fixed recipient,
   * issuer CN=CA and serial number 1, NULL parameters for the digest and key-encryption
   * algorithms, and content type id_envelopedData. CertifiedKeyPairOld holds an identical helper,
   * so a change here needs the same change there for the two conversions to agree.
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

    // When no IV is given, the content-encryption parameters are NULL.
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

    sed.setEncPrvKeyValue(recipientIssuer, recipientSerialNumber, keyEncryptionAlgorithmIdentifier, encryptedSessionKey, digestAlgorithmIdentifier, contentEncryptionAlgorithmIdentifier, encryptedPrivateKey, contentEncryptionTypeIdentifier);

    return sed;
  }
}
