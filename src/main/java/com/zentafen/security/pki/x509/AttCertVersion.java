package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;

import java.math.BigInteger;

/**
 * Represents the version of an attribute certificate.
 *
 * <pre>
 *    AttCertVersion ::= INTEGER  { v2(1) }
 * </pre>
 *
 */
public class AttCertVersion
  extends AsnInteger
{
  /** Represents the X.509 version 1 entry. */
  public static final BigInteger v1 = new BigInteger("0");

  /** Represents the X.509 version 2 entry. */
  public static final BigInteger v2 = new BigInteger("1");

  /** Represents the X.509 version 3 entry. */
  public static final BigInteger v3 = new BigInteger("2");

  /** Creates a new <code>AttCertVersion</code> object. */
  public AttCertVersion()
  {
  }

  /**
   * Creates a new <code>AttCertVersion</code> object with an
   * assigned identifier.
   *
   * @param identifier  identifier.
   */
  public AttCertVersion(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }

  /**
   * Gets a string representation of the object.
   *
   * @return  a string representation of the object.
   */
  public String toString()
  {
    // The comparison runs on the constant, so an unset value (null) falls through to
    // super.toString() instead of throwing. For example, 0 gives "v1", 1 gives "v2" and 2 gives
    // "v3".
    if (v1.equals(getValue()))
    {
      return "v1";
    }
    else if (v2.equals(getValue()))
    {
      return "v2";
    }
    else if (v3.equals(getValue()))
    {
      return "v3";
    }
    return super.toString();
  }
}
