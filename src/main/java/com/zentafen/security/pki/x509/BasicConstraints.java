/*
 * Models the basic-constraints value as an ASN.1 sequence of an optional cA flag followed by an
 * optional integer path-length limit.
 */
package com.zentafen.security.pki.x509;

public class BasicConstraints extends com.zentafen.security.asn1.Sequence {
	public BasicConstraints() {
		super();

		m_cA = new com.zentafen.security.asn1.AsnBoolean("cA");
		// cA is BOOLEAN DEFAULT FALSE.
		m_cA.setOptional(true);
		// Supplies FALSE as the value that an absent cA stands for.
		m_cA.setDefaultValue(Boolean.FALSE);
		addComponent(m_cA);

		m_pathLenConstraint = new com.zentafen.security.asn1.AsnInteger("pathLenConstraint");
		// Optional with no default, so leaving it unset expresses no path-length limit.
		m_pathLenConstraint.setOptional(true);
		addComponent(m_pathLenConstraint);
	}


	public BasicConstraints(String identifier) {
		this();

		setIdentifier(identifier);
	}


	public com.zentafen.security.asn1.AsnBoolean getCA()
	{
		return m_cA;
	}


	public com.zentafen.security.asn1.AsnInteger getPathLenConstraint()
	{
		return m_pathLenConstraint;
	}


	private com.zentafen.security.asn1.AsnBoolean m_cA;
	private com.zentafen.security.asn1.AsnInteger m_pathLenConstraint;
}
