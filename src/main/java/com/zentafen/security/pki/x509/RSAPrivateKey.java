/*
 * Models an RSA private key as an ASN.1 sequence of a version followed by eight integers: the
 * modulus, the public and private exponents, the two primes, the two CRT exponents and the
 * coefficient. The order of the addComponent calls in the constructor fixes the encoded order,
 * which follows the PKCS #1 layout, so reordering them changes the encoding. Each getter returns
 * the component object itself, and callers set or read values on it.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;

public class RSAPrivateKey
  extends Sequence
{
  /**
   * Built in the field initializer, which runs before the constructor body, so it already exists
   * when it is added as the first component.
   */
  private Version mVersion = new Version("version");
  private AsnInteger mModulus;
  private AsnInteger mPublicExponent;
  private AsnInteger mPrivateExponent;
  private AsnInteger mPrime1;
  private AsnInteger mPrime2;
  private AsnInteger mExponent1;
  private AsnInteger mExponent2;
  private AsnInteger mCoefficient;
  
  public RSAPrivateKey()
  {
    addComponent(mVersion);
    mModulus = new AsnInteger("modulus");
    addComponent(mModulus);
    mPublicExponent = new AsnInteger("publicExponent");
    addComponent(mPublicExponent);
    mPrivateExponent = new AsnInteger("privateExponent");
    addComponent(mPrivateExponent);
    mPrime1 = new AsnInteger("prime1");
    addComponent(mPrime1);
    mPrime2 = new AsnInteger("prime2");
    addComponent(mPrime2);
    mExponent1 = new AsnInteger("exponent1");
    addComponent(mExponent1);
    mExponent2 = new AsnInteger("exponent2");
    addComponent(mExponent2);
    mCoefficient = new AsnInteger("coefficient");
    addComponent(mCoefficient);
  }
  
  public RSAPrivateKey(String name)
  {
    this();
    setIdentifier(name);
  }
  
  public Version getVersion()
  {
    return mVersion;
  }
  
  public AsnInteger getModulus()
  {
    return mModulus;
  }
  
  public AsnInteger getPublicExponent()
  {
    return mPublicExponent;
  }
  
  public AsnInteger getPrivateExponent()
  {
    return mPrivateExponent;
  }
  
  public AsnInteger getPrime1()
  {
    return mPrime1;
  }
  
  public AsnInteger getPrime2()
  {
    return mPrime2;
  }
  
  public AsnInteger getExponent1()
  {
    return mExponent1;
  }
  
  public AsnInteger getExponent2()
  {
    return mExponent2;
  }
  
  public AsnInteger getCoefficient()
  {
    return mCoefficient;
  }
}
