package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.asn1.OctetString;

/**
 * Represents private key information.
 *
 * <pre>
 * PrivateKey ::= OCTET STRING
 * </pre>
 *
 */
public class PrivateKey
      extends OctetString
{
  /** Creates a new <code>PrivateKey</code> object. */
  public PrivateKey()
  {
  }

  /**
   * Creates a new <code>PrivateKey</code> object with an assigned
   * identifier.
   *
   * @param identifer  identifier.
   */
  public PrivateKey(final String identifer)
  {
    this();
    // The identifier names this field in its parent; PrivateKeyInfo creates it as "privateKey".
    setIdentifier(identifer);
  }
}
