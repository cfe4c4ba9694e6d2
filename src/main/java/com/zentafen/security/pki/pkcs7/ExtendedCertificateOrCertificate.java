/*
 * An ASN.1 CHOICE between a plain X.509 certificate and a PKCS#6 extended certificate. After
 * decoding, getActualCertificate yields the X.509 certificate from whichever alternative was
 * selected.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.pki.pkcs6.ExtendedCertificate;
import com.zentafen.security.pki.x509.Certificate;

public class ExtendedCertificateOrCertificate
    extends Choice {
    private Certificate mCertificate;
    private ExtendedCertificate mExtendedCertificate;

    public ExtendedCertificateOrCertificate () {
        mCertificate = new Certificate ("certificate");
        addComponent (mCertificate);
        mExtendedCertificate = new ExtendedCertificate ("extendedCertificate");
        // Tagging with context tag 0 lets a decoder tell the extended alternative apart from the
        // untagged plain certificate.
        mExtendedCertificate.setTag (AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, false);
        addComponent (mExtendedCertificate);
    }

    public ExtendedCertificateOrCertificate (String tag) {
        this ();
        setIdentifier (tag);
    }

    public Certificate getCertificate () {
        return mCertificate;
    }

    public ExtendedCertificate getExtendedCertificate () {
        return mExtendedCertificate;
    }

    /**
     * Compares by identity against the two component objects; it returns null when neither
     * alternative is selected.
     */
    public Certificate getActualCertificate () {
        if (getActual () == getCertificate ()) {
            return getCertificate ();
        }
        else if (getActual () == getExtendedCertificate ()) {
            return getExtendedCertificate ().getCertificate ();
        }
        else {
            return null;
        }
    }
}
