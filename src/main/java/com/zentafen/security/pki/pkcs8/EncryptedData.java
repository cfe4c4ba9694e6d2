package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.asn1.OctetString;

/**
 * Represents the encrypted data in a
 * <code>EncryptedPrivateKeyInfo</code>.
 *
 * <pre>
 * EncryptedData ::= OCTET STRING
 * </pre>
 *
 */
public class EncryptedData
  extends OctetString
{
  /** Creates a new <code>EncryptedData</code> object. */
  public EncryptedData()
  {
  }

  /**
   * Creates a new <code>EncryptedData</code> object with an
   * assigned identifier.
   *
   * @param identifier  identifier.
   */
  public EncryptedData(final String identifier)
  {
    this();
    // The identifier names this field in its parent; EncryptedPrivateKeyInfo creates it as
    // "encryptedData".
    setIdentifier(identifier);
  }
}
