package com.zentafen.security.asn1;

import java.util.Vector;

/**
 * Convenience base class for Asn.1 data types that involve other Asn.1
 * data types. The existing derived classes are SET (and SET OF) and SEQUENCE
 * (and SEQUENCE OF).
 **/
public abstract class AbstractStructuredObject extends AbstractConstructedObject
{
    /** @return a string indicating the number of components in this type. */
    public String toString()
    {
        // Only the number of components is shown, not their values.
        return getComponentCount() + " components";
    }

    // ////////////////////////////////////
    // / Here we override values
    // ////////////////////////////////////

    /**
     * You cannot call getValue() on a structured type because structured types
     * can have multiple values.
     *
     * @throws UnsupportedOperationException
     *             when called.
     */
    public Object getValue()
    {
        try {
            // The exception is created and caught only so that a stack trace showing the caller is
            // printed before the UnsupportedOperationException is thrown.
            throw new Exception();
        } catch (Exception e) {

            e.printStackTrace();
            throw new UnsupportedOperationException(
                    "cannot getValue() on a structured type.");
        }
    }

    /**
     * You cannot call setValue() on a structured type because structured types
     * can have multiple values.
     *
     * @throws UnsupportedOperationException
     *             when called.
     */
    public void setValue(Object newValue)
    {
        throw new UnsupportedOperationException(
                "cannot setValue() on a structured type.");
    }

    /**
     * There is no such thing as a default value for a structured type.
     * Individual components can have default values through setDefaultValue()
     * on that component.
     */
    public Object getDefaultValue()
    {
        throw new UnsupportedOperationException(
                "cannot getDefaultValue() on a structured type.");
    }

    /**
     * There is no such thing as a default value for a structured type.
     * Individual components can have default values through setDefaultValue()
     * on that component.
     */
    public void setDefaultValue(Object newDefaultValue)
    {
        throw new UnsupportedOperationException(
                "cannot setDefaultValue() on a structured type.");
    }

    // ////////////////////////////
    // / functional comparison methods:

    public boolean equals(Object rhs)
    {
        // Equal means the same copyable class, the same component count and pairwise equal
        // components in the same order. A SET holding equal components in another order therefore
        // compares unequal.
        if (this.getCopyableClass().isInstance(rhs)) {
            AbstractStructuredObject rhsStructured = (AbstractStructuredObject) rhs;
            if (getComponentCount() == rhsStructured.getComponentCount()) {
                for (int i = 0; i < getComponentCount(); i++)
                    if (!getComponent(i).equals(rhsStructured.getComponent(i)))
                        return false;
                return true;
            }
        }
        return false;
    }

    /**
     * The values are copied into the components this object already holds. getComponent(i) is
     * called on this object for every index of rhs. If rhs is not of the copyable class, this
     * object is left unchanged.
     */
    public void copy(AsnObject rhs)
    {
        if (getCopyableClass().isInstance(rhs)) {
            AbstractStructuredObject rhsStructured = (AbstractStructuredObject) rhs;
            for (int i = 0; i < rhsStructured.getComponentCount(); i++) {
                getComponent(i).copy(rhsStructured.getComponent(i));
            }
        }
    }

    /**
     * overloads AsnObject#copy(AsnObject rhs) to work with SEQUENCE/SET OF.
     * The existing components are cleared and a new instance of
     * componentClass is created for each component of rhs.
     *
     * @param componentClass
     *            the base class to use to create each instance in the sequence
     *            of.
     */
    public void copy(AsnObject rhs, Class componentClass)
    {
        if (getCopyableClass().isInstance(rhs)) {
            AbstractStructuredObject rhsStructured = (AbstractStructuredObject) rhs;

            try {
                // The components are cleared before the loop. If componentClass cannot be
                // instantiated part way through, only the components copied so far remain.
                clearComponents();

                for (int i = 0; i < rhsStructured.getComponentCount(); i++) {
                    // componentClass needs an accessible no-argument constructor. Reflective
                    // failures are rethrown as IllegalArgumentException, and their cause is
                    // dropped.
                    AsnObject component = (AsnObject) componentClass
                            .newInstance();
                    component.copy(rhsStructured.getComponent(i));

                    addComponent(component);
                }
            } catch (InstantiationException e) {
                throw new IllegalArgumentException("argument class "
                        + componentClass.getName()
                        + " caused InstantiationException");
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("argument class "
                        + componentClass.getName()
                        + " caused IllegalAccessException");
            }
        }
    }

