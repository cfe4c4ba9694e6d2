package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x509.Attribute;

/**
 * Controls  ::= SEQUENCE OF Attribute 
 * <p>Title: com.zentafen.security.pki.acrmf.Controls</p>
 */

public class Controls extends SequenceOf {

    public Controls() {
        super();
        // Elements are typed as Attribute.
        setComponentClass(Attribute.class);
    }
    
    public Controls(String identifier) {
        this();
        setIdentifier(identifier);
    }
}
