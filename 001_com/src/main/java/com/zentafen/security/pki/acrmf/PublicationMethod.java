/*
 * An ASN.1 INTEGER that names four of its values (0, 1, 2 and 4) through constants and prints
 * those names in toString.
 */
package com.zentafen.security.pki.acrmf;

import java.math.BigInteger;

public class PublicationMethod extends com.zentafen.security.asn1.AsnInteger
{
 public static final BigInteger doNotCare = new BigInteger("0");
 public static final BigInteger x500 = new BigInteger("1");
 public static final BigInteger web = new BigInteger("2");
 public static final BigInteger ldap = new BigInteger("4");

 public PublicationMethod()
 {
 }

 public PublicationMethod(String identifier)
 {
        this();

        setIdentifier(identifier);
 }

 public String toString(){
     // BigInteger.equals compares numeric value, so a held value of 4 prints as ldap; a null value
     // or any other number, such as 3, matches none and falls through to the parent's text.
     if(doNotCare.equals(this.getValue())) return "doNotCare";
     if(x500.equals(this.getValue())) return "x500";
     if(web.equals(this.getValue())) return "web";
     if(ldap.equals(this.getValue())) return "ldap";

     return super.toString();
 }
}
