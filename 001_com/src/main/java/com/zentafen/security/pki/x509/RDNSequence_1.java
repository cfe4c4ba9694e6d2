/*
 * Holds a distinguished name as an ordered list of relative distinguished names, with lookups, a
 * reversed string form and a way to append single-valued entries. Lookups return only the first
 * match, and each entry added through addRDN is stored as a PrintableString.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x520.Identifiers;

import java.io.Serializable;

public class RDNSequence_1 extends SequenceOf implements Serializable {

    public RDNSequence_1() {
        setComponentClass(RelativeDistinguishedName.class);
    }

    public RDNSequence_1(String identifier) {
        this();
        setIdentifier(identifier);
    }

    public RelativeDistinguishedName getRelativeDistinguishedName(int index) {
        return (RelativeDistinguishedName) getComponent(index);
    }

    /**
     * Asks each RDN in stored order and returns the first non-null value, so later RDNs with the
     * same type are ignored; returns null when none match or the list is empty.
     */
    public String getAttributeValue(ObjectIdentifier attributeType) {
        for (int i = 0; i < getComponentCount(); i++) {
            String attributeValue =
                    getRelativeDistinguishedName(i).getAttributeValue(attributeType);
            if (attributeValue != null)
                return attributeValue;
        }
        return null;
    }

    /**
     * Prints RDNs from last to first, joined by ", "; with stored RDNs C, O, CN this gives
     * "CN=..., O=..., C=...".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();

        for (int i = getComponentCount() - 1; i >= 0; i--) {
            if (i < getComponentCount() - 1)
                sb.append(", ");
            sb.append(getComponent(i).toString());
        }

        return sb.toString();
    }

    /**
     * Checks only the first attribute of each RDN and resolves the name to an identifier on every
     * pass; returns the first match's value cast to String, or null.
     */
    public String getRDNValue(String name) {
        for (int i = 0; i < getComponentCount(); i++) {
            RelativeDistinguishedName rdn = (RelativeDistinguishedName) getComponent(i);
            AttributeTypeAndValue typeAndValue =
                    (AttributeTypeAndValue) rdn.getComponent(0);


            ObjectIdentifier oid =
                    Identifiers.getIdentifier(name);
            if (typeAndValue.getAttributeType().equals(oid))
                return (String) typeAndValue.getAttributeValue().getActual().getValue();
        }

        return null;
    }

    /**
     * Builds a one-attribute RDN whose type comes from the name's identifier and whose value is
     * always a PrintableString, then appends it at the end of the list.
     */
    public void addRDN(String name, String value) {
        RelativeDistinguishedName rdn = new RelativeDistinguishedName(name + "RDN");
        AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue(name + "TypeAndValue");

        typeAndValue.getAttributeType().copy(Identifiers.getIdentifier(name));
        typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getPrintableString());
        typeAndValue.getAttributeValue().getPrintableString().setValue(value);

        rdn.addComponent(typeAndValue,AttributeTypeAndValue.class);

        addComponent(rdn,RelativeDistinguishedName.class);
    }

}
