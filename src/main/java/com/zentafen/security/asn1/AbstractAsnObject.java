package com.zentafen.security.asn1;

import java.math.BigInteger;

/**
 * The base class for all ASN.1 objects.  This implementation
 * implements all of the features of {@link AsnObject}
 * except for the value-specific routines.
 **/
public abstract class AbstractAsnObject implements AsnObject {

    /**
     * This object's identifier.
     **/
    protected java.lang.String mIdentifier;

    /**
     * This object's tag class.
     **/
    protected int mTagClass = 0;

    /**
     * This object's tag number.  Will differ from
     * mBaseTagNumber when implicit or explicit tagging
     * being used.
     **/
    protected int mTagNumber;

    /**
     * This object's tag method.
     **/
    protected int mTagMethod = 0;

    /**
     * Set to true if this object is optional.  Only
     * valid for members of SEQUENCE or SET objects; otherwise
     * ignored.
     **/
    protected boolean mOptional = false;

    /**
     * The base universal class tag number for this object.
     **/
    protected int mBaseTagNumber;

    /**
     * When decoding, information about this object and its tag
     * is stored here.
     **/
    protected DecodeTag mDecodeTag;

    /**
     * A list of DecodeListener objects, which will be informed
     * when this object is decoded.
     **/
    protected java.util.Vector mDecodeListeners;

    /**
     * Prefix strings for setTracePrefix. Each trace line puts the prefix between the byte offset
     * column and the indentation.
     */
    public static final java.lang.String ENCODE_PREFIX = " > ";
    public static final java.lang.String DECODE_PREFIX = " < ";
    public static final java.lang.String NO_PREFIX = " ";

    /**
     * Empty constructor.
     **/
    public AbstractAsnObject() {}

    /**
     * Calls the no-args constructor and sets the identifier.
     * @param identifier The identifier of this object.
     **/
    public AbstractAsnObject(java.lang.String identifier) {
        this();
        setIdentifier(identifier);
    } // constructor

    /**
     * @see AsnObject#setIdentifier(String)
     **/
    public void setIdentifier(java.lang.String identifier) {
        mIdentifier = identifier;
    } // setIdentifier

    /**
     * @see AsnObject#getIdentifier()
     **/
    public java.lang.String getIdentifier() {
        return mIdentifier;
    } // getIdentifier

    /**
     * Sets this objects base universal class tag.  Only used by
     * sub-objects which need to know their universal class
     * base type in order to correctly decode.
     *
     * @param type the base universal class tag number for this
     * type of ASN.1 object.
     **/
    public void setType(int type) {
        // Both numbers are set so that an untagged object encodes and validates with its universal
        // tag. A later setTag replaces only mTagNumber.
        mTagNumber = type;
        mBaseTagNumber = type;
    } // setType

    /**
     * @see AsnObject#setTag(int, int, int, boolean)
     **/
    public void setTag(int tagClass, int tagNumber, int tagMethod,
                       boolean optional) {
        mTagClass = tagClass;
        mTagNumber = tagNumber;
        mTagMethod = tagMethod;
        mOptional = optional;
    } // setTag

    /**
     * Sets the tag method for this ASN.1 object.
     *
     * @param tagMethod The tag method (implicit or explicit)
     * for this ASN.1 object.
     **/
    public void setTag(int tagMethod) {
        mTagMethod = tagMethod;
    }

    /**
     * @see AsnObject#getTagClass()
     **/
    public int getTagClass() {
        return mTagClass;
    } // getTagClass

    /**
     * @see AsnObject#getTagNumber()
     **/
    public int getTagNumber() {
        return mTagNumber;
    } // getTagNumber

    /**
     * @see AsnObject#getTagMethod()
     **/
    public int getTagMethod() {
        return mTagMethod;
    } // getTagMethod

    /**
     * @see AsnObject#setOptional(boolean)
     **/
    public void setOptional(boolean optional) {
        mOptional = optional;
    } // setOptional

