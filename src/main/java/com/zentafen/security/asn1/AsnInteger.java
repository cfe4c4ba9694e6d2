package com.zentafen.security.asn1;

import java.math.BigInteger;

public class AsnInteger extends AbstractPrimitiveObject
{
	private BigInteger mValue;
	private BigInteger mDefaultValue;

	public AsnInteger()
	{
		setType(INTEGER);
	}

	public AsnInteger(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public Class getCopyableClass() { return AsnInteger.class; }

	// /////////////////////////////////////////
	// Getter/Setter stuff
	// /////////////////////////////////////////
	public Object getValue()
	{
		evaluate();

		// When no value is present, getValue falls back to the default.
		return (mValue == null) ? mDefaultValue : mValue;
	}

	public void setValue(Object newValue)
	{
		mValue = (BigInteger) newValue;
	}

	public Object getDefaultValue()
	{
		return mDefaultValue;
	}

	public void setDefaultValue(Object newDefaultValue)
	{
		mDefaultValue = (BigInteger) newDefaultValue;
	}

	public boolean isDefaultValue()
	{
		evaluate();
		if (mValue == null)
			return true;
		return mValue.equals(mDefaultValue);
	}

	// /////////////////////////////////////
	// client programmer convenience functions
	//
	public static BigInteger makeValue(int value)
	{
		return new BigInteger(Integer.toString(value));
	}

	public static BigInteger makeValue(long value)
	{
		return new BigInteger(Long.toString(value));
	}

	public static BigInteger makeValue(String value)
	{
		return new BigInteger(value);
	}

	/*
	 * returns the value as an int; higher-order bits of larger values are
	 * dropped.
	 */
	public int getIntValue()
	{
		evaluate();
		// Like getValue, this falls back to the default. Higher bits are dropped: for example,
		// 2^32 + 5 gives 5.
		return ((BigInteger) getValue()).intValue();
	}

	// //////////////////////////////////////
	// / Here we override values
	// //////////////////////////////////////

	/*
	 * evaluate for the base integer type. creates the value from the decoded
	 * content octets.
	 */
	@Override
	protected void evaluate()
	{
		if (mDecodeTag != null) {
			if (mValue != null) {
				// already been done
			} else { // null value-- do the work
				// The content octets are big-endian two's complement, which BigInteger(byte[])
				// reads directly. For example, 0x00 0x80 gives 128, and 0x80 gives -128.
				mValue = new BigInteger(mDecodeTag.getEncodedContents());
			}
		}
	}

	/** @return encoded integer octets. */
	@Override
	protected byte[] makeContentsOctets()
	{
		if (mDecodeTag != null) {
			if (mValue == null) {
				mValue = new BigInteger(mDecodeTag.getEncodedContents());
			}
		}
		// toByteArray gives the minimal two's-complement form. For example, 128 becomes 0x00 0x80,
		// and 0 becomes the single octet 0x00.
		return mValue.toByteArray();
	}
}
