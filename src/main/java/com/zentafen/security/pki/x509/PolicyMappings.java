/*
 * Represents one mapping from an issuer-domain policy to a subject-domain policy as a sequence of
 * two policy identifiers.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;

public class PolicyMappings extends Sequence {
	private CertPolicyId mIssuerDomainPolicy;
	private CertPolicyId mSubjectDomainPolicy;

	/**
	 * The issuer policy is added first, so it is encoded and decoded before the subject policy.
	 */
	public PolicyMappings() {
		super();
		mIssuerDomainPolicy = new CertPolicyId();
		addComponent(mIssuerDomainPolicy);

		mSubjectDomainPolicy = new CertPolicyId();
		addComponent(mSubjectDomainPolicy);
	}

	public PolicyMappings(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public CertPolicyId getIssuerDomainPolicy() {
		return mIssuerDomainPolicy;
	}

	public CertPolicyId getSubjectDomainPolicy() {
		return mSubjectDomainPolicy;
	}

}
