package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.SetOf;

public class ExtendedCertificatesAndCertificates
    extends SetOf {
    /**
     * Looked up by name on first construction and then reused by every instance.
     */
    static Class extendedCertificateOrCertificateClass = null;

    public ExtendedCertificatesAndCertificates () {
        this.setComponentClass (
            extendedCertificateOrCertificateClass != null
                ? extendedCertificateOrCertificateClass : (
                    extendedCertificateOrCertificateClass = classForName (
                        "com.zentafen.security.pki.pkcs7.ExtendedCertificateOrCertificate")));
    }

    public ExtendedCertificatesAndCertificates (String tag) {
        this ();
        setIdentifier (tag);
    }

    /**
     * Elements are cast, so each one must be this choice type.
     */
    public ExtendedCertificateOrCertificate getExtendedCertificateOrCertificate (int i) {
        return (ExtendedCertificateOrCertificate)getComponent (i);
    }

    /**
     * ClassNotFoundException becomes NoClassDefFoundError, so constructors declare no checked
     * exception.
     */
    static Class classForName (String s) {
        try {
            return Class.forName (s);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError (ex.getMessage ());
        }
    }
}
