/*
 * An OctetString subtype holding the encrypted digest, named by the optional constructor argument.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.OctetString;

public class EncryptedDigest
    extends OctetString {

    public EncryptedDigest () {
    }

    public EncryptedDigest (String tag) {
        this ();
        setIdentifier (tag);
    }
}
