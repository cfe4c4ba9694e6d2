package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

/**
 * Represents unencrypted private key information.
 *
 * <pre>
 * PrivateKeyInfo ::= SEQUENCE {
 *    version                   Version,
 *    privateKeyAlgorithm       PrivateKeyAlgorithmIdentifier,
 *    privateKey                PrivateKey,
 *    attributes           [0]  IMPLICIT Attributes OPTIONAL }
 * </pre>
 *
 */
public class PrivateKeyInfo
  extends Sequence
{
  private Version mVersion;
  private AlgorithmIdentifier mPrivateKeyAlgorithm;
  private PrivateKey mPrivateKey;
  private Attributes mAttributes;

  /** Creates a new <code>PrivateKeyInfo</code> object. */
  public PrivateKeyInfo()
  {
    // The addComponent calls follow the ASN.1 field order: version, algorithm, key bytes, then
    // attributes.
    mVersion = new Version("version");
    addComponent(mVersion);

    mPrivateKeyAlgorithm = new AlgorithmIdentifier(
      "privateKeyAlgorithm");
    addComponent(mPrivateKeyAlgorithm);

    mPrivateKey = new PrivateKey("privateKey");
    addComponent(mPrivateKey);

    mAttributes = new Attributes("attributes");
    // Context-specific class 128 with tag number 0 gives the [0] tag from the definition. This tag
    // is what distinguishes attributes on the wire.
    mAttributes.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
    addComponent(mAttributes);
  }

  /**
   * Creates a new <code>PrivateKeyInfo</code> object with an
   * assigned identifier.
   *
   * @param identifier  identifier.
   */
  public PrivateKeyInfo(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }

  /**
   * Gets the version.
   *
   * @return  the version.
   */
  public Version getVersion()
  {
    return mVersion;
  }

  /**
   * Gets the algorithm of the private key.
   *
   * @return  the algorithm of the private key.
   */
  public AlgorithmIdentifier getPrivateKeyAlgorithm()
  {
    return mPrivateKeyAlgorithm;
  }

  /**
   * Gets the private key.
   *
   * @return  the private key.
   */
  public PrivateKey getPrivateKey()
  {
    return mPrivateKey;
  }

  /**
   * Gets the collection of attributes for the private key.
   *
   * @return  the collection of attributes for the private key.
   */
  public Attributes getAttributes()
  {
    // Returns the live collection. Attribute values whose type is key usage decode as KeyUsage
    // through the Attributes type mapper.
    return mAttributes;
  }
}