    /**
     * @see AsnObject#isOptional()
     **/
    public boolean isOptional() {
        return mOptional;
    } // isOptional

    /**
     * @see AsnObject#getEncoded()
     **/
    public byte[] getEncoded() {
        // Null until decode has run on this object, so an object that was built rather than
        // decoded has no encoding here.
        return (mDecodeTag == null) ? null : mDecodeTag.getEncodedObject();
    } // getEncoded

    /**
     * @see AsnObject#equals(Object)
     **/
    public boolean equals(java.lang.Object rhs) {
        // Two kinds of rhs are accepted: an AsnObject of the copyable class, compared by value, or
        // a bare value of the same class as this value, e.g. a String for a character string. Two
        // values that are both null compare equal.
        java.lang.Object value = getValue();
        if (getCopyableClass().isInstance(rhs)) {
            java.lang.Object rhsValue = ((AsnObject)rhs).getValue();
            if (value == null) {
                if (rhsValue == null) return true;
                else return false;
            }
            return value.equals(rhsValue);
        } else if (value != null && value.getClass().isInstance(rhs)) {
            return value.equals(rhs);
        } else {
            return false;
        }
    } // equals

    /**
     * @see AsnObject#copy(AsnObject)
     * @throws IllegalArgumentException if the object is not
     * copyable to this object.
     **/
    public void copy(AsnObject rhs) {
        // Only the value is taken over. Tag settings, identifier and optional flag stay as they
        // are.
        if (getCopyableClass().isInstance(rhs)) {
            setValue(rhs.getValue());
        } else {
            throw new IllegalArgumentException(
                "cannot copy values from " + rhs.getClass().getName()
                + " to " + getClass().getName() + ".  copyable base class is "
                + getCopyableClass().getName());
        }
    } // copy

    /**
     * Returns a class object identifying the base class of objects
     * which this class can be copied to.
     **/
    protected abstract java.lang.Class getCopyableClass();

    /**
     * @see AsnObject#toString()
     **/
    public java.lang.String toString() {
        return java.lang.String.valueOf(getValue());
    } // toString

    /**
     * Encodes the object into a byte array of octets.
     *
     * <p>
     * This implementation handles the tag and length encoding, and
     * calls makeContentsOctets() to encode the object contents.
     * @return a byte array containing the ASN.1 DER encoded bytes
     * for this object.
     **/
    public byte[] encode() throws EncodeException {
        // The trace and indent bracket the work, so components encoded inside makeContentsOctets
        // are traced one level deeper.
        trace(getAsnText());

        indent();
        if (mTraceEnable && !isConstructed()) {
            trace(this.toString());
        }

        // Get the contents octets.
        byte[] contentsOctets = makeContentsOctets();

        // Make the tag and length octets.
        byte[] tagLengthOctets = makeTagOctets(contentsOctets.length);

        outdent();

        // Contents are built first because the length octets depend on their size. The result is
        // identifier, length, then contents.
        return (byte[])arraycat(tagLengthOctets, contentsOctets);
    }

    /**
     * Constructs the contents octets for this object's
     * encoding.  This does not include the tag and length octets.
     * @return the octets which make up this object's contents.
     **/
    protected abstract byte[] makeContentsOctets() throws EncodeException;

    /**
     * Makes the tag and length octets for this object.
     * @param contentsOctetsLen The length of the encoded
     * contents octets which go with this object.
     * @return the tag octets for this object.
     **/
    public byte[] makeTagOctets(int contentsOctetsLen) {
        // E.g. a primitive universal INTEGER with 3 content octets gets 0x02 0x03.
        return (byte[])arraycat(
            makeIdentifierOctets(), makeLengthOctets(contentsOctetsLen));
    } // makeTagOctets

