/*
 * Holds object identifiers for the SHA-2 hash and AES algorithm arcs, built as a tree in the
 * static block where each identifier is set from its parent plus a relative arc. The block sits
 * after every field declaration, so all thirteen objects exist when it runs, and reading any field
 * or calling touch initializes the class and fills every value.
 */
package com.zentafen.security.pki.nist;

import com.zentafen.security.asn1.ObjectIdentifier;

public class NistIdentifiers {

	public static final ObjectIdentifier id_jiit_us = new ObjectIdentifier(
			"id_jiit_us");
	public static final ObjectIdentifier id_gov_csor = new ObjectIdentifier(
			"id_gov_csor");

	public static final ObjectIdentifier id_nistalgorithm = new ObjectIdentifier(
			"id_nistalgorithm");

	public static final ObjectIdentifier id_sha2 = new ObjectIdentifier(
			"id_sha2");

	public static final ObjectIdentifier id_sha256 = new ObjectIdentifier(
			"id_sha256");
	public static final ObjectIdentifier id_sha384 = new ObjectIdentifier(
			"id_sha384");
	public static final ObjectIdentifier id_sha512 = new ObjectIdentifier(
			"id_sha512");
	public static final ObjectIdentifier id_sha224 = new ObjectIdentifier(
			"id_sha224");

	/**
	 * Empty; calling it only triggers class initialization so the static block has run.
	 */
	public static void touch() {
	}

	public static final ObjectIdentifier id_aes = new ObjectIdentifier("id_aes");

	public static final ObjectIdentifier id_aes128ecb = new ObjectIdentifier(
			"id_aes128ecb");
	public static final ObjectIdentifier id_aes128cbc = new ObjectIdentifier(
			"id_aes128cbc");
	public static final ObjectIdentifier id_aes256ecb = new ObjectIdentifier(
			"id_aes256ecb");
	public static final ObjectIdentifier id_aes256cbc = new ObjectIdentifier(
			"id_aes256cbc");

	static {
		// Parents are set before children because each call builds on its parent's value:
		// id_sha256 composes id_sha2 with 1, which in turn sits under id_nistalgorithm,
		// id_gov_csor and the root set here.
		id_jiit_us.setValue("2.16.840");
		id_gov_csor.setValue(id_jiit_us, "1.101.3");
		id_nistalgorithm.setValue(id_gov_csor, "4");
		// hash algorithms sit under nistAlgorithm, like the AES arc
		id_sha2.setValue(id_nistalgorithm, "2");

		id_sha256.setValue(id_sha2, "1");
		id_sha384.setValue(id_sha2, "2");
		id_sha512.setValue(id_sha2, "3");
		id_sha224.setValue(id_sha2, "4");

		id_aes.setValue(id_nistalgorithm, "1");
		id_aes128ecb.setValue(id_aes, "1");
		id_aes128cbc.setValue(id_aes, "2");
		id_aes256ecb.setValue(id_aes, "41");
		id_aes256cbc.setValue(id_aes, "42");
	}
}
