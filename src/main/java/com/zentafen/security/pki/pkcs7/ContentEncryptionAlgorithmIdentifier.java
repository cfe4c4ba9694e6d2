/*
 * An AlgorithmIdentifier subtype for the content encryption algorithm; the string constructor also
 * sets the identifier.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.pki.x509.AlgorithmIdentifier;

public class ContentEncryptionAlgorithmIdentifier
    extends AlgorithmIdentifier {

    public ContentEncryptionAlgorithmIdentifier () {
    }

    public ContentEncryptionAlgorithmIdentifier (String tag) {
        this ();
        setIdentifier (tag);
    }
}
