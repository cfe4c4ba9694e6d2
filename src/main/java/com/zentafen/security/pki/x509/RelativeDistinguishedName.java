/*
 * Holds one relative distinguished name as a set of attribute type and value pairs, with a lookup
 * and two string forms built from the attribute abbreviations.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.pki.x520.Identifiers;

/**
 * RelativeDistinguishedName ::= SET OF AttributeTypeAndValue
 */

public class RelativeDistinguishedName extends SetOf {

    public RelativeDistinguishedName() {
        setComponentClass(AttributeTypeAndValue.class);
    }

    public RelativeDistinguishedName(String identifier) {
        this();
        setIdentifier(identifier);
    }

    public AttributeTypeAndValue getAttributeTypeAndValue(int index) {
        return (AttributeTypeAndValue) getComponent(index);
    }

    /**
     * Scans every attribute and overwrites the result on each match, so with repeated types the
     * last match wins; returns null if none match.
     */
    public String getAttributeValue(ObjectIdentifier attributeType) {
        String result = null;

        for (int i = 0; i < getComponentCount(); i++) {
            AttributeTypeAndValue attrib = getAttributeTypeAndValue(i);
            if (attributeType.equals(attrib.getAttributeType()))
                result = attrib.getAttributeValue().getActualValue();
        }

        return result;
    }

    /**
     * Prints pairs in stored order as abbreviation=value joined by "+", for example "CN=a+OU=b".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < getComponentCount(); i++) {
            if (i > 0)
                sb.append("+");
            AttributeTypeAndValue tav = getAttributeTypeAndValue(i);
            sb.append(Identifiers.getAbbreviation(tav.getAttributeType()));
            sb.append("=");
            sb.append(tav.getAttributeValue().getValue());
        }

        return sb.toString();
    }

    /**
     * Like toString, but joins pairs with " , " and writes the email attribute type as EMAIL
     * instead of its abbreviation.
     */
    public String toJavaRDNString() {

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < getComponentCount(); i++) {
            if (i > 0)
                sb.append(" , ");
            AttributeTypeAndValue tav = getAttributeTypeAndValue(i);
            if (Identifiers.rsaEmailAddr.equals(tav.getAttributeType()))
                sb.append("EMAIL");
            else
                sb.append(Identifiers.getAbbreviation(tav.getAttributeType()));
            sb.append("=");
            sb.append(tav.getAttributeValue().getValue());
        }
        return sb.toString();
    }



}
