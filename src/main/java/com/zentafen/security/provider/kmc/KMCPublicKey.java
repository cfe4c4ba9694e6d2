package com.zentafen.security.provider.kmc;

import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.pki.pkcs1.Identifiers;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

/**
 * RSA public key holding only n and e. The encoded form is rebuilt on each getEncoded call.
 */
public class KMCPublicKey implements RSAPublicKey {

           /**
        * The key's modulus.
        */
          private BigInteger mModulus;

          /**
        * The RSA public exponent.
        */
          private BigInteger mPublicExponent;

          
          public KMCPublicKey(BigInteger modulus, BigInteger publicExponent) {
          	  mModulus = modulus;
          	  mPublicExponent = publicExponent;
          }

          /**
        * Returns the modulus.
        * @return The BigInteger modulus (n) for this key.
        */
          public BigInteger getModulus() {
              return mModulus;
          } 

          /**
        * Returns the public exponent.
        * @return The BigInteger public exponent (e) for this key.
        */
          public BigInteger getPublicExponent() {
              return mPublicExponent;
          }


          /**
        * Returns the RSA algorithm for this key.
        * @return String constant identifying the RSA encryption algorithm.
        */
          public String getAlgorithm() {
              return "RSA";
          }

          /**
        * Returns the key encoding format, "X509".
        * @return String constant identifying the RSA encoding format.
        */
          public String getFormat() {
              return "X509";
          }


          /**
        * Returns the encoded version of this RSA public key, in X509
        * format. This returns a DER (Distinguished Encoding Rule) encoded 
        * SubjectPublicKeyInfo wrapping the following structure:
        * <pre>
        * RSAPublicKey ::= SEQUENCE {
        *   modulus            INTEGER, -- n
    *   publicExponent     INTEGER } -- e
    * </pre>
    * @see com.zentafen.security.pki.x509.RSAPublicKey
    * @return A byte array containing the encoded public key, or null if encoding fails.
    */  
    public byte[] getEncoded() {
        try {
            // Inner DER RSAPublicKey carrying modulus and exponent. Its bytes become the key value
            // of the outer SubjectPublicKeyInfo.
            com.zentafen.security.pki.x509.RSAPublicKey publicKey = new com.zentafen.security.pki.x509.RSAPublicKey("public key");
            publicKey.getModulus().setValue(mModulus);
            publicKey.getPublicExponent().setValue(mPublicExponent);
            byte[] publicKeyBytes = publicKey.encode();

            SubjectPublicKeyInfo keyInfo = new SubjectPublicKeyInfo("public key info");
            // Marks the key as rsaEncryption, so the "X509" format returned by getFormat matches
            // the encoding.
            keyInfo.getAlgorithm().getAlgorithm().setValue(Identifiers.rsaEncryption);
            keyInfo.setPublicKeyValue(publicKeyBytes);

            return keyInfo.encode();
        } catch (EncodeException e) {
            // Callers get null instead of an exception when encoding fails and must check for it.
            return null;
        }
    }
}
