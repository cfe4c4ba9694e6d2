/*
 * An AsnInteger subtype for a version number, named by the optional constructor argument.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnInteger;

public class Version
    extends AsnInteger {

    public Version () {
    }

    public Version (String tag) {
        this ();
        setIdentifier (tag);
    }
}
