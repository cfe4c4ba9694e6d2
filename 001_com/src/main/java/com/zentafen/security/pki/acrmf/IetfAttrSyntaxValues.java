/*
 * An ASN.1 SEQUENCE OF IetfAttrSyntaxSingleValue elements with a minimum size of one, optionally
 * given an identifier after the default setup.
 */
package com.zentafen.security.pki.acrmf;

public class IetfAttrSyntaxValues extends com.zentafen.security.asn1.SequenceOf
{

public IetfAttrSyntaxValues()
{

    setComponentClass(com.zentafen.security.pki.acrmf.IetfAttrSyntaxSingleValue.class);
    setMinimumSize(1);
}

public IetfAttrSyntaxValues(String identifier)
{
    this();
    setIdentifier(identifier);
}
}
