package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.asn1.AsnInteger;

import java.math.BigInteger;

/**
 * Represents the version of a <code>PrivateKeyInfo</code>
 * instance.
 *
 * <pre>
 * Version ::= INTEGER { v1(0) } (v1,...)
 * </pre>
 *
 */
public class Version
  extends AsnInteger
{
  /** The version with value 0. */
  public static final BigInteger v1 = new BigInteger("0");

  /** Creates a new <code>Version</code> object. */
  public Version()
  {
  }

  /**
   * Creates a new <code>Version</code> object with an assigned
   * identifier.
   *
   * @param identifier  identifier.
   */
  public Version(final String identifier)
  {
    // v1 (0) is the only named value, but the extension marker in the definition allows other
    // integers.
    this();
    setIdentifier(identifier);
  }
}
