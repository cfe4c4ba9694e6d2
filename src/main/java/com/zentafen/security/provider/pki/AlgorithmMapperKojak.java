/*
 * Translates between the ASN.1 object identifiers of digest, signature, cipher and password-based
 * encryption algorithms and the names the Java security APIs accept. A static block fills two
 * tables once through addMapping, and every lookup method reads only from them. Name lookups
 * ignore case. Combined names such as "SHA1withRSA" are split at "with" to get the digest or the
 * encryption half, or built by joining two looked-up names with "with".
 */
package com.zentafen.security.provider.pki;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.pki.pkcs1.Identifiers;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;

/**
 * Hold mappings for converting to and from digest, pub key and sign algorithm. Java string names are typically formated
 * as "digest" + "with" + "pubkey", such as "SHA1withRSA".
 */
public class AlgorithmMapperKojak {
  /**
   * Maps each identifier to one Java name. When an identifier is added twice, the later name wins,
   * so des_ede3_cbc maps back to "DESede", not "TripleDES".
   */
  private static Hashtable ID_TO_STRING = new Hashtable();
  /**
   * Keys are upper-cased names, so both "DESede" and "TripleDES" resolve to the same identifier.
   */
  private static Hashtable STRING_TO_ID = new Hashtable();

  static {
    addMapping("SHA1", Identifiers.id_SHA1);
    addMapping("MD2", Identifiers.md2);
    addMapping("MD5", Identifiers.md5);

    addMapping("SHA1withRSA", Identifiers.sha1WithRSAEncryption);
    addMapping("MD2withRSA", Identifiers.md2WithRSAEncryption);
    addMapping("MD5withRSA", Identifiers.md5WithRSAEncryption);

    addMapping("RSA", Identifiers.rsaEncryption);

    addMapping("TripleDES", com.zentafen.security.pki.cms.Identifiers.des_ede3_cbc);
    addMapping("DESede", com.zentafen.security.pki.cms.Identifiers.des_ede3_cbc);

    addMapping("DSA", com.zentafen.security.pki.cms.Identifiers.dsa);
    addMapping("DSAwithSHA1", com.zentafen.security.pki.cms.Identifiers.id_dsa_with_sha1);

    addMapping("RC2", com.zentafen.security.pki.cms.Identifiers.rc2_cbc);
    addMapping("DES", com.zentafen.security.pki.pkcs7.Identifiers.desCBC);

    addMapping("PBEWithSHA1AndDESede", com.zentafen.security.pki.pkcs12.Identifiers.pbeWithSHAAnd3_KeyTripleDES_CBC);
    addMapping("PBEWithSHA1AndRC2_40", com.zentafen.security.pki.pkcs12.Identifiers.pbewithSHAAnd40BitRC2_CBC);
    addMapping("PBEWithMD5AndDES", com.zentafen.security.pki.pkcs12.Identifiers.pbeWithMD5AndDES);
  }

  /**
   * Upper-cases only the lookup key. The reverse table keeps the name exactly as written here, and
   * that is the form getJavaAlgorithm returns.
   */
  private static void addMapping(String javaAlgorithm, ObjectIdentifier oid) {
    ID_TO_STRING.put(oid, javaAlgorithm);
    STRING_TO_ID.put(javaAlgorithm.toUpperCase(), oid);
  }

  private AlgorithmMapperKojak() // can't instantiate. use static methods
  {
  }

  public static String getJavaAlgorithm(AlgorithmIdentifier digest, AlgorithmIdentifier signature)
      throws NoSuchAlgorithmException {
    // The sha1 and rsaEncryption identifiers give "SHA1" + "with" + "RSA" = "SHA1withRSA". Either
    // half being unknown throws before anything is joined.
    return getJavaAlgorithm(digest) + "with" + getJavaAlgorithm(signature);
  }

  public static String getJavaAlgorithm(AlgorithmIdentifier algid) throws NoSuchAlgorithmException {
    return getJavaAlgorithm(algid.getAlgorithm());
  }

  public static String getJavaAlgorithm(ObjectIdentifier oid) throws NoSuchAlgorithmException {
    String result = (String) ID_TO_STRING.get(oid);
    if (result != null)
      return result;

    // The message carries both renderings of the unknown identifier to help diagnosis.
    throw new NoSuchAlgorithmException(oid.toString() + "(" + oid.getIdentifier() + ")");
  }

  public static ObjectIdentifier getDigestAlgorithmId(String algorithm) throws NoSuchAlgorithmException {
    try {
      // For "SHA1withRSA", "WITH" is found at index 4, so "SHA1" is looked up. With no "WITH",
      // indexOf gives -1 and substring throws, which the catch turns into
      // NoSuchAlgorithmException.
      return getAlgorithmId(algorithm.substring(0, algorithm.toUpperCase().indexOf("WITH")));
    } catch (IndexOutOfBoundsException e) {
      throw new NoSuchAlgorithmException("Can't find digest algorithm for " + algorithm);
    }
  }

  public static ObjectIdentifier getEncryptionAlgorithmId(String algorithm) throws NoSuchAlgorithmException {
    try {
      int with = algorithm.toUpperCase().indexOf("WITH");
      // This exception is not an IndexOutOfBoundsException, so it passes straight out of the try.
      if (with < 0)
        throw new NoSuchAlgorithmException("Can't find encryption algorithm for " + algorithm);
      // For "SHA1withRSA", with is 4 and the substring starts at 8, giving "RSA".
      return getAlgorithmId(algorithm.substring(with + "with".length()));
    } catch (IndexOutOfBoundsException e) {
      throw new NoSuchAlgorithmException("Can't find encryption algorithm for " + algorithm);
    }
  }

  public static ObjectIdentifier getAlgorithmId(String algorithm) throws NoSuchAlgorithmException {
    ObjectIdentifier oid = (ObjectIdentifier) STRING_TO_ID.get(algorithm.toUpperCase());
    if (oid != null)
      return oid;

    throw new NoSuchAlgorithmException(algorithm);
  }
}
