/*
 * A choice between a CPS URI and a user notice; the getters return each alternative, and
 * getActualValue reads whichever one is selected.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Choice;

public class Qualifier extends Choice {
	private CPSuri cPSuri;
	private UserNotice userNotice;

	public Qualifier() {
		super();
		cPSuri = new CPSuri("cPSuri");
		addComponent(cPSuri);

		userNotice = new UserNotice("userNotice");
		addComponent(userNotice);
	}

	public Qualifier(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * Casts the selected alternative's value to String, so call it only after an alternative has
	 * been set or decoded.
	 */
	public String getActualValue() {
		return (String) getActual().getValue();
	}

	public CPSuri getCPSuri() {
		return cPSuri;
	}

	public UserNotice getUserNotice() {
		return userNotice;
	}
}
