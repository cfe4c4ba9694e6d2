package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.SequenceOf;

/**
 * <p>Title: com.zentafen.security.pki.acrmf.AttrCertReqMessages</p>
 */
public class AttrCertReqMessages extends SequenceOf {

    static Class attrCertReqMsgClass;


    public AttrCertReqMessages() {
        super();
        // The element class is resolved once and cached in a static field, so every element is
        // decoded as AttrCertReqMsg.
        setComponentClass(attrCertReqMsgClass == null?
            (attrCertReqMsgClass = loadClass("com.zentafen.security.pki.acrmf.AttrCertReqMsg")) :
            attrCertReqMsgClass);
        // At least one message is required.
        setMinimumSize(1);
    }
    
    public AttrCertReqMessages(String identifier) {
        this();
        setIdentifier(identifier);
    }
   
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        } 
    }
}