    /**
     * Calls makeIdentifierOctets() with the correct values for this
     * object.
     * @return the identifier octets for this object.
     **/
    public byte[] makeIdentifierOctets() {
        // Implicit tagging (1) replaces the universal tag class and number.
        int tagClass = (mTagMethod == IMPLICIT) ?
            mTagClass : UNIVERSAL;

        // 32 (0x20) is the constructed bit of the identifier octet.
        int constructed =
            (isConstructed()) ?
            CONSTRUCTED :
            PRIMITIVE;

        // For any method other than implicit (1), the universal base tag is emitted. No outer
        // explicit tag is added here.
        int tagNumber = (mTagMethod == IMPLICIT) ?
            mTagNumber : mBaseTagNumber;

        return makeIdentifierOctets(
            tagClass, constructed, tagNumber);
    } // makeIdentifierOctets

    /**
     * Returns true for SEQUENCE and SET base types, otherwise
     * false.  Subclasses may override this.
     * @return true if this object is constructed, otherwise false
     * if primitive.
     **/
    protected boolean isConstructed() {
        // 16 and 17 are SEQUENCE and SET, as listed in getTagNumberText.
        switch (mBaseTagNumber) {
        case SEQUENCE:
        case SET:
            return true;
        default:
            return false;
        } // switch
    } // isConstructed

    /**
     * Makes a set of identifier octets to install at the head
     * of an encoded ASN.1 object.
     * @param tagClass the tag class bits.
     * @param constructed the constructed bit (32) or 0 for
     * primitive.
     * @param tagNumber the tag number for the object.
     * @return the identifier octets.
     **/
    public byte[] makeIdentifierOctets(
        int tagClass, int constructed, int tagNumber) {

        byte[] octets = null;

        // Low-tag-number form: class bits, constructed bit and number share one octet. E.g. class
        // 128, primitive, tag 3 gives 0x83.
        if (tagNumber < 31) {
            octets = new byte[1];
            octets[0] = (byte)(tagClass | constructed | tagNumber);
        } else if (tagNumber < 128) {
            // For numbers 31 to 127, the low five bits hold the escape value 31 and one more octet
            // holds the number. E.g. tag 40 in class 128 gives 0x9F 0x28.
            octets = new byte[2];
            octets[0] = (byte)(tagClass | constructed | 31);
            octets[1] = (byte)(tagNumber >> (0*8) & 255);
        } else { // XXX update for arbitrarily high numbers
            // Numbers of 128 or more would need several base-128 octets and are rejected.
            throw new java.lang.UnsupportedOperationException(
                "high-tag-number form (tag number > 128) not implemented.");
        }

        return octets;
    } // makeIdentifierOctets

    /**
     * Makes the length octets to be installed at the head of an
     * encoded ASN.1 object.
     * @param octetCount The length to encode.
     * @return the head octets.
     **/
    protected byte[] makeLengthOctets(int octetCount) {

        byte[] octets = null;

        // Lengths 0 to 127 use the short form, a single octet holding the length.
        if (octetCount == 0) {
            octets = new byte[1];
            octets[0] = 0;
        } else if (octetCount < 128) {
            octets = new byte[1];
            octets[0] = (byte)octetCount;
        } else {
            // Long form. toByteArray gives the big-endian bytes, e.g. 300 gives 0x01 0x2C. It adds
            // a leading 0x00 only when the top bit is set, e.g. 200 gives 0x00 0xC8.
            java.lang.String ls = java.lang.Integer.toString(octetCount);
            BigInteger bi = new BigInteger(ls);

            octets = bi.toByteArray();

            // This leaves one leading slot for the count octet, reusing a 0x00 sign byte when
            // present. So 300 becomes 0x82 0x01 0x2C and 200 becomes 0x81 0xC8.
            if (octets[0] != 0) {
                byte[] temp = new byte[octets.length + 1];
                System.arraycopy(octets, 0, temp, 1, octets.length);
                octets = temp;
            }

            // Long form: high bit set, low bits hold the number of length octets.
            octets[0] = (byte)(0x80 | (octets.length-1));
        } // else

        return octets;
    }

    /**
     * @see AsnObject#decode(byte[])
     **/
    public void decode(byte[] octets) throws DecodeException {
        // Runtime errors from malformed input, such as reading past the end, are reported as
        // DecodeException.
        try {
            DecodeStream stream = new DecodeStream(octets);
            decode(stream);
        } catch (RuntimeException e) {
            throw new DecodeException("Invalid ASN.1 bytes", e);
        } // catch
    } // decode

