/*
 * Represents an ASN.1 T61String with universal tag 20, whose characters are converted through the
 * GBK charset.
 */
package com.zentafen.security.asn1;

/**
 * <p>Title: com.zentafen.security.asn1.T61String</p>
 */
public class T61String extends AbstractCharacterString {

    public T61String() {
        super();
        setType(20);
    }

    /**
     * @param identifier
     */
    public T61String(String identifier) {
        this();
        setIdentifier(identifier);
    }

    protected String getCharacterEncoding() {
      // The returned name is the Java charset used for this string's characters.
      return "GBK";
    }

    /**
     * @param value
     * @return always true
     */
    protected boolean validateString(String value) {
        // Every value passes, so no character restriction applies.
        return true;
    }
}
