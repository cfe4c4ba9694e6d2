/*
 * An AlgorithmIdentifier subtype for a digest algorithm; the string constructor also sets the
 * identifier.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.pki.x509.AlgorithmIdentifier;

public class DigestAlgorithmIdentifier
    extends AlgorithmIdentifier {

    public DigestAlgorithmIdentifier () {
    }

    public DigestAlgorithmIdentifier (String tag) {
        this ();
        setIdentifier (tag);
    }
}
