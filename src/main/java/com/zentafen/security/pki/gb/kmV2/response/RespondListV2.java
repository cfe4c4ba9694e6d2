/*
 * List type that builds its elements as RespondV2 choices and requires at least one entry.
 */
package com.zentafen.security.pki.gb.kmV2.response;

import com.zentafen.security.asn1.SequenceOf;

public class RespondListV2 extends SequenceOf {
	public RespondListV2() {
		setComponentClass(RespondV2.class);
		setMinimumSize(1);
	}

	public RespondListV2(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
