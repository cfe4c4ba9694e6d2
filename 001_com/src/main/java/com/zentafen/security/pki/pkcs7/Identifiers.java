/*
 * Holds the PKCS #7 content type object identifiers, plus desCBC, as shared constants. Each
 * constant is created with only a name, and the static block assigns its value afterwards. Code
 * that compares against these constants calls touch first, so the values are already set.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
 * Contains the ObjectIdentifiers for the constants defined in PKCS #7.
 */
public class Identifiers
{
    public static final ObjectIdentifier pkcs_7 = new ObjectIdentifier("pkcs-7");

    public static final ObjectIdentifier data = new ObjectIdentifier("data");

    public static final ObjectIdentifier signedData = new ObjectIdentifier("signedData");

    public static final ObjectIdentifier envelopedData = new ObjectIdentifier("envelopedData");
    
    public static final ObjectIdentifier signedAndEnvelopedData = new ObjectIdentifier("signedAndEnvelopedData");

    public static final ObjectIdentifier digestedData = new ObjectIdentifier("digestedData");
    
    public static final ObjectIdentifier encryptedData = new ObjectIdentifier("encryptedData");

    public static final ObjectIdentifier desCBC = new ObjectIdentifier("desCBC");

    static
    {
        pkcs_7.setValue("1.2.840.113549.1.7");
        // Appends an arc to the value of pkcs_7, so data becomes 1.2.840.113549.1.7.1 and
        // encryptedData becomes 1.2.840.113549.1.7.6. This only works because pkcs_7 is given its
        // value on the line above.
        data.setValue(pkcs_7, "1");
        signedData.setValue(pkcs_7, "2");
        envelopedData.setValue(pkcs_7, "3");
        signedAndEnvelopedData.setValue(pkcs_7, "4");
        digestedData.setValue(pkcs_7, "5");
        encryptedData.setValue(pkcs_7, "6");
        desCBC.setValue("1.3.14.3.2.7");
    }

    /**
     * Forces the class, and so its static initializer, to be loaded.
     */
    public static void touch()
    {
    }
}
