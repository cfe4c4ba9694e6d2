/*
 * A sequence-of whose elements are ESSCertID instances and which must hold at least one element.
 */
package com.zentafen.security.pki.ess;

import com.zentafen.security.asn1.SequenceOf;

public class ESSCertIDs extends SequenceOf {
	public ESSCertIDs() {
		setComponentClass(ESSCertID.class);
		setMinimumSize(1);
	}

	public ESSCertIDs(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
