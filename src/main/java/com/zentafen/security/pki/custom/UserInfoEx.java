package com.zentafen.security.pki.custom;

public class UserInfoEx extends com.zentafen.security.asn1.SequenceOf {

    // constructers
    public UserInfoEx() {
		// The list must hold at least one AttributeTypeAndValue.
		setComponentClass(AttributeTypeAndValue.class);
		setMinimumSize(1);
    }

    public UserInfoEx(String id) {
    	this();
		setIdentifier(id);
    }
}
