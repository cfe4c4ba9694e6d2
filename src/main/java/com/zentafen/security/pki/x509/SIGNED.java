/*
 * Wraps an ASN.1 object to be signed in a sequence that adds the signature algorithm identifier
 * and the signature bit string, in that order.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

public class SIGNED
  extends Sequence
{
  private AsnObject mToBeSigned = null;
  private AlgorithmIdentifier mAlgorithmIdentifier;
  private BitString mSignature;
  
  public SIGNED()
  {
    // Reserves slot 0 with a null entry so that the algorithm and signature sit at positions 1 and
    // 2; setToBeSigned later fills that slot.
    addComponent(mToBeSigned);
    mAlgorithmIdentifier = new AlgorithmIdentifier("algorithmIdentifier");
    addComponent(mAlgorithmIdentifier);
    mSignature = new BitString("signature");
    addComponent(mSignature);
  }
  
  public SIGNED(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
  
  public SIGNED(AsnObject toBeSigned)
  {
    this();
    setToBeSigned(toBeSigned);
  }
  
  public SIGNED(AsnObject toBeSigned, String identifier)
  {
    this(toBeSigned);
    setIdentifier(identifier);
  }
  
  public AsnObject getToBeSigned()
  {
    return mToBeSigned;
  }
  
  /**
   * Keeps the field and component 0 in step, and relies on the constructor having already added
   * slot 0.
   */
  protected void setToBeSigned(AsnObject toBeSigned)
  {
    mToBeSigned = toBeSigned;
    setComponent(toBeSigned, 0);
  }
  
  public AlgorithmIdentifier getAlgorithmIdentifier()
  {
    return mAlgorithmIdentifier;
  }
  
  public void setAlgorithmIdentifierValues(ObjectIdentifier algid, AsnObject params)
  {
    mAlgorithmIdentifier.getAlgorithm().copy(algid);
    mAlgorithmIdentifier.getParameters().setActual(params);
  }
  
  public BitString getSignature()
  {
    return mSignature;
  }
}
