package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.asn1.TypeMapper;
import com.zentafen.security.pki.x501.Attribute;

/**
 * A SET OF x501 attributes. Each attribute added here receives the type mapper held at the moment
 * it is added.
 */
public class Attributes
    extends SetOf
{
    private TypeMapper mTypeMapper;

    /**
     * Creates a new Attributes object.
     */
    public Attributes()
    {
        setComponentClass(Attribute.class);
    }

    /**
     * Creates a new Attributes object.
     */
    public Attributes(String  identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public Attribute getAttribute(int index)
    {
        return (Attribute)getComponent(index);
    }

    /**
     * Only attributes added after this call get the new mapper. Attributes already in the set keep
     * the one they were given.
     */
    public void setTypeMapper(TypeMapper mapper)
    {
        mTypeMapper = mapper;
    }      

    /**
     * Adds the attribute and hands it the current type mapper.
     */
    public void addComponent(AsnObject component)
    {
        super.addComponent(component);
        // A component that is not an Attribute throws ClassCastException here, after the super
        // call has already stored it.
        Attribute attribute = (Attribute)component;
        attribute.setTypeMapper(mTypeMapper);
    }

    /**
     * Returns the first attribute of the given type, or null if there is none.
     */
    public Attribute findAttribute(ObjectIdentifier oid)
    {
        for (int i = 0; i < getComponentCount(); i++) {
            Attribute attribute = getAttribute(i);
            // A null oid throws NullPointerException unless the set is empty.
            if (oid.equals(attribute.getType()))
                return(attribute);
        }
        return(null);
    }
}
