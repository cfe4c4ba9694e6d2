/*
 * A SEQUENCE OF DistributionPoint, typed so its elements are DistributionPoint instances and sized
 * to require at least one entry.
 */
package com.zentafen.security.pki.x509;

public class CRLDistributionPoints extends com.zentafen.security.asn1.SequenceOf {
	public CRLDistributionPoints() {
		super();
		setComponentClass(DistributionPoint.class);
		setMinimumSize(1);
	}

	public CRLDistributionPoints(String identifier) {
		this();

		setIdentifier(identifier);
	}
}
