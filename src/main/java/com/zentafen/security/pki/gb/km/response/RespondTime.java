/*
 * Response time encoded as an ASN.1 GeneralizedTime, optionally named by an identifier.
 */
package com.zentafen.security.pki.gb.km.response;

import com.zentafen.security.asn1.GeneralizedTime;

/**
 * 回复时间
 * 
 */
public class RespondTime extends GeneralizedTime {
	public RespondTime() {
	}

	public RespondTime(String identifier) {
		this();
		setIdentifier(identifier);
	}
}
