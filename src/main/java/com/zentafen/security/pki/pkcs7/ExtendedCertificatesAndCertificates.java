/*
 * Holds a set whose elements are each a choice between a certificate and an extended certificate,
 * with ExtendedCertificateOrCertificate registered as the element class.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.SetOf;

public class ExtendedCertificatesAndCertificates
    extends SetOf {

    public ExtendedCertificatesAndCertificates () {
        this.setComponentClass (ExtendedCertificateOrCertificate.class);
    }

    public ExtendedCertificatesAndCertificates (String tag) {
        // Chaining to the default constructor ensures the element class is set before the
        // identifier.
        this ();
        setIdentifier (tag);
    }

    /**
     * Elements are cast, so each one must be this choice type.
     */
    public ExtendedCertificateOrCertificate getExtendedCertificateOrCertificate (int i) {
        return (ExtendedCertificateOrCertificate)getComponent (i);
    }
}
