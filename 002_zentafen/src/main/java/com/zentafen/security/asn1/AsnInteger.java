/*
 * Holds an ASN.1 INTEGER as a BigInteger that is set directly or parsed lazily from the decoded
 * contents octets. It encodes the value as the two's-complement bytes BigInteger produces. Reads
 * fall back to the default value when nothing is set or decoded.
 */
package com.zentafen.security.asn1;

import java.math.BigInteger;

/**
 * ASN.1 integer object.  ID: 2
 * @see AsnObject
 * @see AbstractAsnObject
 */
public class AsnInteger extends AbstractPrimitiveObject {

	private BigInteger mValue;
	private BigInteger mDefaultValue;

	public AsnInteger() {
		setType(INTEGER);
	}

	public AsnInteger(String identifier) {
		this();
		setIdentifier(identifier);
	}

	static Class asnIntegerClass;
	public Class getCopyableClass() {
		return (asnIntegerClass == null) ? 
			(asnIntegerClass = classForName("com.zentafen.security.asn1.AsnInteger")) : 
			asnIntegerClass;
	}

	public Object getValue() {
		evaluate();
		if (mValue != null)
			return mValue;
		else return mDefaultValue;
	}

	public void setValue(Object value) {
		mValue = (BigInteger) value;
	}

	public Object getDefaultValue() {
		return mDefaultValue;
	}

	public void setDefaultValue(Object value) {
		mDefaultValue = (BigInteger) value;
	}

	public boolean isDefaultValue() {
		evaluate();
		// A null value counts as the default even when no default was set.
		if (mValue == null)
			return true;
		return mValue.equals(mDefaultValue);
	}

	public static BigInteger makeValue(int value) {
		return new BigInteger(Integer.toString(value));
	}

	public static BigInteger makeValue(long value) {
		return new BigInteger(Long.toString(value));
	}
	
	/**
	 * Make a BigInteger from a String.
	 */
	public static BigInteger makeValue(String value) {
		return new BigInteger(value);
	}

	/**
	 * Get the big integer value as an integer.  High-order bits are
	 * dropped if the value is too large.
	 */
	public int getIntValue() {
		evaluate();
		// Because getValue falls back to the default, the default is used when no value exists.
		// intValue keeps only the low 32 bits, so 2^32+7 gives 7.
		return ((BigInteger) getValue()).intValue();
	}

	protected void evaluate() {
		if (mDecodeTag != null && mValue == null) {
			// The contents are read as big-endian two's complement, so 0x00 0x80 gives 128 and
			// 0x80 alone gives -128.
			mValue = new BigInteger(mDecodeTag.getEncodedContents());
		}
	}

	protected byte[] makeContentsOctets() {
		evaluate();
		return mValue.toByteArray();
	}
	
	static Class classForName(String className) {
		try { return Class.forName(className); }
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
