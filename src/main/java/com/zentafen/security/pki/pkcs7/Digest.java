/*
 * An OctetString subtype holding a digest value; the string constructor sets its identifier.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.OctetString;

public class Digest
    extends OctetString {

    public Digest () {
    }

    public Digest (String name) {
        this ();
        setIdentifier (name);
    }
}
