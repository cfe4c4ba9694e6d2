/*
 * A SEQUENCE OF Attribute elements that must hold at least one element.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.SequenceOf;

public class SubjectDirectoryAttributes extends SequenceOf {
	public SubjectDirectoryAttributes() {
		setComponentClass(Attribute.class);
		setMinimumSize(1);
	}
	public SubjectDirectoryAttributes(String id) {
		this();
		setIdentifier(id);
	}
}
