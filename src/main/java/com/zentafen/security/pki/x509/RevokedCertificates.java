/*
 * Lists revoked certificate entries as a sequence of RevokedCertificate.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.SequenceOf;

/**
 * RevokedCertificates ::= SEQUENCE OF RevokedCertificate
 */

public class RevokedCertificates extends SequenceOf {

    public RevokedCertificates() {
        setComponentClass(RevokedCertificate.class);

        // The list is declared to need at least one entry.
        setMinimumSize(1);
    }

    public RevokedCertificates(String identifier) {
        this();
        setIdentifier(identifier);
    }

}
