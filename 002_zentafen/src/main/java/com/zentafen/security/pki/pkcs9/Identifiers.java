/*
 * Builds the shared PKCS-9 object identifier constants once, in the static initializer. The pkcs_9
 * root is given its dotted value first, then each other constant is derived from that root plus
 * one arc. The empty touch() method lets callers force this class to load, so the constants are
 * set before code that compares against them runs.
 */
package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
 * A container for PKCS-9 object identifiers.
 *
 */
public class Identifiers
{
  /** 1.2.840.113549.1.9. */
  public static final ObjectIdentifier pkcs_9;

  /** 1.2.840.113549.1.9.3. */
  public static final ObjectIdentifier contentType;

  /** 1.2.840.113549.1.9.4. */
  public static final ObjectIdentifier messageDigest;

  /** 1.2.840.113549.1.9.5. */
  public static final ObjectIdentifier signingTime;

  /** 1.2.840.113549.1.9.22. */
  public static final ObjectIdentifier certTypes;

  /** 1.2.840.113549.1.9.23. */
  public static final ObjectIdentifier crlTypes;

  /** 1.2.840.113549.1.9.20. */
  public static final ObjectIdentifier friendlyName;

  /** 1.2.840.113549.1.9.21. */
  public static final ObjectIdentifier localKeyId;

  // Static initializer
  static
  {
    // PKCS-9
    pkcs_9 = new ObjectIdentifier("pkcs-9");
    // The root must be set here, before any child, because each later setValue call reads pkcs_9
    // as its parent.
    pkcs_9.setValue("1.2.840.113549.1.9");

    // PKCS-9 (1) content-type (3)
    contentType = new ObjectIdentifier("contentType");
    // Going by the field comment, root 1.2.840.113549.1.9 plus arc "3" gives 1.2.840.113549.1.9.3.
    contentType.setValue(pkcs_9, "3");

    // PKCS-9 (1) message-digest (4)
    messageDigest = new ObjectIdentifier("messageDigest");
    messageDigest.setValue(pkcs_9, "4");

    // PKCS-9 (1) signing-time (5)
    signingTime = new ObjectIdentifier("signingTime");
    signingTime.setValue(pkcs_9, "5");

    // PKCS-9 (1) certTypes (22)
    certTypes = new ObjectIdentifier("certTypes");
    certTypes.setValue(pkcs_9, "22");

    // PKCS-9 (1) crlTypes (23)
    crlTypes = new ObjectIdentifier("crlTypes");
    crlTypes.setValue(pkcs_9, "23");

    // FriendlyName identifier
    friendlyName = new ObjectIdentifier("pkcs-9-at-friendlyName");
    // The children depend only on pkcs_9, not on each other, so arcs 20 and 21 may come after 23.
    friendlyName.setValue(pkcs_9, "20");

    // LocalKeyId identifier
    localKeyId = new ObjectIdentifier("pkcs-9-at-localKeyId");
    localKeyId.setValue(pkcs_9, "21");
  }

  /** Touches this class to force initialization. */
  public static void touch()
  {
  }
}
