/*
 * An OctetString subtype holding encrypted content bytes, named by the optional constructor
 * argument.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.OctetString;

public class EncryptedContent
    extends OctetString {

    public EncryptedContent () {
    }

    public EncryptedContent (String name) {
        this ();
        setIdentifier (name);
    }
}
