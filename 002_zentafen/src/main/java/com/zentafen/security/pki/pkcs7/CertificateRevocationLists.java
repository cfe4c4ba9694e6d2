package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.pki.pem2.CertificateRevocationList;

public class CertificateRevocationLists extends SetOf {
    /**
     * Resolved on first construction and then reused. A concurrent first use only repeats the
     * lookup.
     */
    static Class crlClass = null;

    public CertificateRevocationLists () {
        this.setComponentClass (
            crlClass != null ? crlClass : (
                crlClass = classForName (
                    "com.zentafen.security.pki.pem2.CertificateRevocationList")));
    }

    public CertificateRevocationLists (String tag) {
        this ();
        setIdentifier (tag);
    }

    public CertificateRevocationList getCrl (int i) {
        return (CertificateRevocationList)getComponent (i);
    }

    /**
     * A missing class becomes an Error, so constructors need no throws clause.
     */
    static Class classForName (String s) {
        try {
            return Class.forName (s);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError (ex.getMessage ());
        }
    }
}
