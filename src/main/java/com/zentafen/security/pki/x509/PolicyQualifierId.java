/*
 * Gives a distinct type name to an object identifier used as a policy qualifier's identifier, with
 * no added behaviour.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;

public class PolicyQualifierId extends ObjectIdentifier {

	public PolicyQualifierId() {
		super();
	}

	public PolicyQualifierId(String identifier) {
		this();
		setIdentifier(identifier);

	}

}
