/*
 * Holds shared ObjectIdentifier constants for CMS content types, content-encryption ciphers and
 * DSA signatures, so other classes can compare against one instance.
 */
package com.zentafen.security.pki.cms;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
 * Object identifiers of the CMS content types and content-encryption and signature algorithms.
 */
public class Identifiers {
	public static final ObjectIdentifier rc2_cbc = new ObjectIdentifier("rc2-cbc");
	public static final ObjectIdentifier des_cbc = new ObjectIdentifier("des-cbc");
	public static final ObjectIdentifier des_ede3_cbc = new ObjectIdentifier("des-ede3-cbc");
	public static final ObjectIdentifier dsa = new ObjectIdentifier("dsa");
	public static final ObjectIdentifier id_dsa_with_sha1 = new ObjectIdentifier("id-dsa-with-sha1");
	public static final ObjectIdentifier id_envelopedData = new ObjectIdentifier("id-envelopedData");
	public static final ObjectIdentifier id_aes_128_cbc = new ObjectIdentifier("id-aes128-CBC");

	static {
		// Each constant is created with only a name and gets its dotted value here. The block runs
		// when the class is initialised, so code that reads these fields sees the values already
		// set.
		rc2_cbc.setValue("1.2.840.113549.3.2");
		des_cbc.setValue("1.3.14.3.2.7");
		des_ede3_cbc.setValue("1.2.840.113549.3.7");
		dsa.setValue("1.2.840.10040.4.1");
		id_dsa_with_sha1.setValue("1.2.840.10040.4.3");
		id_envelopedData.setValue("1.2.840.113549.1.7.3");
		id_aes_128_cbc.setValue("2.16.840.1.101.3.4.1.2");
	}
}
