package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.SequenceOf;

/**
 * Controls  ::= SEQUENCE OF Attribute 
 * <p>Title: com.zentafen.security.pki.acrmf.Controls</p>
 */

public class Controls extends SequenceOf {

    static Class attributeClass;

    public Controls() {
        super();
        // Elements are typed as Attribute; the class is resolved once and cached.
        setComponentClass(attributeClass == null ? 
                          (attributeClass = loadClass("com.zentafen.security.pki.x509.Attribute")) : attributeClass);
    }
    
    public Controls(String identifier) {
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
