/*
 * GeneralNames subtype that only adds a constructor setting its identifier.
 */
package com.zentafen.security.pki.x509;

public class SubjectAltName
  extends GeneralNames
{
  public SubjectAltName() {}
  
  public SubjectAltName(String identifier)
  {
    setIdentifier(identifier);
  }
}
