package com.zentafen.security.pki.cms;

import com.zentafen.security.asn1.OctetString;

/**
 * The initialisation vector of a CBC cipher: IV ::= OCTET STRING
 */
public class IV extends OctetString {
	public IV()
	{
	}

	public IV(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
