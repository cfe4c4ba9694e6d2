/*
 * Represents an ASN.1 sequence of an algorithm identifier followed by a bit string holding the
 * public key, and can turn its own encoding into a Java PublicKey.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class SubjectPublicKeyInfo
  extends Sequence
{
  private AlgorithmIdentifier mAlgorithm;
  private BitString mSubjectPublicKey;
  
  public SubjectPublicKeyInfo()
  {
    mAlgorithm = new AlgorithmIdentifier("algorithm");
    // Components are added in encoding order, algorithm before subjectPublicKey.
    addComponent(mAlgorithm);
    mSubjectPublicKey = new BitString("subjectPublicKey");
    addComponent(mSubjectPublicKey);
  }
  
  public SubjectPublicKeyInfo(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
  
  public AlgorithmIdentifier getAlgorithm()
  {
    return mAlgorithm;
  }
  
  public BitString getSubjectPublicKey()
  {
    return mSubjectPublicKey;
  }
  
  public void setAlgorithmIdentifierValues(ObjectIdentifier algid, AsnObject params)
  {
    // Copies the OID into the algorithm field and makes params the actual parameters value.
    mAlgorithm.getAlgorithm().copy(algid);
    mAlgorithm.getParameters().setActual(params);
  }
  
  /**
   * Passes the bytes of this whole structure from encode() to an X509EncodedKeySpec and decodes
   * them with an RSA KeyFactory; any exception, such as one for a key of another algorithm, is
   * printed and null is returned.
   */
  public PublicKey getPublicKey()
  {
    PublicKey publicKey = null;
    try
    {
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encode());
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      publicKey = keyFactory.generatePublic(keySpec);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return publicKey;
  }
}
