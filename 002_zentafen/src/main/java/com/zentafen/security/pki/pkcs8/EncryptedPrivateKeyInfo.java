package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

/**
 * Represents encrypted private key information.
 *
 * <pre>
 * EncryptedPrivateKeyInfo ::= SEQUENCE {
 *    encryptionAlgorithm  EncryptionAlgorithmIdentifier,
 *    encryptedData        EncryptedData }
 * </pre>
 *
 */
public class EncryptedPrivateKeyInfo
      extends Sequence
{
  private AlgorithmIdentifier mEncryptionAlgorithm;
  private EncryptedData mEncryptedData;

  /** Creates a new <code>EncryptedPrivateKeyInfo</code> object. */
  public EncryptedPrivateKeyInfo()
  {
    // The addComponent calls follow the ASN.1 field order: the algorithm first, then the encrypted
    // bytes.
    mEncryptionAlgorithm = new AlgorithmIdentifier(
          "encryptionAlgorithm");
    addComponent(mEncryptionAlgorithm);

    // The encryptionAlgorithm field identifies how these bytes were encrypted.
    mEncryptedData = new EncryptedData("encryptedData");
    addComponent(mEncryptedData);
  }

  /**
   * Creates a new <code>EncryptedPrivateKeyInfo</code> object with
   * an assigned identifier.
   *
   * @param identifier  identifier.
   */
  public EncryptedPrivateKeyInfo(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }

  /**
   * Gets the encryption algorithm.
   *
   * @return  the data encryption algorithm.
   */
  public AlgorithmIdentifier getEncryptionAlgorithm()
  {
    // Returns the live component, not a copy; changes to it change what this object holds.
    return mEncryptionAlgorithm;
  }

  /**
   * Gets the encrypted data.
   *
   * @return  the encrypted data.
   */
  public EncryptedData getEncryptedData()
  {
    return mEncryptedData;
  }
}
