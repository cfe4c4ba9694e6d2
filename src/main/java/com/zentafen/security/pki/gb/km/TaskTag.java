/*
 * An ASN.1 integer subtype that only adds an identifier-taking constructor.
 */
package com.zentafen.security.pki.gb.km;

import com.zentafen.security.asn1.AsnInteger;

public class TaskTag extends AsnInteger {
	public TaskTag() {
	}

	public TaskTag(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
