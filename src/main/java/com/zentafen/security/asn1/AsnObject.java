package com.zentafen.security.asn1;

/**
 * Top-level interface definition for all asn1 object types.
 * ID: n/a
 * @see AbstractAsnObject
 */
public interface AsnObject {

	/**
	 * Types for ASN.1 objects to be used in the classes themselves.
	 */
	public static final int UNIVERSAL = 0;
	/**
	 * Tag classes occupy the top two bits of the identifier octet (0x40, 0x80, 0xC0), and
	 * CLASS_MASK selects them.
	 */
	public static final int APPLICATION = 64;
	public static final int CONTEXT = 128;
	public static final int PRIVATE = 192;
	public static final int CLASS_MASK = 192;
	/**
	 * Bit 0x20 marks a constructed encoding and the low five bits hold the tag number, e.g.
	 * context [0] constructed = 0x80 | 0x20 | 0 = 0xA0.
	 */
	public static final int CONSTRUCTION_MASK = 32;
	public static final int TAG_MASK = 31;
	public static final int PRIMITIVE = 0;
	public static final int CONSTRUCTED = 32;
	/**
	 * Tag methods for setTag. These numbers overlap the class and type numbers, so each value
	 * means something only in its own group.
	 */
	public static final int NONE = 0;
	public static final int IMPLICIT = 1;
	public static final int EXPLICIT = 2;
	/**
	 * Universal type numbers. ANY shares 0 with UNIVERSAL and NONE.
	 */
	public static final int ANY = 0;
	public static final int BOOLEAN = 1;
	public static final int INTEGER = 2;
	public static final int BIT_STRING = 3;
	public static final int OCTET_STRING = 4;
	public static final int NULL = 5;
	public static final int OBJECT_IDENTIFIER = 6;
	public static final int OBJECT_DESCRIPTOR = 7;
	public static final int EXTERNAL = 8;
	public static final int REAL = 9;
	public static final int ENUMERATED = 10;
	public static final int EMBEDDED_PDV = 11;
	public static final int UTF8String = 12;
	public static final int SEQUENCE = 16;
	public static final int SET = 17;
	public static final int PrintableString = 19;
	public static final int T61String = 20;
	public static final int IA5String = 22;
	public static final int UTCTime = 23;
	public static final int GeneralizedTime = 24;
	public static final int GRAPHICSTR = 25;
	public static final int VISIBLESTR = 26;
	public static final int GENERALSTR = 27;
	public static final int UniversalString = 28;
	public static final int BMPString = 30;

	/**
	 * Readable values for the optional argument of setTag.
	 */
	public final static boolean OPTIONAL = true;
	public final static boolean REQUIRED = false;

	/**
	 * Set the identifier of this ASN.1 object.
	 * This operation may not be supported on some classes, such as ASN.1 Any.
	 * @param identifier - the identifier as a String.
	 */
	public void setIdentifier(String identifier);

	/**
	 * Get the identifier of this ASN.1 object.
	 */
	public String getIdentifier();

	/**
	 * Set the tag information for this ASN.1 object.
	 * @param tagClass - class to set.  See the constants above.
	 * @param tagNumber - tag number to set.
	 * @param tagMethod - method to set.  See the constants above.
	 * @param optional - true if this object is to be considered optional.
	 */
	public void setTag(int tagClass, int tagNumber, int tagMethod,
		boolean optional);

	/**
	 * Get the tag class for this ASN.1 object.
	 * @return int - see the constants above.
	 */
	public int getTagClass();

	/**
	 * Get the tag number for this ASN.1 object.
	 */
	public int getTagNumber();

	/**
	 * Get the tag method for this ASN.1 object.
	 * @return int - see the constants above.
	 */
	public int getTagMethod();

	/**
	 * Set this object's OPTIONAL value.
	 * @param optional - true if the object is to be considered optional.
	 */
	public void setOptional(boolean optional);

	/**
	 * Determine if this object is optional or mandatory.
	 * @return true if it's optional.
	 */
	public boolean isOptional();

	/**
	 * Determine if the specified tag decode information matches this object.
	 * @param tag - tag to match.
	 * @return true if it matches our Id/value/etc.
	 */
	public boolean matchTag(DecodeTag tag);

	/**
	 * Get the value currently assigned to this object.
	 * For structured objects, this is like reflection.
	 * @return the value - a String, int[], etc.
	 */
	public Object getValue();

	/**
	 * Set the value of this object.
	 * @param value - the value to be set.
	 */
	public void setValue(Object value);

	/**
	 * Get the value that is the default for this object.
	 * @return the default value - a String, int[], etc.
	 */
	public Object getDefaultValue();

	/**
	 * Set the value that is the default for this object.
	 * @param value - the value to be set.
	 */
	public void setDefaultValue(Object value);

	/**
	 * Determine if the current value of this object matches the default
	 * value, if one has been set.
	 * @return true if the values match.
	 */
	public boolean isDefaultValue();

	/**
	 * Return the encoding of this object.
	 * @return byte[] - the DER encoding.
	 */
	public byte[] encode() throws EncodeException;

	/**
	 * Decode the DER encoding and set our value.
	 * @param octets - a DER encoding.
	 */
	public void decode(byte[] octets) throws DecodeException;

	/**
	 * Decodes from the stream's current position instead of a standalone array.
	 */
	public void decode(DecodeStream stream) throws DecodeException;

	public void addDecodeListener(DecodeListener listener);

	public void removeDecodeListener(DecodeListener listener);

	/**
	 * Set the value of this ASN.1 object to a copy of the argument object.
	 * In the case of some structured object types, this is a deep copy and
	 * requires that the components be added individually (or by specifying
	 * a component class).
	 * @param value - value to copy.
	 */
	public void copy(AsnObject value);

	/**
	 * Return the encoding of this object.
	 * @return byte[] - the DER encoding.
	 */
	public byte[] getEncoded();
}
