/*
 * Base for ASN.1 types allowed only primitive encoding: the hash follows the current value, and a
 * constructed encoding met while decoding is rejected.
 */
package com.zentafen.security.asn1;

public abstract class AbstractPrimitiveObject extends AbstractAsnObject {

    public int hashCode() {
        java.lang.Object value = getValue();
        if (value == null) {
            return super.hashCode();
        } else {
            return value.hashCode();
        }
    } // hashCode

    public void decodeContentsConstructed(DecodeStream stream, int contentEnd)
        throws DecodeException {
        // Thrown unchecked; AbstractAsnObject.decode wraps it in a DecodeException.
        throw new java.lang.UnsupportedOperationException(
            "constructed encoding not legal for primitive type "
            + getTagNumberText(getTagNumber()));
    }

} // AbstractPrimitiveObject
