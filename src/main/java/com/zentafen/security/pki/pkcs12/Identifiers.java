/*
 * Defines the object identifiers used by PKCS#12 code, each created with just a name in its field
 * initializer and given its numeric value in the static block. Most values are built by appending
 * arcs to a parent constant, so a parent must be set before any child derived from it. Java runs
 * the field initializers and then the static block when the class is first used, so reading any
 * constant sees its assigned value.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
 * Contains the object identifiers of the Personal Information Exchange Syntax (PKCS#12).
 */
public class Identifiers {

    public static final ObjectIdentifier rsadsi = new ObjectIdentifier("rsadsi");
    public static final ObjectIdentifier pkcs = new ObjectIdentifier("pkcs");
    public static final ObjectIdentifier pkcs_12 = new ObjectIdentifier("pkcs-12");
    public static final ObjectIdentifier pkcs_12PbeIds = new ObjectIdentifier("pkcs-12PbeIds");
    public static final ObjectIdentifier pbeWithSHAAnd128BitRC4 = new ObjectIdentifier("pbeWithSHAAnd128BitRC4");
    public static final ObjectIdentifier pbeWithSHAAnd40BitRC4 = new ObjectIdentifier("pbeWithSHAAnd40BitRC4");
    public static final ObjectIdentifier pbeWithSHAAnd3_KeyTripleDES_CBC = new ObjectIdentifier("pbeWithSHAAnd3-KeyTripleDES-CBC");
    public static final ObjectIdentifier pbeWithSHAAnd2_KeyTripleDES_CBC = new ObjectIdentifier("pbeWithSHAAnd2-KeyTripleDES-CBC");
    public static final ObjectIdentifier pbeWithSHAAnd128BitRC2_CBC = new ObjectIdentifier("pbeWithSHAAnd128BitRC2-CBC");
    public static final ObjectIdentifier pbewithSHAAnd40BitRC2_CBC = new ObjectIdentifier("pbewithSHAAnd40BitRC2-CBC");
    public static final ObjectIdentifier bagtypes = new ObjectIdentifier("bagtypes");
    public static final ObjectIdentifier keyBag = new ObjectIdentifier("keyBag");
    public static final ObjectIdentifier pkcs8ShroudedKeyBag = new ObjectIdentifier("pkcs8ShroudedKeyBag");
    public static final ObjectIdentifier certBag = new ObjectIdentifier("certBag");
    public static final ObjectIdentifier crlBag = new ObjectIdentifier("crlBag");
    public static final ObjectIdentifier secretBag = new ObjectIdentifier("secretBag");
    public static final ObjectIdentifier safeContentsBag = new ObjectIdentifier("safeContentsBag");
    public static final ObjectIdentifier x509Certificate = new ObjectIdentifier("x509Certificate");
    public static final ObjectIdentifier sdsiCertificate = new ObjectIdentifier("sdsiCertificate");
    public static final ObjectIdentifier x509CRL = new ObjectIdentifier("x509CRL");
    public static final ObjectIdentifier pkcs_5 = new ObjectIdentifier("pkcs-5");
    public static final ObjectIdentifier pbeWithMD5AndDES = new ObjectIdentifier("pbeWithMD5AndDES");

    static {
        rsadsi.setValue("1.2.840.113549");
        // For example, pkcs becomes 1.2.840.113549.1, pkcs_12 then 1.2.840.113549.1.12 and
        // pkcs_12PbeIds 1.2.840.113549.1.12.1, so the first PBE id below ends in .12.1.1.
        pkcs.setValue(rsadsi,"1");
        pkcs_12.setValue(pkcs,"12");
        pkcs_12PbeIds.setValue(pkcs_12,"1");
        pbeWithSHAAnd128BitRC4.setValue(pkcs_12PbeIds,"1");
        pbeWithSHAAnd40BitRC4.setValue(pkcs_12PbeIds,"2");
        pbeWithSHAAnd3_KeyTripleDES_CBC.setValue(pkcs_12PbeIds,"3");
        pbeWithSHAAnd2_KeyTripleDES_CBC.setValue(pkcs_12PbeIds,"4");
        pbeWithSHAAnd128BitRC2_CBC.setValue(pkcs_12PbeIds,"5");
        pbewithSHAAnd40BitRC2_CBC.setValue(pkcs_12PbeIds,"6");
        // A suffix may hold more than one arc: bagtypes is 1.2.840.113549.1.12.10.1, and keyBag
        // through safeContentsBag add 1 to 6 after it.
        bagtypes.setValue(pkcs_12,"10.1");
        keyBag.setValue(bagtypes,"1");
        pkcs8ShroudedKeyBag.setValue(bagtypes,"2");
        certBag.setValue(bagtypes,"3");
        crlBag.setValue(bagtypes,"4");
        secretBag.setValue(bagtypes,"5");
        safeContentsBag.setValue(bagtypes,"6");
        // These three read certTypes and crlTypes from the pkcs9 Identifiers class, whose values
        // must already be set when this block runs.
        x509Certificate.setValue(com.zentafen.security.pki.pkcs9.Identifiers.certTypes,"1");
        sdsiCertificate.setValue(com.zentafen.security.pki.pkcs9.Identifiers.certTypes,"2");
        x509CRL.setValue(com.zentafen.security.pki.pkcs9.Identifiers.crlTypes,"1");

        // pkcs_5 reuses the pkcs parent, giving 1.2.840.113549.1.5, and pbeWithMD5AndDES ends in
        // .5.3.
        pkcs_5.setValue(pkcs,"5");
        pbeWithMD5AndDES.setValue(pkcs_5,"3");
    }

}
