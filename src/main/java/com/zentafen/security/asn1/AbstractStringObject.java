package com.zentafen.security.asn1;

/**
 * Subclass which handles some common operations for the various
 * string objects.
 **/
public abstract class AbstractStringObject extends AbstractConstructedObject {

    /**
     * Byte-array values are hashed by their contents, so two arrays holding the same bytes hash
     * alike; a null value falls back to identity hashing.
     */
    public int hashCode() {
        java.lang.Object value = getValue();
        if (value == null) {
            return super.hashCode();
        } else if (value instanceof byte[]) {
            return java.util.Arrays.hashCode((byte[])value);
        } else {
            return value.hashCode();
        }
    } // hashCode
  
    /**
     * @see AbstractAsnObject#decodeContentsConstructed(DecodeStream, int)
     **/
    protected void decodeContentsConstructed(DecodeStream stream, int contentEnd)
        throws DecodeException {

        try {
            int count=0;
            DecodeTag tag = new DecodeTag();

            // Loops until atEnd reports the end of this object's contents, given as contentEnd (-1
            // for indefinite length).
            while (!stream.atEnd(contentEnd)) {
                // Peeks at the next tag by marking, decoding the header and resetting, so the
                // component's own decode later reads it from the start.
                stream.mark(0);
                tag.decode(stream);
                stream.reset();

                // Each fragment is a new instance of this same runtime class, which needs an
                // accessible no-argument constructor; a failure surfaces through the catch blocks
                // below.
                AsnObject component = (AsnObject)getClass().newInstance();

                // Identifiers get a running suffix: a parent named str yields str0, str1 and so
                // on.
                component.setIdentifier(getIdentifier() + count++);

                // matchTag compares only the tag number, not the tag class.
                if (component.matchTag(tag)) {
                    component.decode(stream);
                    addComponent(component);
                } else {
                    throw new DecodeException(
                        "wrong type for constructed string object.  expected "
                        + getTagNumberText(component.getTagNumber())
                        + ", got "
                        + getTagNumberText(tag.getTagNumber()));
                }
            } // while
          
            stream.assertEnd(contentEnd);   
        } catch (InstantiationException e) {
            throw new DecodeException("bad news",e);
        } catch (IllegalAccessException e) {
            throw new DecodeException("bad news",e);
        } // catch        
    } // decodeContentsConstructed

} // AbstractStringObject
