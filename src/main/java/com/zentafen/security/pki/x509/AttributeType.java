/*
 * An object identifier used as an attribute type, optionally named by an identifier.
 */
package com.zentafen.security.pki.x509;

public class AttributeType extends com.zentafen.security.asn1.ObjectIdentifier {
	public AttributeType() {
		super();
	}


	public AttributeType(String identifier) {
		this();

		setIdentifier(identifier);
	}
}
