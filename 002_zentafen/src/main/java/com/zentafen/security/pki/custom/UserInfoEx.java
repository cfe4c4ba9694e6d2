package com.zentafen.security.pki.custom;

public class UserInfoEx extends com.zentafen.security.asn1.SequenceOf {

    // constructers
    public UserInfoEx() {
		// The element class is resolved once and cached in a static field. The list must hold at
		// least one AttributeTypeAndValue.
		setComponentClass(attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = loadClass("com.zentafen.security.pki.custom.AttributeTypeAndValue")) : attributeTypeAndValueClass);
		setMinimumSize(1);
    }

    public UserInfoEx(String id) {
    	this();
		setIdentifier(id);
    }

    static Class loadClass(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		// A missing class surfaces as an unchecked NoClassDefFoundError.
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }

    static Class attributeTypeAndValueClass;    
}
