/*
 * List type that builds its elements as RequestV2 choices and requires at least one entry.
 */
package com.zentafen.security.pki.gb.kmV2.request;

import com.zentafen.security.asn1.SequenceOf;

public class RequestListV2 extends SequenceOf {
	public RequestListV2() {
		setComponentClass(RequestV2.class);
		setMinimumSize(1);
	}

	public RequestListV2(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
