/*
 * A SEQUENCE OF AccessDescription elements; the element type is set in the no-argument
 * constructor, which the named constructor calls first.
 */
package com.zentafen.security.pki.x509;

public class AuthorityInfoAccessSyntax extends com.zentafen.security.asn1.SequenceOf {
	public AuthorityInfoAccessSyntax() {
		super();
		setComponentClass(AccessDescription.class);
		// At least one access description is required.
		setMinimumSize(1);
	}

	public AuthorityInfoAccessSyntax(String identifier) {
		this();

		setIdentifier(identifier);
	}

}