    /**
     * Reads the whole stream and decodes its bytes.
     **/
    public void decode(java.io.InputStream in) throws DecodeException {
        // The whole stream is buffered in memory, one read call per byte, so the stream must reach
        // its end. It is not closed here.
        try {
            java.io.ByteArrayOutputStream out =
                new java.io.ByteArrayOutputStream();

            int i;
            while ((i = in.read()) != -1) {
                out.write(i);
            }

            decode(out.toByteArray());
        } catch (java.io.IOException e) {
            throw new DecodeException("Decoding failed.", e);
        } catch (RuntimeException e) {
            throw new DecodeException("Invalid ASN.1 bytes", e);
        } // catch
    } // decode

    /**
     * @see AsnObject#decode(DecodeStream)
     **/
    public void decode(DecodeStream stream) throws DecodeException {

        try {
            mDecodeTag = new DecodeTag(stream);

            // The tag is checked before any contents are consumed, so a mismatch fails early.
            validateTag(mDecodeTag);

            trace(mDecodeTag.getTagOffset(),
                  getAsnText() + " {" +
                  mDecodeTag.getTagLength() + " + " +
                  mDecodeTag.getContentLength() + "}");

            indent();

            if (mDecodeTag.isConstructed()) {
                // With definite length the contents end at offset plus length, e.g. offset 2 and
                // length 5 give 7. -1 signals indefinite length to the subclass.
                int contentEnd = (mDecodeTag.isDefiniteLength()) ?
                    mDecodeTag.getContentOffset() +
                    mDecodeTag.getContentLength() : -1;

                decodeContentsConstructed(stream, contentEnd);

                // This runs only after the subclass has consumed all contents.
                mDecodeTag.markContentEnd(stream);
            } else {
                // Skip past the primitive contents; the value is
                // evaluated later from the decode tag.
                stream.skip(mDecodeTag.getContentLength());

                if (mTraceEnable) {
                    trace(toString());
                }
            } // else

            outdent();

            // Listeners are told only after the whole object, nested components included, has been
            // decoded. A DecodeException from a listener propagates to the caller.
            fireObjectDecoded();
        } catch (RuntimeException e) {
            throw new DecodeException("Invalid ASN.1 bytes", e);
        } // catch
    } // decode

    /**
     * Decodes the contents of a constructed ASN.1 object.
     * The tag and length octets of this object will already
     * have been processed when this method is called.
     * @param stream The stream to read the bytes from
     * @param contentEnd the index at which the contents octets
     * end for this object, or -1 for indefinite length.
     **/
    protected abstract void decodeContentsConstructed(
        DecodeStream stream, int contentEnd) throws DecodeException;

    /**
     * Computes this object's value from the decoded data.  The tag
     * and length octets of this object will already be processed
     * and available through {@link #mDecodeTag} when this
     * method is called.
     **/
    protected abstract void evaluate();

