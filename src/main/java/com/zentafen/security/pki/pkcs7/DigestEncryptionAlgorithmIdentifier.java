package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.pki.x509.AlgorithmIdentifier;

/**
 * AlgorithmIdentifier typed for the algorithm that encrypts the signer's digest.
 */
public class DigestEncryptionAlgorithmIdentifier
    extends AlgorithmIdentifier {

    public DigestEncryptionAlgorithmIdentifier () {
    }

    public DigestEncryptionAlgorithmIdentifier (String tag) {
        this ();
        setIdentifier (tag);
    }
}
