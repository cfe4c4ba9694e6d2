package com.zentafen.security.pki.gb.km.request;

import com.zentafen.security.asn1.AsnInteger;

///<summary>产生的对称密钥的密钥长度</summary>|
public class AppKeyLen extends AsnInteger {

	/**
    Constructor. 
    */
	public AppKeyLen() {
	}

	/**
    Constructor allowing specification of the identifier. 

    @param identifier identifier for this component
    */
	public AppKeyLen(String identifier) {
		// Delegates to the no-argument constructor so shared setup runs before the identifier is
		// set.
		this();
		setIdentifier(identifier);
	}
}
