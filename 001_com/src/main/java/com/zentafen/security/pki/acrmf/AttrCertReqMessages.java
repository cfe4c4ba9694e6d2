/*
 * Declares a sequence-of type whose elements are AttrCertReqMsg objects and which requires at
 * least one element.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.SequenceOf;

public class AttrCertReqMessages extends SequenceOf {

	public AttrCertReqMessages() {
		setComponentClass(AttrCertReqMsg.class);
		setMinimumSize(1);
	}

	public AttrCertReqMessages(String identifier) {
		this();
		setIdentifier(identifier);
	}

}
