/*
 * Reads a bit string of revocation reasons, in which each constant names a bit position.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.BitString;

public class ReasonFlags
  extends BitString
{
  public static final int UNSPECIFIED = 0;
  public static final int KEYCOMPROMISE = 1;
  public static final int CACOMPROMISE = 2;
  public static final int AFFILIATIONCHANGED = 3;
  public static final int SUPERSEDED = 4;
  public static final int CESSATIONOFOPERATION = 5;
  public static final int CERTIFICATEHOLD = 6;
  public static final int REMOVEFROMCRL = 8;
  public static final int PRIVILEGEWITHDRAWN = 9;
  public static final int AACOMPROMISE = 10;
  
  public ReasonFlags() {}
  
  public ReasonFlags(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
  
  /**
   * Returns the lowest set bit, so with bits 1 and 4 set it returns 1 (KEYCOMPROMISE); it returns
   * 0 both when bit 0 is set and when no bit is set.
   */
  public int getReason()
  {
    for (int i = 0; i < getBitCount(); i++) {
      if (getBit(i)) {
        return i;
      }
    }
    return 0;
  }
}
