/*
 * An octet-string type whose only addition is the identifier-taking constructor.
 */
package com.zentafen.security.pki.ess;

import com.zentafen.security.asn1.OctetString;

public class Hash extends OctetString {
	public Hash() {
	}

	public Hash(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
