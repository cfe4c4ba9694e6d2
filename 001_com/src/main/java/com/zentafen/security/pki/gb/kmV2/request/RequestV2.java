package com.zentafen.security.pki.gb.kmV2.request;

import com.zentafen.security.asn1.Choice;
import com.zentafen.security.pki.gb.km.request.ApplyKeyReq;
import com.zentafen.security.pki.gb.km.request.RestoreKeyReq;
import com.zentafen.security.pki.gb.km.request.RevokeKeyReq;

public class RequestV2 extends Choice {

	public RequestV2() {
		addComponent(applykeyreq);
		addComponent(restorekeyreq);
		addComponent(revokekeyreq);
	}

	public RequestV2(String identifier) {
		this();
		setIdentifier(identifier);
	}

	private ApplyKeyReq applykeyreq = new ApplyKeyReq("applykeyreq");
	private RestoreKeyReq restorekeyreq = new RestoreKeyReq("restorekeyreq");

	private RevokeKeyReq revokekeyreq = new RevokeKeyReq("cancelkeyreq");

	{
		// Java runs field initializers and this block before the constructor body, so each
		// alternative is created and tagged before addComponent. Tag numbers 0, 1 and 2 tell the
		// choices apart.
		applykeyreq.setTag(128, 0, 1, true);
		restorekeyreq.setTag(128, 1, 1, true);
		revokekeyreq.setTag(128, 2, 1, true);
	}

	/**
	 * @return the applykeyreq
	 */
	public ApplyKeyReq getApplykeyreq() {
		return applykeyreq;
	}

	/**
	 * @return the restorekeyreq
	 */
	public RestoreKeyReq getRestorekeyreq() {
		return restorekeyreq;
	}

	/**
	 * @return the revokekeyreq
	 */
	public RevokeKeyReq getRevokekeyreq() {
		return revokekeyreq;
	}

}
