package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.GeneralizedTime;
import com.zentafen.security.asn1.Sequence;

public class PrivateKeyUsagePeriod extends Sequence {
	private GeneralizedTime notBefore;
	private GeneralizedTime notAfter;

	/**
	 * notBefore and notAfter are both GeneralizedTime, so their differing tags tell them apart.
	 * The order here is encoding order.
	 */
	public PrivateKeyUsagePeriod() {
		super();
		notBefore = new GeneralizedTime("notBefore");
		notBefore.setTag(0x80, 0x00, 0x01, true);
		addComponent(notBefore);

		notAfter = new GeneralizedTime("notAfter");
		notAfter.setTag(0x80, 0x01, 0x01, true);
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
