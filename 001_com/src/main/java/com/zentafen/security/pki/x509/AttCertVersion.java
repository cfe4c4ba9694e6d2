package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;

import java.math.BigInteger;

/*
 * The <code>AttCertVersion</code> type represents the version number for 
 * the certificate.
 * <PRE>
 * AttCertVersion ::= INTEGER { v1(0), v2(1), v3(2) }
 * </PRE>
 */
public class AttCertVersion extends AsnInteger {
  public static final BigInteger v1 = new BigInteger("0");
  public static final BigInteger v2 = new BigInteger("1");
  public static final BigInteger v3 = new BigInteger("2");

  /**
   * Creates an unnamed instance of <code>AttCertVersion</code>.
   */
  public AttCertVersion() {
  }

  /**
   * Creates an instance of <code>AttCertVersion</code> with the given 
   * identifier.
   * @param identifier identifies this <code>AttCertVersion</code>.
   */
  public AttCertVersion(String identifier) {
	this();

	setIdentifier(identifier);
  }

  /**
   * Values 0, 1 and 2 print as v1, v2 and v3. Any other value, or an unset one, falls back to the
   * superclass text.
   */
  public String toString() {
	if (v1.equals(getValue()))
	  return ("v1");
	else if (v2.equals(getValue())) 
	  return ("v2");
	else if (v3.equals(getValue()))
	  return ("v3");
	return (super.toString());
  }
}
