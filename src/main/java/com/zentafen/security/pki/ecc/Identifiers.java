/*
 * Publishes ASN.1 object identifiers for X9.62 elliptic-curve keys, curves and ECDSA signature
 * algorithms as shared static constants, all filled in once by the static initializer when the
 * class loads. Signature algorithms can also be looked up by name through getObjectIdentifier,
 * which reads the alias map that the initializer fills; curve and key-type identifiers have no
 * alias.
 */
package com.zentafen.security.pki.ecc;

import com.zentafen.security.asn1.ObjectIdentifier;

import java.util.HashMap;
import java.util.Map;

public class Identifiers {
    public static final ObjectIdentifier id_ansi_x9_62;
    public static final ObjectIdentifier id_keyType;
    public static final ObjectIdentifier id_ec_public_key;
    public static final ObjectIdentifier id_ellipticCurve;
    public static final ObjectIdentifier id_ec_gf;
    public static final ObjectIdentifier id_prime192v1;
    public static final ObjectIdentifier id_prime192v2;
    public static final ObjectIdentifier id_prime192v3;
    public static final ObjectIdentifier id_prime239v1;
    public static final ObjectIdentifier id_prime239v2;
    public static final ObjectIdentifier id_prime239v3;
    public static final ObjectIdentifier id_prime256v1;
    public static final ObjectIdentifier id_nist_p_256;
    public static final ObjectIdentifier id_secp256r1;
    public static final ObjectIdentifier id_ecdsa_withSHA1;
    public static final ObjectIdentifier id_ecdsa_withSha224;
    public static final ObjectIdentifier id_ecdsa_withSha256;
    public static final ObjectIdentifier id_ecdsa_withSha384;
    public static final ObjectIdentifier id_ecdsa_withSha512;
    /**
     * Keys are upper-case alias strings, and the values are the shared constants themselves, so
     * lookups and fields return the same objects.
     */
    static Map algos;

    public Identifiers() {
    }

    /**
     * Upper-casing the alias makes lookup case-insensitive, so sha256WithECDSA finds the SHA-256
     * entry. An unknown alias yields null, and a null alias throws NullPointerException.
     */
    public static ObjectIdentifier getObjectIdentifier(String alias) {
        return (ObjectIdentifier)algos.get(alias.toUpperCase());
    }

    static {
        id_ansi_x9_62 = new ObjectIdentifier("id_ansi_x9_62");
        id_keyType = new ObjectIdentifier("id_keyType");
        id_ec_public_key = new ObjectIdentifier("id_ec_public_key");
        id_ellipticCurve = new ObjectIdentifier("id_ellipticCurve");
        id_ec_gf = new ObjectIdentifier("id_ec_gf");
        id_prime192v1 = new ObjectIdentifier("id_prime192v1");
        id_prime192v2 = new ObjectIdentifier("id_prime192v2");
        id_prime192v3 = new ObjectIdentifier("id_prime192v3");
        id_prime239v1 = new ObjectIdentifier("id_prime239v1");
        id_prime239v2 = new ObjectIdentifier("id_prime239v2");
        id_prime239v3 = new ObjectIdentifier("id_prime239v3");
        id_prime256v1 = new ObjectIdentifier("id_prime256v1");
        id_nist_p_256 = new ObjectIdentifier("id_nist_p_256");
        id_secp256r1 = new ObjectIdentifier("id_secp256r1");
        id_ecdsa_withSHA1 = new ObjectIdentifier("id_ecdsa_withSHA1");
        id_ecdsa_withSha224 = new ObjectIdentifier("id_ecdsa_withSha224");
        id_ecdsa_withSha256 = new ObjectIdentifier("id_ecdsa_withSha256");
        id_ecdsa_withSha384 = new ObjectIdentifier("id_ecdsa_withSha384");
        id_ecdsa_withSha512 = new ObjectIdentifier("id_ecdsa_withSha512");
        algos = new HashMap();
        // Parents are set before children because each child value extends its parent's:
        // id_keyType becomes 1.2.840.10045.2 and id_ec_public_key becomes 1.2.840.10045.2.1.
        id_ansi_x9_62.setValue("1.2.840.10045");
        id_keyType.setValue(id_ansi_x9_62, "2");
        id_ec_public_key.setValue(id_keyType, "1");
        id_ellipticCurve.setValue(id_ansi_x9_62, "3");
        id_ec_gf.setValue(id_ellipticCurve, "1");
        // Curve arcs hang off id_ec_gf, so id_prime192v1 is 1.2.840.10045.3.1.1 and id_prime256v1
        // is 1.2.840.10045.3.1.7.
        id_prime192v1.setValue(id_ec_gf, "1");
        id_prime192v2.setValue(id_ec_gf, "2");
        id_prime192v3.setValue(id_ec_gf, "3");
        id_prime239v1.setValue(id_ec_gf, "4");
        id_prime239v2.setValue(id_ec_gf, "5");
        id_prime239v3.setValue(id_ec_gf, "6");
        id_prime256v1.setValue(id_ec_gf, "7");
        // prime256v1, NIST P-256 and secp256r1 name one curve, so these three separate objects get
        // the same value, 1.2.840.10045.3.1.7.
        id_nist_p_256.setValue(id_ec_gf, "7");
        id_secp256r1.setValue(id_ec_gf, "7");
        // Signature identifiers are set from full dotted strings rather than from a parent
        // constant.
        id_ecdsa_withSHA1.setValue("1.2.840.10045.4.1");
        id_ecdsa_withSha224.setValue("1.2.840.10045.4.3.1");
        id_ecdsa_withSha256.setValue("1.2.840.10045.4.3.2");
        id_ecdsa_withSha384.setValue("1.2.840.10045.4.3.3");
        id_ecdsa_withSha512.setValue("1.2.840.10045.4.3.4");
        // The bare name ECDSA resolves to the SHA-1 variant, and both word orders, ECDSAWITHSHAn
        // and SHAnWITHECDSA, map to one shared constant.
        algos.put("ECDSA", id_ecdsa_withSHA1);
        algos.put("ECDSAWITHSHA1", id_ecdsa_withSHA1);
        algos.put("ECDSAWITHSHA224", id_ecdsa_withSha224);
        algos.put("ECDSAWITHSHA256", id_ecdsa_withSha256);
        algos.put("ECDSAWITHSHA384", id_ecdsa_withSha384);
        algos.put("ECDSAWITHSHA512", id_ecdsa_withSha512);
        algos.put("SHA1WITHECDSA", id_ecdsa_withSHA1);
        algos.put("SHA224WITHECDSA", id_ecdsa_withSha224);
        algos.put("SHA256WITHECDSA", id_ecdsa_withSha256);
        algos.put("SHA384WITHECDSA", id_ecdsa_withSha384);
        algos.put("SHA512WITHECDSA", id_ecdsa_withSha512);
    }
}
