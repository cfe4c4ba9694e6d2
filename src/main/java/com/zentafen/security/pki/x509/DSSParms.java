/*
 * Holds DSS domain parameters as a SEQUENCE of three INTEGERs, p, q and g, added in the order they
 * are encoded.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;

/**
 * Dss-Parms ::= SEQUENCE { p INTEGER, q INTEGER, g INTEGER }
 */
public class DSSParms extends Sequence {
	public DSSParms()
	{
		addComponent(new AsnInteger("p"));
		addComponent(new AsnInteger("q"));
		addComponent(new AsnInteger("g"));
	}

	public DSSParms(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
