/*
 * A DirectoryString subtype for attribute values, adding only an identifier-setting constructor.
 */
package com.zentafen.security.pki.x509;

public class AttributeValue extends com.zentafen.security.pki.x509.DirectoryString {
	public AttributeValue() {
		super();
	}


	public AttributeValue(String identifier) {
		this();

		setIdentifier(identifier);
	}
}
