package com.zentafen.security.asn1;

/**
 * This is the class that handles the 'ANY' tag, which is sort of a 'as-is'
 * solution in ASN.1 whereby you don't decode a field; you let the application
 * interpret and decode it itself..
 */
public class Any extends AbstractConstructedObject
{
    /**
     * This stays null while the actual type is unknown. In that state decode keeps the raw tag so
     * that decodeActual can use it later.
     */
    private AsnObject mActual;

    public Any()
    {
        setType(ANY);
    }

    public Any(String identifier)
    {
        this();
        setIdentifier(identifier);
    }

    /**
     * delegates to the actual object when one is set.
     */
    @Override
    public int hashCode()
    {
        // With an actual object set, the hash code follows that object so that it agrees with what
        // the ANY holds.
        if (mActual == null)
            return super.hashCode();
        else
            return mActual.hashCode();
    }

    public void copy(AsnObject rhs)
    {
        if (getCopyableClass().isInstance(rhs)) {
            AsnObject actual = getActual();
            AsnObject rhsActual = ((Any) rhs).getActual();

            // When rhs has no actual object, the reference to its undecoded DecodeTag is shared,
            // not duplicated.
            if (rhsActual == null) {
                setActual(null);
                mDecodeTag = ((Any) rhs).mDecodeTag;
            } else {
                try {
                    // A new actual object, of the same class as rhs's, is created only when this
                    // ANY has none. An existing actual object receives rhs's through its own copy.
                    if (actual == null) {
                        actual = (AsnObject) rhsActual.getClass()
                                .newInstance();
                        actual.setIdentifier(rhsActual.getIdentifier());
                        this.setActual(actual);
                    }

                    actual.copy(rhsActual);
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException();
                } catch (InstantiationException e) {
                    throw new IllegalArgumentException();
                }
            }
        } else {
            // Unlike AbstractStructuredObject.copy, a rhs of another class throws here instead of
            // being ignored.
            throw new IllegalArgumentException("cannot copy values from "
                    + rhs.getClass().getName() + " to "
                    + getClass().getName() + ".  copyable base class is "
                    + getCopyableClass().getName());
        }
    }

    protected Class getCopyableClass()
    {
        return Any.class;
    }

    /**
     * overrides AbstractAsnObject.getValue to defer to mActual.
     */
    public Object getValue()
    {
        if (mActual == null)
            return null;
        return mActual.getValue();
    }

    /**
     * overrides AbstractAsnObject.setValue to defer to mActual.
     */
    public void setValue(Object newValue)
    {
        if (mActual == null)
            throw new UnsupportedOperationException(
                    "cannot setValue() on an ANY without setActual()");
        mActual.setValue(newValue);
    }

    public Object getDefaultValue()
    {
        if (mActual == null)
            throw new UnsupportedOperationException(
                    "cannot getDefaultValue() on an ANY without setActual()");
        return mActual.getDefaultValue();
    }

    public void setDefaultValue(Object newDefaultValue)
    {
        if (mActual == null)
            throw new UnsupportedOperationException(
                    "cannot setDefaultValue() on an ANY without setActual()");
        mActual.setDefaultValue(newDefaultValue);
    }

    public boolean isDefaultValue()
    {
        // An ANY with no actual object and no decoded octets counts as default. encodeComponents
        // therefore leaves it out when it is optional.
        if (mActual == null)
            return getEncoded() == null;
        return mActual.isDefaultValue();
    }

    public String toString()
    {
        // This returns null, not a string, while no actual object is set.
        return mActual == null ? null : mActual.toString();
    }

    //
    // //////////////////////////////////////////////////////
    //
    // / Here is the ANY stuff
    //

    /** @return the actual data type set in the ANY field. */
    public AsnObject getActual()
    {
        return mActual;
    }

    /**
     * Sets the actual data type of the ANY field and hands it this object's
     * tag, optionality and identifier.
     */
    public void setActual(AsnObject actual)
    {
        mActual = actual;

        if (mActual != null) {
            // With a tag method other than 0, the actual object takes this ANY's tag class,
            // number, method and optional flag. With method 0 the actual object keeps its own tag
            // and only takes the optional flag.
            if (mTagMethod != NONE) {
                mActual.setTag(mTagClass, mTagNumber, mTagMethod, mOptional);
            } else {
                mActual.setOptional(mOptional);
            }

            // getIdentifier later reads the identifier back from the actual object.
            mActual.setIdentifier(getIdentifier());
        }
    }

    /** after setActual(), decodes stored but yet-undecoded ANY. */
    public void decodeActual() throws DecodeException
    {
        if (mDecodeTag != null) {

            // Decoding restarts in the stored octets at the stored tag's offset, so the actual
            // object reads its own tag too.
            DecodeStream ds = new DecodeStream(mDecodeTag.getOctets(),
                    (mDecodeTag.getTagOffset()));

            mActual.decode(ds);
        }
    }

    public String getIdentifier()
    {
        if (mActual == null)
            return super.getIdentifier();
        return mActual.getIdentifier();
    }

    /**
     * matches any tag while no actual object is set; otherwise defers to the
     * actual object.
     */
    public boolean matchTag(DecodeTag tag)
    {
        // While no actual object is set, every tag matches. This lets an ANY take whatever element
        // comes next.
        if (mActual == null || mActual.matchTag(tag)) {
            return true;
        } else {
            return false;
        }
    }

    public byte[] encode() throws EncodeException
    {
        if (mActual == null) {
            // no choice but to take the stored encoded octets instead of
            // actually encoding.

            trace(getAsnText());

            byte[] encoded = getEncoded();

            if (encoded == null)
                throw new EncodeException(getAsnText() + ": nothing to encode.");

            return encoded;
        } else {
            return mActual.encode();
        }
    }

    protected void evaluate()
    {
        if (mActual != null)
            ((AbstractAsnObject) mActual).evaluate();
    }

    protected byte[] makeContentsOctets()
    {
        throw new UnsupportedOperationException("Any.makeContentsOctets()");
    }

    /**
     * deferring methods:
     */

    public void decode(DecodeStream stream) throws DecodeException
    {
        if (mActual == null) {
            /*
             * the actual type is not known yet, so decode as normal; the
             * stored tag allows a later decodeActual().
             */
            super.decode(stream);
        } else {
            /*
             * mActual is set, so it is decoded directly.
             */

            mActual.decode(stream);

            fireObjectDecoded();
        }

    }

    protected void validateTag(DecodeTag tag) throws DecodeException
    {
        // any tag is accepted.
    }

    /**
     * decodes constructed contents as a list of nested Any components,
     * overriding the version in AbstractConstructedObject.
     */
    protected void decodeContentsConstructed(DecodeStream stream, int end)
            throws DecodeException
    {
        // Each nested element becomes an Any named "any". It is added before it is decoded, so a
        // decode failure leaves it in the list.
        while (!stream.atEnd(end)) {
            Any any = new Any("any");

            this.addComponent(any);
            any.decode(stream);
        }

        stream.assertEnd(end);
    }
}