    /**
     * @see AsnObject#matchTag(DecodeTag)
     **/
    public boolean matchTag(DecodeTag decodeTag) {
        // Only the tag number is compared, not the class. AbstractStringObject uses this to accept
        // each segment of a constructed string.
        if (decodeTag.getTagNumber() == mTagNumber) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * An implicitly tagged object must carry exactly the configured class and number. Every other
     * method, explicit (2) included, must carry class UNIVERSAL and the base number.
     */
    protected void validateTag(DecodeTag decodeTag) throws DecodeException {
        if (mTagMethod == IMPLICIT) {
            if (decodeTag.getTagClass() != mTagClass) {
                throw new DecodeException(
                    getIdentifier() + ": wrong tag class. "
                    + "expected " + getTagClassText(mTagClass)
                    + " got " + getTagClassText(decodeTag.getTagClass()));
            }
            if (decodeTag.getTagNumber() != mTagNumber) {
                throw new DecodeException(
                    getIdentifier() + ": wrong tag number. "
                    + "expected " + getTagNumberText(mTagNumber)
                    + " got " + getTagNumberText(decodeTag.getTagNumber()));
            }
        } else {
            if (decodeTag.getTagClass() != UNIVERSAL) {
                throw new DecodeException(
                    getIdentifier() + ": wrong tag class.  expected UNIVERSAL"
                    + " got " + getTagClassText(decodeTag.getTagClass()));
            }
            if (decodeTag.getTagNumber() != mBaseTagNumber) {
                throw new DecodeException(
                    getIdentifier() + ": wrong tag number. "
                    + "expected " + getTagNumberText(mBaseTagNumber)
                    + " got " + getTagNumberText(decodeTag.getTagNumber()));
            }
        }
    } // validateTag

    /**
     * @see AsnObject#addDecodeListener(DecodeListener)
     **/
    public void addDecodeListener(DecodeListener listener) {
        // The list is created on first use. Adding the same listener twice notifies it twice.
        if (mDecodeListeners == null) {
            mDecodeListeners = new java.util.Vector();
        }
        mDecodeListeners.addElement(listener);
    } // addDecodeListener

    /**
     * @see AsnObject#removeDecodeListener(DecodeListener)
     **/
    public void removeDecodeListener(DecodeListener listener) {
        if (mDecodeListeners != null) {
            // Vector.removeElement removes only the first occurrence.
            mDecodeListeners.removeElement(listener);
        }
    }


    /**
     * Informs all registered DecodeListeners that this object
     * has been decoded.
     **/
    protected void fireObjectDecoded() throws DecodeException {
        if (mDecodeListeners != null) {
            for (int i = 0; i < mDecodeListeners.size(); i++) {
                DecodeListener listener =
                    (DecodeListener)mDecodeListeners.elementAt(i);
                listener.objectDecoded(this);
            }
        }
    } // fireObjectDecoded

    /**
     * Concatenates two objects of type Object[] or byte[].
     **/
    public java.lang.Object arraycat(java.lang.Object lhs,
                                     java.lang.Object rhs) {

        // Both arguments must be arrays of exactly the same class, e.g. two byte[]. Otherwise
        // IllegalArgumentException is thrown. A new array is returned holding lhs elements
        // followed by rhs elements.
        java.lang.Class lhsClass = lhs.getClass();
        java.lang.Class rhsClass = rhs.getClass();

        if (lhsClass != rhsClass) {
            throw new java.lang.IllegalArgumentException(
                "differing types passed to arraycat");
        }

        java.lang.Class componentClass = lhsClass.getComponentType();
        int lhsLength = java.lang.reflect.Array.getLength(lhs);
        int rhsLength = java.lang.reflect.Array.getLength(rhs);
        int catLength = lhsLength + rhsLength;

        java.lang.Object cat =
            java.lang.reflect.Array.newInstance(componentClass, catLength);

        System.arraycopy(lhs, 0, cat, 0, lhsLength);
        System.arraycopy(rhs, 0, cat, lhsLength, rhsLength);

        return cat;
    } // arraycat

    /**
     * Tracing state is static and shared by all objects. indent and outdent run in pairs around
     * each encode and decode.
     */
    private static int mIndentLevel = 0;
    private static boolean mTraceEnable = false;
    private static java.lang.String mTracePrefix = NO_PREFIX;
    /**
     * Offsets are padded to five digits, e.g. 42 prints as 00042. Lines without an offset get five
     * blanks so the columns line up.
     */
    private static final java.text.NumberFormat mTraceNumberFormat =
        new java.text.DecimalFormat("00000");
    private static final java.lang.String mTraceNumberBlank = "     ";
    private static final java.lang.String mTraceIndent = "  ";
    private static StringBuffer mTraceBuffer = new StringBuffer();

    public static void setTraceEnable(boolean enable) {
        mTraceEnable = enable;
    } // setTraceEnable

    public static void setTracePrefix(java.lang.String tracePrefix) {
        mTracePrefix = tracePrefix;
    } // setTracePrefix

    protected static void indent() {
        mIndentLevel++;
    } // indent

    protected static void outdent() {
        mIndentLevel--;
    } // outdent

    protected static void trace(java.lang.String message) {
        trace(mTraceNumberBlank, message);
    } // trace

    protected static void trace(int byteOffset, java.lang.String message) {
        trace(mTraceNumberFormat.format(byteOffset), message);
    } // trace

    private static void trace(java.lang.String byteOffset, java.lang.String message) {
        // Output goes to standard output only when tracing is enabled. A line is offset, prefix,
        // two spaces per indent level, then the message.
        if (mTraceEnable) {
            mTraceBuffer = new StringBuffer();
            mTraceBuffer.append(byteOffset);
            mTraceBuffer.append(mTracePrefix);
            for (int k = 0; k < mIndentLevel; k++) {
                mTraceBuffer.append(mTraceIndent);
            }
            mTraceBuffer.append(message);
            System.out.println(mTraceBuffer);
        }
    } // trace

    /**
     * Builds ASN.1-style text, e.g. "id [0] IMPLICIT INTEGER OPTIONAL".
     */
    public java.lang.String getAsnText() {
        StringBuffer sb = new StringBuffer();
        sb.append(getIdentifier());
        sb.append(' ');
        if (mTagMethod != NONE) {
            sb.append('[');
            // Context class is the default in bracket notation, so its name is left out. E.g. "[0]
            // EXPLICIT" versus "[APPLICATION 1] EXPLICIT".
            if (mTagClass != CONTEXT) {
                sb.append(getTagClassText(mTagClass));
                sb.append(' ');
            }
            sb.append(mTagNumber);
            sb.append("] ");
            sb.append(getTagMethodText(mTagMethod));
            sb.append(" ");
        }
        sb.append(getTagNumberText(mBaseTagNumber));
        if (mOptional) sb.append(" OPTIONAL");
        return sb.toString();
    } // getAsnText

    /**
     * Class values are the top two identifier bits: 0, 64, 128, 192. Any other value prints as its
     * number.
     */
    protected static java.lang.String getTagClassText(int tagClass) {
        switch (tagClass) {
        case 0: return "UNIVERSAL";
        case 64: return "APPLICATION";
        case 128: return "CONTEXT";
        case 192: return "PRIVATE";
        } // switch
        return java.lang.Integer.toString(tagClass);
    } // getTagClassText

    protected static java.lang.String getTagMethodText(int tagMethod) {
        switch (tagMethod) {
        case 0: return "NONE";
        case 1: return "IMPLICIT";
        case 2: return "EXPLICIT";
        } // switch
        return java.lang.Integer.toString(tagMethod);
    } // getTagMethodText

    protected static java.lang.String getTagNumberText(int tagNumber) {
        switch (tagNumber) {
        case -1: return "<various>";
        case 1: return "BOOLEAN";
        case 10: return "ENUMERATED";
        case 2: return "INTEGER";
        case 16: return "SEQUENCE";
        case 17: return "SET";
        case 3: return "BIT STRING";
        case 4: return "OCTET STRING";
        case 19: return "PrintableString";
        case 20: return "T61String";
        case 22: return "IA5String";
        case 23: return "UTCTime";
        case 24: return "GeneralizedTime";
        case 25: return "GRAPHICSTR";
        case 26: return "VISIBLESTR";
        case 27: return "GENERALSTR";
        case 28: return "UNIVERSALSTR";
        case 30: return "BMPSTR";
        case 12: return "UTF8String";
        case 6: return "OBJECT IDENTIFIER";
        case 7: return "OBJECT DESCRIPTOR";
        case 9: return "REAL";
        case 0: return "ANY";
        case 5: return "NULL";
        case 8: return "EXTERNAL";
        case 11: return "EMBEDDED PDV";
        } // switch
        return java.lang.Integer.toString(tagNumber);
    } // getTagNumberText

} // AbstractAsnObject
