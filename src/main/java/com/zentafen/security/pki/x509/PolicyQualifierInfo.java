/*
 * Pairs a policy qualifier identifier with the qualifier value, which is a choice between a CPS
 * URI and a user notice.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;

public class PolicyQualifierInfo extends Sequence {
	private PolicyQualifierId policyQualifierId;
	private Qualifier qualifier;

	/**
	 * The identifier is added before the qualifier, which fixes their order in the encoding.
	 */
	public PolicyQualifierInfo() {
		super();
		policyQualifierId = new PolicyQualifierId("policyQualifierId");
		addComponent(policyQualifierId);

		qualifier = new Qualifier("qualifier");
		addComponent(qualifier);
	}

	public PolicyQualifierInfo(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public PolicyQualifierId getPolicyQualifierId() {
		return policyQualifierId;
	}

	public Qualifier getQualifier() {
		return qualifier;
	}

}
