/*
 * Re-exports under this package the attribute-certificate object identifiers held in the x509
 * Identifiers class, so acrmf code can refer to them locally. Each field holds the same
 * ObjectIdentifier reference as its x509 counterpart.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.ObjectIdentifier;

public class Identifiers {

	public static final ObjectIdentifier
		id_aca =  com.zentafen.security.pki.x509.Identifiers.id_aca;
	
	public static final ObjectIdentifier
		id_aca_authenticationInfo = com.zentafen.security.pki.x509.Identifiers.id_aca_authenticationInfo;

	public static final ObjectIdentifier
		id_aca_accessIdentity = com.zentafen.security.pki.x509.Identifiers.id_aca_accessIdentity;
	
	public static final ObjectIdentifier
		id_aca_chargingIdentity = com.zentafen.security.pki.x509.Identifiers.id_aca_chargingIdentity;
	
	public static final ObjectIdentifier
		id_aca_group = com.zentafen.security.pki.x509.Identifiers.id_aca_group;

	public static final ObjectIdentifier
		id_at_role = com.zentafen.security.pki.x509.Identifiers.id_at_role;
	
	public static final ObjectIdentifier
		id_at_clearance = com.zentafen.security.pki.x509.Identifiers.id_at_clearance;
	
	public static final ObjectIdentifier
	id_aca_encAttrs = com.zentafen.security.pki.x509.Identifiers.id_aca_encAttrs;

	/**
	 * Has an empty body; calling it only makes the JVM load and initialise this class, which
	 * assigns the fields above.
	 */
	public static void touch() {
	}
}
