/*
 * Defines object identifiers for the custom PKI messages and gives each its dotted value in the
 * static block. Values are either absolute or built by appending an arc to a parent, so a parent
 * must be set before its children. For example, id_pkix 1.3.6.1.5.5.7 gives id_pkip ...7.5, then
 * id_regCtrl ...7.5.1, then entityType 1.3.6.1.5.5.7.5.1.100. touch() is empty, and calling it
 * loads and initializes the class.
 */
package com.zentafen.security.pki.custom;

import com.zentafen.security.asn1.ObjectIdentifier;

public class Identifiers
{
	public static final ObjectIdentifier id_pkix = new ObjectIdentifier("id-pkix");
	
	public static final ObjectIdentifier id_pkip = new ObjectIdentifier("id-pkip");
	
	// Registration controls in CRMF
	public static final ObjectIdentifier id_regCtrl = new ObjectIdentifier("id-regCtrl");
	
	public static final ObjectIdentifier id_regCtrl_entityType = new ObjectIdentifier("id-regCtrl-entityType");
	
	public static final ObjectIdentifier id_regCtrl_envelopPubKeyInfo = new ObjectIdentifier("id-regCtrl-entityType");
	
	public static final ObjectIdentifier id_koal = new ObjectIdentifier("id-koal");
	
	public static final ObjectIdentifier id_koal_pki = new ObjectIdentifier("id-koal-ca");
	
	public static final ObjectIdentifier id_koal_pki_cacertreq = new ObjectIdentifier("id-koal-ca-certreq");
	
	public static final ObjectIdentifier id_koal_pki_keynotbefore = new ObjectIdentifier("id-koal-ca-keynotbefore");
	
	public static final ObjectIdentifier id_koal_pki_keynotafter = new ObjectIdentifier("id-koal-ca-keynotafter");
	
	// key escrow and recover
	public static final ObjectIdentifier id_koal_pki_escrowReq = new ObjectIdentifier("id-koal-ca-escrowReq");
	public static final ObjectIdentifier id_koal_pki_certRevReq = new ObjectIdentifier("id-koal-ca-certRevReq");
	
	// 请求带的用户信息
	public static final ObjectIdentifier id_koal_pki_userInfo = new ObjectIdentifier("id-koal-ca-userInfo");
	
	// SHECA卡序列号
	public static final ObjectIdentifier id_sheca_card_sn = new ObjectIdentifier("id_sheca_card_sn");
	// RA上需要辨识卡的属性OID
	public static final ObjectIdentifier id_ra_sn = new ObjectIdentifier("id_ra_sn");
	
	// koal 3des
	public static final ObjectIdentifier id_koal_pki_3des = new ObjectIdentifier("id_koal_pki_3des");
	
	// koal SSF33
	public static final ObjectIdentifier id_koal_pki_SSF33 = new ObjectIdentifier("id_koal_pki_SSF33");
	
	static {
		id_pkix.setValue("1.3.6.1.5.5.7");
		id_pkip.setValue(id_pkix, "5");
		id_regCtrl.setValue(id_pkip, "1");
		id_regCtrl_entityType.setValue(id_regCtrl, "100");
		// Arc 200 gives envelopPubKeyInfo the value 1.3.6.1.5.5.7.5.1.200, distinct from
		// entityType's 100.
		id_regCtrl_envelopPubKeyInfo.setValue(id_regCtrl, "200");
		
		id_koal.setValue("2.16.156.1.11000");
		// id_koal_pki becomes 2.16.156.1.11000.10. certreq, keynotbefore and keynotafter append 1,
		// 21 and 22, and AttributeTypeAndValue maps these to CACertReq and UTCTime values.
		id_koal_pki.setValue(id_koal, "10");
		id_koal_pki_cacertreq.setValue(id_koal_pki, "1");
		id_koal_pki_keynotbefore.setValue(id_koal_pki, "21");
		id_koal_pki_keynotafter.setValue(id_koal_pki, "22");
		
		// key escrow and recover
		id_koal_pki_escrowReq.setValue("2.16.156.1.11000.2.1");
		// These are set as full dotted strings rather than derived from id_koal, so a change to
		// id_koal does not move them.
		id_koal_pki_certRevReq.setValue("2.16.156.1.11000.2.2");
		
		id_koal_pki_userInfo.setValue("2.16.156.1.11000.2.20");
		
		id_sheca_card_sn.setValue("2.16.156.1.11000.2.21");
		
		id_ra_sn.setValue("2.16.156.1.11000.2.22");
		
		// This value lies outside the 2.16.156.1.11000 arc used by the other koal identifiers.
		id_koal_pki_3des.setValue("1.3.14.3.2.7");
		id_koal_pki_SSF33.setValue("2.16.156.1.11000.3.33");
	}
	
	/**
	 * The body is empty; the call only forces class initialization.
	 */
	public static void touch() {}
}
