package com.zentafen.security.pki.gb.kmV2.response;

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

	private RetKeyRespond applyKeyRespond = new RetKeyRespond("applyKeyRespond");

	private RetKeyRespond restoreKeyRespond = new RetKeyRespond(
			"restoreKeyRespond");
	private RevokeKeyRespond revokeKeyRespond = new RevokeKeyRespond(
			"revokeKeyRespond");

	private ErrorPkgRespondV2 errorPkgRepond = new ErrorPkgRespondV2(
			"errorPkgRepond");

	{
		// Field initializers and this block run before the constructor body, so each alternative
		// is tagged before it is added. applyKeyRespond and restoreKeyRespond share the type
		// RetKeyRespond, so only tag numbers 0 and 1 separate them. Renumbering changes the
		// encoding.
		applyKeyRespond.setTag(128, 0, 1, true);
		restoreKeyRespond.setTag(128, 1, 1, true);
		revokeKeyRespond.setTag(128, 2, 1, true);
		errorPkgRepond.setTag(128, 3, 1, true);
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
