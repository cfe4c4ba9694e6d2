/*
 * A SET OF ExtendedCertificateOrCertificate elements for the PKCS #7 certificates field. Both
 * constructors fix the element class, the named one also sets the identifier, and the accessor
 * casts the element at an index back to ExtendedCertificateOrCertificate.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.SetOf;

public class ExtendedCertificatesAndCertificates
    extends SetOf
{
    /**
     * Creates a new ExtendedCertificatesAndCertificates object.
     */
    public ExtendedCertificatesAndCertificates()
    {
        setComponentClass(ExtendedCertificateOrCertificate.class);
    }

    /**
     * Creates a new ExtendedCertificatesAndCertificates object.
     */
    public ExtendedCertificatesAndCertificates(String identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public ExtendedCertificateOrCertificate getExtendedCertificateOrCertificate(
        int index)
    {
        return (ExtendedCertificateOrCertificate) getComponent(index);
    }

}
