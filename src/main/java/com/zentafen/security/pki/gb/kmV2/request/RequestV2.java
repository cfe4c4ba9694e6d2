/*
 * A choice among three key request alternatives, each marked with its own implicit context tag:
 * applykeyreq [0], restorekeyreq [1], revokekeyreq [2].
 */
package com.zentafen.security.pki.gb.kmV2.request;

import com.zentafen.security.asn1.AsnObject;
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

	/**
	 * Field initializers and the tagging block below run before the constructor body even though
	 * they appear after it, so addComponent never receives null.
	 */
	private ApplyKeyReq applykeyreq = new ApplyKeyReq("applykeyreq");
	private RestoreKeyReq restorekeyreq = new RestoreKeyReq("restorekeyreq");

	private RevokeKeyReq revokekeyreq = new RevokeKeyReq("cancelkeyreq");

	{
		// Implicit tagging takes the place of each alternative's own tag, so these numbers are
		// what separates the three alternatives in the encoding.
		applykeyreq.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
		restorekeyreq.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
		revokekeyreq.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, true);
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
