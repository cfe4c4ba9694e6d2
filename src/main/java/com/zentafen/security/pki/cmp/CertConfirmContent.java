/*
 * An ASN.1 SEQUENCE OF CertStatus entries; the identifier constructor runs the default one first
 * so the element class is always set.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.SequenceOf;

public class CertConfirmContent extends SequenceOf
{
    /**
     *        Default Constructor
     */
    public CertConfirmContent()
    {
        setComponentClass(com.zentafen.security.pki.cmp.CertStatus.class);
    }


    /**
     *        Constructor
     */
    public CertConfirmContent(String identifier)
    {
        this();

        setIdentifier(identifier);
    }
}
