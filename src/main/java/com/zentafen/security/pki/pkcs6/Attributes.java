/*
 * A SET OF pkcs9 AttributeTypeAndValue elements; the named constructor also sets the identifier.
 */
package com.zentafen.security.pki.pkcs6;

import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.pki.pkcs9.AttributeTypeAndValue;

public class Attributes extends SetOf {

    public Attributes() {
        setComponentClass(AttributeTypeAndValue.class);
    }

    public Attributes(String  identifier)
    {
        this();
        setIdentifier(identifier);
    }

}
