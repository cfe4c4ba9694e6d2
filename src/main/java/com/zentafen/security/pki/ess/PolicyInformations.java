/*
 * A sequence-of holding PolicyInformation elements with a minimum of one; SigningCertificate uses
 * it for its optional policies component.
 */
package com.zentafen.security.pki.ess;

import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x509.PolicyInformation;

public class PolicyInformations extends SequenceOf {
	public PolicyInformations() {
		setComponentClass(PolicyInformation.class);
		setMinimumSize(1);
	}

	public PolicyInformations(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
