package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.BMPString;

/**
 * A PKCS-9 friendly name string.
 *
 * <pre>
 *    FriendlyName ::= BMPString
 * </pre>
 *
 */
public class FriendlyName
  extends BMPString
{
  /**
   * Creates a new <code>FriendlyName</code> object.
   */
  public FriendlyName()
  {
  }

  /**
   * Creates a new <code>FriendlyName</code> object with an
   * assigned identifier.
   *
   * @param nameOrId  the identifier.
   */
  public FriendlyName(final String nameOrId)
  {
    this();
    // The identifier only names this object; the matching attribute OID is
    // Identifiers.friendlyName, arc 20 under pkcs-9.
    setIdentifier(nameOrId);
  }
}
