/*
 * A SET OF CertificateRevocationList elements for the PKCS #7 CRL field. Both constructors fix the
 * element class, the named one also sets the identifier, and getCrl casts the element at an index
 * back to CertificateRevocationList.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.pki.pem2.CertificateRevocationList;

public class CertificateRevocationLists
    extends SetOf
{
    /**
     * Creates a new CertificateRevocationLists object.
     */
    public CertificateRevocationLists()
    {
        setComponentClass(CertificateRevocationList.class);
    }

    /**
     * Creates a new CertificateRevocationLists object.
     */
    public CertificateRevocationLists(String  identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public CertificateRevocationList getCrl(int index)
    {
        return (CertificateRevocationList)getComponent(index);
    }

}
