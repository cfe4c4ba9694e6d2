/*
 * Models a sequence of a non-empty ESSCertID list, certs, followed by a non-empty policy list,
 * policies, which is the only component marked optional.
 */
package com.zentafen.security.pki.ess;

import com.zentafen.security.asn1.Sequence;

public class SigningCertificate extends Sequence {
	private ESSCertIDs m_certs;
	private PolicyInformations m_policies;

	public SigningCertificate() {
		m_certs = new ESSCertIDs("certs");
		addComponent(m_certs);
		m_policies = new PolicyInformations("policies");
		m_policies.setOptional(true);
		addComponent(m_policies);
	}

	public SigningCertificate(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
