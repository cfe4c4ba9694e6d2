/*
 * Models one revoked-certificate entry of a CRL as an ASN.1 sequence of the certificate's serial
 * number followed by its revocation time. The getters hand out the live component objects, so
 * callers fill or read them in place.
 */
package com.zentafen.security.pki.pem2;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.UTCTime;
import com.zentafen.security.pki.x509.CertificateSerialNumber;

public class CRLEntry extends Sequence {
    private CertificateSerialNumber mUserCertificate;
    private UTCTime mRevocationDate;

    public CRLEntry() {
        mUserCertificate = new CertificateSerialNumber("userCertificate");
        addComponent(mUserCertificate);
        mRevocationDate = new UTCTime("revocationDate");
        addComponent(mRevocationDate);
    }

    public CRLEntry(String id_) {
        this();
        setIdentifier(id_);
    }

    public CertificateSerialNumber getUserCertificate() {
        return mUserCertificate;
    }

    public UTCTime getRevocationDate() {
        return mRevocationDate;
    }
}
