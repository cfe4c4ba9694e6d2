/*
 * Holds two object identifiers; the static block derives id_aa from the pkcs9 identifier and
 * id_aa_signingCertificate from id_aa.
 */
package com.zentafen.security.pki.ess;

import com.zentafen.security.asn1.ObjectIdentifier;

public class Identifiers {
	public final static ObjectIdentifier id_aa = new ObjectIdentifier("id-aa");
	public final static ObjectIdentifier id_aa_signingCertificate = new ObjectIdentifier("id-aa-signingCertificate");

	static {
		id_aa.setValue(com.zentafen.security.pki.pkcs9.Identifiers.id_pkcs9_sime, "2");
		id_aa_signingCertificate.setValue(id_aa, "12");
	}

	/**
	 * Empty body; calling it forces class initialization, which runs the static block.
	 */
	public static void touch() {
	}
}
