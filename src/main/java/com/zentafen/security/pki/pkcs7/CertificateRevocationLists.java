/*
 * Holds a set of certificate revocation lists, registering CertificateRevocationList as the
 * element class in the constructor. SignedData uses it for its crls component.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.pki.pem2.CertificateRevocationList;

public class CertificateRevocationLists extends SetOf {

    public CertificateRevocationLists () {
        this.setComponentClass (CertificateRevocationList.class);
    }

    public CertificateRevocationLists (String tag) {
        this ();
        setIdentifier (tag);
    }

    public CertificateRevocationList getCrl (int i) {
        // The cast throws ClassCastException if element i is not a CertificateRevocationList.
        return (CertificateRevocationList)getComponent (i);
    }
}
