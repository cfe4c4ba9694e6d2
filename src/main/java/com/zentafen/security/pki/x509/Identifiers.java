/*
 * Holds shared OID constants, given their values by a static block when the class first loads.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
 * Object identifiers of the X.509 certificate extensions (RFC 5280).
 */
public class Identifiers {
	public static final ObjectIdentifier id_ce = new ObjectIdentifier("id-ce");
	public static final ObjectIdentifier id_ce_keyUsage = new ObjectIdentifier("id-ce-keyUsage");
	public static final ObjectIdentifier id_ce_cRLDistributionPoints = new ObjectIdentifier("id-ce-cRLDistributionPoints");
	public static final ObjectIdentifier id_pkix = new ObjectIdentifier("id-pkix");

	static {
		id_ce.setValue("2.5.29");
		// setValue takes id_ce as its base, so id_ce must get its value first; keyUsage is built
		// from id_ce and arc 15.
		id_ce_keyUsage.setValue(id_ce, "15");
		id_ce_cRLDistributionPoints.setValue(id_ce, "31");
		id_pkix.setValue("1.3.6.1.5.5.7");
	}
}
