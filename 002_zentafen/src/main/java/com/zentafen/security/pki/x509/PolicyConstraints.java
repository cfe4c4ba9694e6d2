/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.zentafen.security.pki.x509;

public class PolicyConstraints
{
  public PolicyConstraints() {}
}
