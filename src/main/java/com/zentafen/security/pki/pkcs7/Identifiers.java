/*
 * Holds the PKCS#7 content type OIDs, along with a DES-CBC and a timestamp-info OID, as shared
 * constants. The static block gives them their values, and touch makes callers run it before
 * comparing.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.ObjectIdentifier;

public class Identifiers {
    public static final ObjectIdentifier pkcs_7 =
        new ObjectIdentifier ("pkcs-7");

    public static final ObjectIdentifier data =
        new ObjectIdentifier ("data");

    public static final ObjectIdentifier signedData =
        new ObjectIdentifier ("signedData");

    public static final ObjectIdentifier envelopedData =
        new ObjectIdentifier ("envelopedData");

    public static final ObjectIdentifier signedAndEnvelopedData =
        new ObjectIdentifier ("signedAndEnvelopedData");

    public static final ObjectIdentifier digestedData =
        new ObjectIdentifier ("digestedData");

    public static final ObjectIdentifier encryptedData =
        new ObjectIdentifier ("encryptedData");

    public static final ObjectIdentifier desCBC =
        new ObjectIdentifier ("desCBC");

    public static final ObjectIdentifier tstinfo =
        new ObjectIdentifier ("tstinfo");

    static {
        // Must be set first, because the six content type OIDs below are derived from this arc.
        pkcs_7.setValue ("1.2.840.113549.1.7");

        // Each value is the pkcs-7 arc plus one number; for example, data becomes
        // 1.2.840.113549.1.7.1.
        data.setValue (pkcs_7, "1");
        signedData.setValue (pkcs_7, "2");
        envelopedData.setValue (pkcs_7, "3");
        signedAndEnvelopedData.setValue (pkcs_7, "4");
        digestedData.setValue (pkcs_7, "5");
        encryptedData.setValue (pkcs_7, "6");

        // These two are set from full dotted strings rather than derived from pkcs_7.
        desCBC.setValue ("1.3.14.3.2.7");
        tstinfo.setValue ("1.2.840.113549.1.9.16.1.4");
    }

    // Forces the static initializer to run.
    public static void touch () {}
}
