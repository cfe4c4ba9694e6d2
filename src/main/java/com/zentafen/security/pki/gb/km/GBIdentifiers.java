/*
 * Declares a table of object identifiers and fills in their values in a static initializer, each
 * one derived from a parent constant plus a relative arc string. id_cn is the root and is given a
 * full dotted value. id_cn_gmj hangs off id_cn, and id_cn_gmj_algo hangs off id_cn_gmj. Every
 * algorithm constant hangs off id_cn_gmj_algo, except id_cn_gmj_ca_code, which hangs off
 * id_cn_gmj. touch() exists so code elsewhere can trigger that initializer before reading the
 * constants.
 */
package com.zentafen.security.pki.gb.km;

import com.zentafen.security.asn1.ObjectIdentifier;

public class GBIdentifiers {
	/**
	 * Each field is created with a name string equal to its Java field name; its value is assigned
	 * only later, in the static block.
	 */
	public final static ObjectIdentifier id_cn = new ObjectIdentifier(
			"id_cn");
	public final static ObjectIdentifier id_cn_gmj = new ObjectIdentifier(
			"id_cn_gmj");
	public final static ObjectIdentifier id_cn_gmj_algo = new ObjectIdentifier(
			"id_cn_gmj_algo");
	public final static ObjectIdentifier id_cn_gmj_algo_fz = new ObjectIdentifier(
			"id_cn_gmj_algo_fz");
	public final static ObjectIdentifier id_cn_gmj_algo_fz_null = new ObjectIdentifier(
			"id_cn_gmj_algo_fz_null");
	public final static ObjectIdentifier id_cn_gmj_algo_xx_scb2 = new ObjectIdentifier(
			"id_cn_gmj_algo_xx_scb2");
	public final static ObjectIdentifier id_cn_gmj_algo_ty_scb2 = new ObjectIdentifier(
			"id_cn_gmj_algo_ty_scb2");
	public final static ObjectIdentifier id_cn_gmj_algo_ssf33 = new ObjectIdentifier(
			"id_cn_gmj_algo_ssf33");
	public final static ObjectIdentifier id_cn_gmj_algo_xl = new ObjectIdentifier(
			"id_cn_gmj_algo_xl");
	public final static ObjectIdentifier id_cn_gmj_algo_pubkey = new ObjectIdentifier(
			"id_cn_gmj_algo_pubkey");
	public final static ObjectIdentifier id_cn_gmj_algo_ecc_enc = new ObjectIdentifier(
			"id_cn_gmj_algo_ecc_enc");
	public final static ObjectIdentifier id_cn_gmj_algo_ecc_sig = new ObjectIdentifier(
			"id_cn_gmj_algo_ecc_sig");
	public final static ObjectIdentifier id_cn_gmj_algo_ecc_change = new ObjectIdentifier(
			"id_cn_gmj_algo_ecc_change");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa1024 = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa1024");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa2048 = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa2048");
	public final static ObjectIdentifier id_cn_gmj_algo_sce_192 = new ObjectIdentifier(
			"id_cn_gmj_algo_sce_192");
	public final static ObjectIdentifier id_cn_gmj_algo_sce_256 = new ObjectIdentifier(
			"id_cn_gmj_algo_sce_256");
	public final static ObjectIdentifier id_cn_gmj_algo_wapi = new ObjectIdentifier(
			"id_cn_gmj_algo_wapi");
	public final static ObjectIdentifier id_cn_gmj_algo_md = new ObjectIdentifier(
			"id_cn_gmj_algo_md");
	public final static ObjectIdentifier id_cn_gmj_algo_sch_md = new ObjectIdentifier(
			"id_cn_gmj_algo_sch_md");
	public final static ObjectIdentifier id_cn_gmj_algo_sch_no_key = new ObjectIdentifier(
			"id_cn_gmj_algo_sch_no_key");
	public final static ObjectIdentifier id_cn_gmj_algo_sch_key = new ObjectIdentifier(
			"id_cn_gmj_algo_sch_key");
	public final static ObjectIdentifier id_cn_gmj_algo_sha1 = new ObjectIdentifier(
			"id_cn_gmj_algo_sha1");
	public final static ObjectIdentifier id_cn_gmj_algo_sha1_no_key = new ObjectIdentifier(
			"id_cn_gmj_algo_sha1_no_key");
	public final static ObjectIdentifier id_cn_gmj_algo_sha1_key = new ObjectIdentifier(
			"id_cn_gmj_algo_sha1_key");
	public final static ObjectIdentifier id_cn_gmj_algo_yxjz = new ObjectIdentifier(
			"id_cn_gmj_algo_yxjz");
	public final static ObjectIdentifier id_cn_gmj_algo_ecc_sch_enc_dec = new ObjectIdentifier(
			"id_cn_gmj_algo_ecc_sch_enc_dec");
	public final static ObjectIdentifier id_cn_gmj_algo_ecc_sch_sig_vry = new ObjectIdentifier(
			"id_cn_gmj_algo_ecc_sch_sig_vry");
	public final static ObjectIdentifier id_cn_gmj_algo_ecc_sha1_enc_dec = new ObjectIdentifier(
			"id_cn_gmj_algo_ecc_sha1_enc_dec");
	public final static ObjectIdentifier id_cn_gmj_algo_ecc_sha1_sig_vry = new ObjectIdentifier(
			"id_cn_gmj_algo_ecc_sha1_sig_vry");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa1024_sch_enc_dec = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa1024_sch_enc_dec");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa1024_sch_sig_vry = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa1024_sch_sig_vry");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa1024_sha1_enc_dec = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa1024_sha1_enc_dec");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa1024_sha1_sig_vry = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa1024_sha1_sig_vry");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa2048_sch_enc_dec = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa2048_sch_enc_dec");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa2048_sch_sig_vry = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa2048_sch_sig_vry");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa2048_sha1_enc_dec = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa2048_sha1_enc_dec");
	public final static ObjectIdentifier id_cn_gmj_algo_rsa2048_sha1_sig_vry = new ObjectIdentifier(
			"id_cn_gmj_algo_rsa2048_sha1_sig_vry");
	public final static ObjectIdentifier id_cn_gmj_ca_code = new ObjectIdentifier(
			"id_cn_gmj_ca_code");
	static {
		// id_cn is the only constant given a complete dotted string; every other value is built by
		// passing a parent constant and a relative arc string.
		id_cn.setValue("1.2.156");
		// Each parent gets its value before any child derived from it: first id_cn, then
		// id_cn_gmj, then id_cn_gmj_algo, and only then the algorithm constants.
		id_cn_gmj.setValue(id_cn, "197");
		id_cn_gmj_algo.setValue(id_cn_gmj, "1");
		// Arcs under id_cn_gmj_algo fall into groups by hundreds: 100 to 103, 200, 300 to 305 with
		// 307 to 309, 400 to 406, and 500 to 512.
		id_cn_gmj_algo_fz.setValue(id_cn_gmj_algo, "100");
		// id_cn_gmj_algo_fz_null receives the same arc, 100, under the same parent as
		// id_cn_gmj_algo_fz, so the two constants end up with equal values.
		id_cn_gmj_algo_fz_null.setValue(id_cn_gmj_algo, "100");
		id_cn_gmj_algo_xx_scb2.setValue(id_cn_gmj_algo, "101");
		id_cn_gmj_algo_ty_scb2.setValue(id_cn_gmj_algo, "102");
		id_cn_gmj_algo_ssf33.setValue(id_cn_gmj_algo, "103");
		id_cn_gmj_algo_xl.setValue(id_cn_gmj_algo, "200");
		id_cn_gmj_algo_pubkey.setValue(id_cn_gmj_algo, "300");
		id_cn_gmj_algo_ecc_enc.setValue(id_cn_gmj_algo, "301");
		id_cn_gmj_algo_ecc_sig.setValue(id_cn_gmj_algo, "302");
		id_cn_gmj_algo_ecc_change.setValue(id_cn_gmj_algo, "303");
		id_cn_gmj_algo_sce_192.setValue(id_cn_gmj_algo, "307");
		id_cn_gmj_algo_sce_256.setValue(id_cn_gmj_algo, "308");
		id_cn_gmj_algo_wapi.setValue(id_cn_gmj_algo, "309");
		// These two are set after the 307 to 309 entries; statement order among siblings does not
		// change their arcs, since each reads only the already-set id_cn_gmj_algo.
		id_cn_gmj_algo_rsa1024.setValue(id_cn_gmj_algo, "304");
		id_cn_gmj_algo_rsa2048.setValue(id_cn_gmj_algo, "305");
		id_cn_gmj_algo_md.setValue(id_cn_gmj_algo, "400");
		id_cn_gmj_algo_sch_md.setValue(id_cn_gmj_algo, "401");
		id_cn_gmj_algo_sch_no_key.setValue(id_cn_gmj_algo, "402");
		id_cn_gmj_algo_sch_key.setValue(id_cn_gmj_algo, "403");
		id_cn_gmj_algo_sha1.setValue(id_cn_gmj_algo, "404");
		id_cn_gmj_algo_sha1_no_key.setValue(id_cn_gmj_algo, "405");
		id_cn_gmj_algo_sha1_key.setValue(id_cn_gmj_algo, "406");
		id_cn_gmj_algo_yxjz.setValue(id_cn_gmj_algo, "500");
		// Entries 501 to 512 combine ecc, rsa1024 and rsa2048, each with sch or sha1 and each with
		// enc_dec or sig_vry, numbered in that nested order; for example 505 is rsa1024 sch
		// enc_dec and 512 is rsa2048 sha1 sig_vry.
		id_cn_gmj_algo_ecc_sch_enc_dec.setValue(id_cn_gmj_algo, "501");
		id_cn_gmj_algo_ecc_sch_sig_vry.setValue(id_cn_gmj_algo, "502");
		id_cn_gmj_algo_ecc_sha1_enc_dec.setValue(id_cn_gmj_algo, "503");
		id_cn_gmj_algo_ecc_sha1_sig_vry.setValue(id_cn_gmj_algo, "504");
		id_cn_gmj_algo_rsa1024_sch_enc_dec.setValue(id_cn_gmj_algo, "505");
		id_cn_gmj_algo_rsa1024_sch_sig_vry.setValue(id_cn_gmj_algo, "506");
		id_cn_gmj_algo_rsa1024_sha1_enc_dec.setValue(id_cn_gmj_algo, "507");
		id_cn_gmj_algo_rsa1024_sha1_sig_vry.setValue(id_cn_gmj_algo, "508");
		id_cn_gmj_algo_rsa2048_sch_enc_dec.setValue(id_cn_gmj_algo, "509");
		id_cn_gmj_algo_rsa2048_sch_sig_vry.setValue(id_cn_gmj_algo, "510");
		id_cn_gmj_algo_rsa2048_sha1_enc_dec.setValue(id_cn_gmj_algo, "511");
		id_cn_gmj_algo_rsa2048_sha1_sig_vry.setValue(id_cn_gmj_algo, "512");
		
		// Unlike the algorithm constants, id_cn_gmj_ca_code hangs directly off id_cn_gmj, and its
		// arc string holds two components, 4 and 3.
		id_cn_gmj_ca_code.setValue(id_cn_gmj,"4.3");
	}

	/**
	 * Empty body; invoking any static method initializes the class, which runs the static block
	 * above and sets every value.
	 */
	public static void touch() {
	}

}
