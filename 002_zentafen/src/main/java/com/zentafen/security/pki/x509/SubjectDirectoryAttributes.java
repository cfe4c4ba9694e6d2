/*
 * Placeholder class with no fields and a no-argument constructor.
 */
package com.zentafen.security.pki.x509;

public class SubjectDirectoryAttributes
{
  public SubjectDirectoryAttributes() {}
}
