/*
 * Holds the start and end of a private key's usage period as two GeneralizedTime fields in a
 * sequence.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.GeneralizedTime;
import com.zentafen.security.asn1.Sequence;

public class PrivateKeyUsagePeriod extends Sequence {
	private GeneralizedTime notBefore;
	private GeneralizedTime notAfter;

	public PrivateKeyUsagePeriod() {
		super();
		notBefore = new GeneralizedTime("notBefore");
		// Implicit context tags 0 and 1 replace the GeneralizedTime tag, so the two times are told
		// apart by tag number; changing either number changes the encoding.
		notBefore.setTag(AsnObject.CONTEXT, 0x00, AsnObject.IMPLICIT, true);
		addComponent(notBefore);

		notAfter = new GeneralizedTime("notAfter");
		notAfter.setTag(AsnObject.CONTEXT, 0x01, AsnObject.IMPLICIT, true);
		addComponent(notAfter);
	}

	public PrivateKeyUsagePeriod(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public GeneralizedTime getNotBefore() {
		return notBefore;
	}

	public GeneralizedTime getNotAfter() {
		return notAfter;
	}

}
