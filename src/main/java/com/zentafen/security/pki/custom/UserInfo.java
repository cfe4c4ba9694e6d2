/*
 * Models a SEQUENCE of user fields, added in this order: an integer userID, printable-string
 * userDN and issuerDN, an octet-string pin and an optional octet-string extInfo. Only extInfo is
 * marked optional, so the other four components are always part of the sequence. Each getter
 * returns the component object itself rather than its content.
 */
package com.zentafen.security.pki.custom;

public class UserInfo extends com.zentafen.security.asn1.Sequence {

	private com.zentafen.security.asn1.AsnInteger m_userID;
	private com.zentafen.security.asn1.PrintableString m_userDN;

	private com.zentafen.security.asn1.PrintableString m_issuerDN;

	private com.zentafen.security.asn1.OctetString m_pin;
	private com.zentafen.security.asn1.OctetString m_extInfo;

	// constructers
	public UserInfo() {
		m_userID = new com.zentafen.security.asn1.AsnInteger("userID");
		addComponent(m_userID);
		m_userDN = new com.zentafen.security.asn1.PrintableString("userDN");
		addComponent(m_userDN);
		
		m_issuerDN = new com.zentafen.security.asn1.PrintableString("issuerDN");
		addComponent(m_issuerDN);

		m_pin = new com.zentafen.security.asn1.OctetString("pin");
		addComponent(m_pin);
		m_extInfo = new com.zentafen.security.asn1.OctetString("extInfo");
		// The last component and the only optional one, so an encoding may end right after pin.
		m_extInfo.setOptional(true);
		addComponent(m_extInfo);
	}

	public UserInfo(String id) {
		this();
		setIdentifier(id);
	}

	// getters
	public com.zentafen.security.asn1.AsnInteger getUserID() {
		return m_userID;
	}
	
	public com.zentafen.security.asn1.PrintableString getUserDN() {
		return m_userDN;
	}

	public com.zentafen.security.asn1.PrintableString getIssuerDN() {
		return m_issuerDN;
	}
	
	public com.zentafen.security.asn1.OctetString getPin() {
		return m_pin;
	}
	
	public com.zentafen.security.asn1.OctetString getExtInfo() {
		return m_extInfo;
	}

}
