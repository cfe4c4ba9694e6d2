/*
 * Declares a sequence-of type whose elements are x509 Attribute objects, plus an identifier-taking
 * constructor.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.SequenceOf;

public class Controls extends SequenceOf {

	public Controls() {
		setComponentClass(com.zentafen.security.pki.x509.Attribute.class);
	}
	
	public Controls(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
