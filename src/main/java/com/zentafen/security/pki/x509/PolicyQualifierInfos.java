/*
 * A sequence-of list of policy qualifier entries.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.SequenceOf;

public class PolicyQualifierInfos extends SequenceOf {


	public  PolicyQualifierInfos() {
		super();

		setComponentClass(PolicyQualifierInfo.class);

		// The list is declared to need at least one entry.
		setMinimumSize(1);
	}

	public PolicyQualifierInfos(String identifier) {
		this();
		setIdentifier(identifier);
	}

}
