package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.OctetString;

/**
 * A PKCS-9 local key identifier.
 *
 * <pre>
 *    LocalKeyId ::= OCTET STRING
 * </pre>
 *
 */
public class LocalKeyId
  extends OctetString
{
  /**
   * Creates a new <code>LocalKeyId</code> object.
   */
  public LocalKeyId()
  {
  }

  /**
   * Creates a new <code>LocalKeyId</code> object with an
   * assigned identifier.
   *
   * @param nameOrId  the identifier.
   */
  public LocalKeyId(final String nameOrId)
  {
    this();
    // The identifier only names this object; the matching attribute OID is Identifiers.localKeyId,
    // arc 21 under pkcs-9.
    setIdentifier(nameOrId);
  }
}
