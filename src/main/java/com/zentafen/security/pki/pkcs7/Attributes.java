/*
 * Holds a SET OF x501 Attribute and passes one shared type mapper to each attribute as it is
 * added, so decoded attribute values can be given concrete types.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.asn1.TypeMapper;
import com.zentafen.security.pki.x501.Attribute;

public class Attributes
    extends SetOf {
    private TypeMapper mTypeMapper;

    public Attributes () {
        this.setComponentClass (Attribute.class);
    }

    public Attributes (String tag) {
        this ();
        setIdentifier (tag);
    }

    public Attribute getAttribute (int index) {
        return (Attribute)getComponent (index);
    }

    public void setTypeMapper (TypeMapper typemapper) {
        mTypeMapper = typemapper;
    }

    /**
     * Only attributes added after setTypeMapper get the mapper; earlier ones keep whatever they
     * had.
     */
    public void addComponent (AsnObject object) {
        super.addComponent (object);
        Attribute attribute = (Attribute)object;
        attribute.setTypeMapper (mTypeMapper);
    }

    /**
     * Returns the first attribute whose type equals the OID, or null if none does; a null oid
     * throws, since equals is called on it.
     */
    public Attribute findAttribute (ObjectIdentifier oid) {
        for (int i = 0; i < getComponentCount (); i++) {
            Attribute actual = getAttribute (i);
            if (oid.equals (actual.getType ())) {
                return actual;
            }
        }
        return null;
    }
}