    /**
     * overloads AsnObject#addComponent(AsnObject component) to work with
     * SEQUENCE/SET OF.
     *
     * @param componentClass
     *            the base class for AsnObject instances added to this
     *            SEQUENCE/SET OF.
     */
    public void addComponent(AsnObject component, Class componentClass)
    {
        // A null componentClass is reported as a state problem of this SEQUENCE/SET OF, not as a
        // bad argument.
        if (componentClass == null) {
            throw new IllegalStateException(
                    "SEQUENCE/SET OF must have a component class specified.");
        }
        if (!componentClass.isInstance(component)) {
            throw new IllegalArgumentException("tried to add "
                    + component.getClass().getName() + " to "
                    + getIdentifier() + " SEQUENCE/SET OF "
                    + componentClass.getName());
        }

        // The identifier is taken from the count before super.addComponent runs. For example, an
        // object named "names" gives its components "names-0", "names-1" and so on.
        component.setIdentifier(getIdentifier() + '-' + getComponentCount());
        super.addComponent(component);
    }

    // //////////////////////////////
    // / contents building for SET and SEQUENCE

    /** encode components and return vector of individual component encodings. */
    protected Vector encodeComponents() throws EncodeException
    {
        // The elements are byte arrays in component order. Left-out default components add no
        // entry, so an element index need not equal its component index.
        Vector componentEncodings = new Vector(getComponentCount());

        for (int i = 0; i < getComponentCount(); i++) {
            byte[] octets;
            AsnObject component = getComponent(i);

            // components holding their default value are left out of the
            // encoding, unless they are implicitly tagged.
            if (component.isDefaultValue()) {
                // An optional component holding its default value is skipped entirely. A
                // non-optional one is encoded only if it is implicitly tagged; otherwise encoding
                // fails.
                if (!component.isOptional()) {
                    // implicitly tagged (method 1) components may hold a
                    // default value and are still encoded.
                    if (component.getTagMethod() == IMPLICIT) {
                        octets = component.encode();
                        componentEncodings.addElement(octets);
                    } else {
                        throw new IllegalStateException(
                                component.getIdentifier()
                                        + " is default value but not optional.");
                    }
                }
            } else {
                octets = component.encode();

                // if it's an explicit tag (method 2), we have to encapsulate
                // the entire thing in a constructed tag header carrying the
                // component's tag class and number.
                if (component.getTagMethod() == EXPLICIT) {
                    // 32 is the BER constructed bit. The explicit wrapper is the identifier
                    // octets, then the length of the inner encoding, then the component's complete
                    // encoding.
                    byte[] identOctets = makeIdentifierOctets(component
                            .getTagClass(), CONSTRUCTED, component
                            .getTagNumber());
                    byte[] lengthOctets = makeLengthOctets(octets.length);
                    byte[] tagOctets = (byte[]) arraycat(identOctets,
                            lengthOctets);
                    octets = (byte[]) arraycat(tagOctets, octets);
                }

                componentEncodings.addElement(octets);
            }
        }
        return componentEncodings;
    }

    /** catenate previously encoded components and return byte array. */
    protected byte[] catentateComponentEncodings(Vector componentEncodings)
    {
        // first, make one octet array and catentate all the octets arrays into
        // that array:
        int length = 0;
        int i;
        // Two passes are made: the first sums the lengths so that one array is allocated. An empty
        // vector gives a zero-length array.
        for (i = 0; i < componentEncodings.size(); i++) {
            byte[] componentOctets;

            componentOctets = (byte[]) componentEncodings.elementAt(i);
            length += componentOctets.length;
        }
        byte[] octets = new byte[length];

        length = 0;
        for (i = 0; i < componentEncodings.size(); i++) {
            byte[] componentOctets;

            componentOctets = (byte[]) componentEncodings.elementAt(i);

            System.arraycopy(componentOctets, 0, octets, length,
                    componentOctets.length);
            length += componentOctets.length;
        }

        return octets;
    }

