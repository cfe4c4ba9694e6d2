package com.zentafen.security.pki.x509;

/**
 * The signed envelope of the GB key-management messages: the to-be-signed body, the algorithm
 * identifier and a BIT STRING signature, as in SIGNED.
 */
public class GBSIGNED
  extends SIGNED
{
  public GBSIGNED() {}
  
  public GBSIGNED(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
}
