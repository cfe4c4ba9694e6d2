/*
 * An ObjectIdentifier subtype for a content type; the string constructor also sets the identifier.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.ObjectIdentifier;

public class ContentType
    extends ObjectIdentifier {

    public ContentType () {
    }

    public ContentType (String tag) {
        this ();
        setIdentifier (tag);
    }
}
