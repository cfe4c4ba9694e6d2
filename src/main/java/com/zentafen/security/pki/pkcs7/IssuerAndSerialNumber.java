/*
 * A sequence of an X.501 issuer Name followed by a certificate serial number, added in encode
 * order. Together they identify one certificate; the getters return the live components.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.Name;

public class IssuerAndSerialNumber
    extends Sequence {
    Name mIssuer;
    CertificateSerialNumber mSerialNumber;

    public IssuerAndSerialNumber () {
        mIssuer = new Name ("issuer");
        addComponent (mIssuer);
        mSerialNumber = new CertificateSerialNumber ("serialNumber");
        addComponent (mSerialNumber);
    }

    public IssuerAndSerialNumber (String tag) {
        this ();
        setIdentifier (tag);
    }

    public Name getIssuer () {
        return mIssuer;
    }

    public CertificateSerialNumber getSerialNumber () {
        return mSerialNumber;
    }
}
