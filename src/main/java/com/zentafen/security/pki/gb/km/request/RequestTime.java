package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.GeneralizedTime;

///<summary>申请时间</summary>|
public class RequestTime extends GeneralizedTime{
	/**
    Constructor.
    */
	public RequestTime() {
		
		
	}

	/**
    Constructor allowing specification of the identifier. 

    @param identifier identifier for this component
    */
	public RequestTime(String identifier) {
		// Adds no state; only the identifier distinguishes it from a plain GeneralizedTime.
		this();
		setIdentifier(identifier);
	}
}
