/*
 * Extends the INTEGER type with named publication-method constants, and toString prints the
 * matching name when the value equals one of them.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.AsnInteger;

import java.math.BigInteger;

/**
 * <p/>
 * Title: com.zentafen.security.pki.acrmf.PublicationMethod
 * </p>
 */
public class PublicationMethod extends AsnInteger {

  public static final BigInteger   doNotCare      = new BigInteger("0");

  public static final BigInteger x500          = new BigInteger("1");
  public static final BigInteger web           = new BigInteger("2");
  /**
   * The constants are 0, 1, 2 and 4; no name exists for 3.
   */
  public static final BigInteger ldap             = new BigInteger("4");

  public PublicationMethod() {
    super();
  }

  /**
   * @param identifier
   */
  public PublicationMethod(String identifier) {
    this();
    setIdentifier(identifier);
  }

  /**
   * Called when component value is toString()'d.
   */
  @Override
    public String toString() {
    // BigInteger.equals matches only when getValue returns an equal BigInteger, so a value such as
    // 3, or a value of another type, falls through to the superclass text.
    if(doNotCare.equals(this.getValue()) ){
      return "doNotCare";
    }else if(x500.equals(this.getValue())){
      return "x500";
    }
    else if(web.equals(this.getValue())){
      return "web";
    }
    else if(ldap.equals(this.getValue())){
      return "ldap";
    }
    else
      return super.toString();
  }

}