    // ///////////////////////////////////
    // / DECODING MACHINERY for SET and SEQUENCE

    /**
     * decode contents for SEQUENCE and SET. this one doesn't use a List of any
     * particular class as the parent class of things in the SEQUENCE/SET
     */
    protected void decodeContentsConstructed(DecodeStream stream, int end)
            throws DecodeException
    {
        DecodeTag tag = new DecodeTag();

        // Components are tried in declaration order against the next tag. The loop stops as soon
        // as either the components or the input run out. Components left over when the input ends
        // are not checked for optionality.
        for (int i = 0; i < getComponentCount() && !stream.atEnd(end); i++) {

            AsnObject component = getComponent(i);

            {
                // The tag is only peeked at. The mark/reset pair leaves the stream at the tag, so
                // component.decode reads the tag itself.
                stream.mark(0);
                tag.decode(stream);
                stream.reset();

                if (component.matchTag(tag)) {
                    if (component.getTagMethod() == EXPLICIT) {
                        // For an explicit tag the outer header is skipped, so the component
                        // decodes only its own inner encoding.
                        stream.skip(tag.getTagLength());
                    }

                    component.decode(stream);

                    if (component.getTagMethod() == EXPLICIT) {
                        // if the length's not definite, end-of-contents
                        // octets are allowed and must be read and discarded.
                        if (!tag.isDefiniteLength()) {
                            // Both end-of-contents octets must be zero. Because || short-circuits,
                            // a nonzero first octet fails without reading the second.
                            if (stream.read() != 0 || stream.read() != 0) {
                                throw new DecodeException(
                                        "Illegal end-of-contents tag");
                            }
                        }
                    }
                } else {
                    // An optional component that does not match consumes no input. The same tag is
                    // then tried against the next component.
                    if (!component.isOptional()) {
                        // not matched, but not optional, so bad.
                        throw new DecodeException(
                                "missing non-optional component "
                                        + component.getIdentifier()
                                        + " of "
                                        + getIdentifier()
                                        + ". expected "
                                        + getTagNumberText(component
                                                .getTagNumber()) + ", got "
                                        + getTagNumberText(tag.getTagNumber()));
                    }
                }
            }
        }

        stream.assertEnd(end);
    }

    /**
     * decode array of components instead of a fixed # and type of components as
     * found in SEQUENCE.
     *
     * @param componentClass
     *            the class instantiated for each decoded component
     */
    protected void decodeContentsConstructed(DecodeStream stream, int end,
            Class componentClass) throws DecodeException
    {
        try {
            DecodeTag tag = new DecodeTag();

            // Every element must match the tag of a fresh componentClass instance. Elements here
            // are never optional.
            while (!stream.atEnd(end)) {
                stream.mark(0);
                tag.decode(stream);
                stream.reset();

                AsnObject component = (AsnObject) componentClass.newInstance();

                if (component.matchTag(tag)) {
                    // The element is added before it is decoded. If decoding throws, the list
                    // keeps this partly decoded last element.
                    addComponent(component);
                } else {
                    throw new DecodeException(
                            "wrong type for SEQUENCE/SET OF.  expected "
                                    + getTagNumberText(component
                                            .getTagNumber())
                                    + ", got "
                                    + getTagNumberText(tag.getTagNumber()));
                }
                component.decode(stream);
            }

            stream.assertEnd(end);

        } catch (InstantiationException e) {
            // Reflective failures become DecodeException, and the original exception is kept as
            // the cause.
            throw new DecodeException(
                    "problem with class passed to AbstractStructuredObject.decodeContentsConstructed()",
                    e);
        } catch (IllegalAccessException e) {
            throw new DecodeException(
                    "problem with class passed to AbstractStructuredObject.decodeContentsConstructed()",
                    e);
        }
    }

    /**
     * Since this class is for structured types, there is nothing to evaluate.
     */
    protected void evaluate()
    {
        throw new UnsupportedOperationException(
                "cannot evaluate() a structured object.");
    }
}
