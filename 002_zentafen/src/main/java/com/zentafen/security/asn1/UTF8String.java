/*
 * Represents an ASN.1 UTF8String with universal tag 12, whose text goes through the Java UTF8
 * charset, and accepts every value without a check.
 */
package com.zentafen.security.asn1;

/**
 * <p>Title: com.zentafen.security.asn1.UTF8String</p>
 */
public class UTF8String extends AbstractCharacterString {

    public UTF8String() {
        super();
        setType(12);
    }

    /**
     * @param identifier
     */
    public UTF8String(String identifier) {
        this();
        setIdentifier(identifier);
    }

    protected String getCharacterEncoding() {
        // "UTF8" is the Java alias for the UTF-8 charset.
        return "UTF8";
    }

    /**
     * @param value
     * @return always true
     */
    protected boolean validateString(String value) {
        return true;
    }

}
