package com.zentafen.security.pki.pkcs1;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
 * All object identifiers for the pkcs1 subtree
 */
public class Identifiers {

    public static final ObjectIdentifier pkcs_1                   = new ObjectIdentifier("pkcs-1");
    public static final ObjectIdentifier md2WithRSAEncryption     = new ObjectIdentifier("md2WithRSAEncryption");
    public static final ObjectIdentifier md5WithRSAEncryption     = new ObjectIdentifier("md5WithRSAEncryption");
    public static final ObjectIdentifier sha1WithRSAEncryption    = new ObjectIdentifier("sha1WithRSAEncryption");
    public static final ObjectIdentifier md2                      = new ObjectIdentifier("md2");
    public static final ObjectIdentifier md5                      = new ObjectIdentifier("md5");
    public static final ObjectIdentifier id_SHA1                  = new ObjectIdentifier("id-SHA1");
    public static final ObjectIdentifier rsaEncryption            = new ObjectIdentifier("rsaEncryption");

    static {
        // Parents must be set before their children. Each child call adds the given arc to its
        // parent, so md2WithRSAEncryption becomes 1.2.840.113549.1.1.2.
        pkcs_1.setValue("1.2.840.113549.1.1");
        md2WithRSAEncryption.setValue(pkcs_1,"2");
        md5WithRSAEncryption.setValue(pkcs_1,"4");
        sha1WithRSAEncryption.setValue(pkcs_1,"5");
        md2.setValue("1.2.840.113549.2.2");
        md5.setValue("1.2.840.113549.2.5");
        id_SHA1.setValue("1.3.14.3.2.26");
        rsaEncryption.setValue(pkcs_1,"1");
    }

    /**
     * Simply initialize the class. Calling this method
     * will perform the static initialization (which we need to do)
     * ensures that all static object identifier variables are set.
     */
    public static void touch() {}
}
