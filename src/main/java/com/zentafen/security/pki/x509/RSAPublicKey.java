/*
 * Models an RSA public key as a sequence of two integers, modulus then public exponent, in the
 * order the constructor adds them.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;

public class RSAPublicKey
  extends Sequence
{
  /**
   * Created in its initializer, so it is ready before the constructor adds it.
   */
  private AsnInteger mModulus = new AsnInteger("modulus");
  private AsnInteger mPublicExponent;
  
  public RSAPublicKey()
  {
    addComponent(mModulus);
    mPublicExponent = new AsnInteger("publicExponent");
    addComponent(mPublicExponent);
  }
  
  public RSAPublicKey(String name)
  {
    this();
    setIdentifier(name);
  }
  
  public AsnInteger getModulus()
  {
    return mModulus;
  }
  
  public AsnInteger getPublicExponent()
  {
    return mPublicExponent;
  }
}
