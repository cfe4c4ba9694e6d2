/*
 * An OctetString subtype for PKCS#7 data content, optionally named by its identifier.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.OctetString;

public class Data
    extends OctetString {

    public Data () {
    }

    public Data (String tag) {
        this ();
        setIdentifier (tag);
    }
}
