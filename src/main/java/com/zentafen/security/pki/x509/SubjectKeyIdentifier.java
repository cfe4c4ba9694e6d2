/*
 * KeyIdentifier subtype whose constructors only add an optional identifier name.
 */
package com.zentafen.security.pki.x509;

public class SubjectKeyIdentifier
  extends KeyIdentifier
{
  public SubjectKeyIdentifier() {}
  
  public SubjectKeyIdentifier(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
}
