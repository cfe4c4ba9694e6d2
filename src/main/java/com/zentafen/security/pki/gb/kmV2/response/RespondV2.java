/*
 * A choice of four response alternatives (apply, restore, revoke, or an error package), each
 * marked with an implicit context tag from [0] to [3].
 */
package com.zentafen.security.pki.gb.kmV2.response;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.pki.gb.km.response.RetKeyRespond;
import com.zentafen.security.pki.gb.km.response.RevokeKeyRespond;

public class RespondV2 extends Choice {

	public RespondV2() {
		this.addComponent(applyKeyRespond);
		this.addComponent(restoreKeyRespond);
		this.addComponent(revokeKeyRespond);
		this.addComponent(errorPkgRepond);
	}

	public RespondV2(String identifier) {
		this();
		this.setIdentifier(identifier);
	}

	/**
	 * These initializers and the tagging block run before the constructor body, so the components
	 * it adds are already built and tagged.
	 */
	private RetKeyRespond applyKeyRespond = new RetKeyRespond("applyKeyRespond");

	private RetKeyRespond restoreKeyRespond = new RetKeyRespond(
			"restoreKeyRespond");
	private RevokeKeyRespond revokeKeyRespond = new RevokeKeyRespond(
			"revokeKeyRespond");

	private ErrorPkgRespondV2 errorPkgRepond = new ErrorPkgRespondV2(
			"errorPkgRepond");

	{
		// applyKeyRespond and restoreKeyRespond share the RetKeyRespond type, so only tags [0] and
		// [1] tell them apart; implicit tag [3] on the error package takes the place of its
		// sequence tag.
		applyKeyRespond.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
		restoreKeyRespond.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
		revokeKeyRespond.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, true);
		errorPkgRepond.setTag(AsnObject.CONTEXT, 3, AsnObject.IMPLICIT, true);
	}

	/**
	 * @return the applyKeyRespond
	 */
	public RetKeyRespond getApplyKeyRespond() {
		return applyKeyRespond;
	}

	/**
	 * @return the restoreKeyRespond
	 */
	public RetKeyRespond getRestoreKeyRespond() {
		return restoreKeyRespond;
	}

	/**
	 * @return the revokeKeyRespond
	 */
	public RevokeKeyRespond getRevokeKeyRespond() {
		return revokeKeyRespond;
	}

	public ErrorPkgRespondV2 getErrorPkgRepond() {
		return errorPkgRepond;
	}

}
