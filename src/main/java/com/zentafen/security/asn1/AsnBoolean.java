package com.zentafen.security.asn1;

public class AsnBoolean extends AbstractPrimitiveObject
{
	private Boolean mValue;
	private Boolean mDefaultValue;

	/**
	 * This is set when a decoded FALSE octet was read. isDefaultValue then reports false even if
	 * the default is FALSE, so an explicit FALSE is not left out when encoding.
	 */
	private boolean mDecodedAndValueExisted = false;

	public AsnBoolean()
	{
		setType(BOOLEAN);
	}

	public AsnBoolean(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public Class<?> getCopyableClass() { return AsnBoolean.class; }

	// /////////////////////////////////////////
	// Getter/Setter stuff
	// /////////////////////////////////////////
	public Object getValue()
	{
		evaluate();

		return mValue;
	}

	public void setValue(Object newValue)
	{
		mValue = (Boolean) newValue;
	}

	public void copy(AsnObject rhs)
	{
		// The cast is unchecked, so a rhs of another class throws ClassCastException. Evaluating
		// rhs first makes a still-undecoded value copy across. The default value is not copied.
		AsnBoolean rhsBoolean = (AsnBoolean) rhs;
		rhsBoolean.evaluate();

		mValue = rhsBoolean.mValue;

		mDecodedAndValueExisted = rhsBoolean.mDecodedAndValueExisted;
	}

	public Object getDefaultValue()
	{
		return mDefaultValue;
	}

	public void setDefaultValue(Object newDefaultValue)
	{
		mDefaultValue = (Boolean) newDefaultValue;
	}

	public boolean isDefaultValue()
	{
		evaluate();

		if (mDecodedAndValueExisted) {
			return false;
		}

		if (mValue == null) {
			return true;
		} else {
			return mValue.equals(mDefaultValue);
		}
	}

	// //////////////////////////////////////
	// / Here we override values
	// //////////////////////////////////////

	/*
	 * evaluate for the base boolean type. reads the value from the decoded
	 * content octet, falling back to the default value.
	 */
	@Override
	protected void evaluate()
	{
		if (mDecodeTag != null) {
			if (mValue != null) {
				// already been done
			} else { // null value-- do the work
				byte octets[] = mDecodeTag.getOctets();
				int contentOffset = mDecodeTag.getContentOffset();
				// Empty content, or an offset outside the octets, leaves mValue null so that the
				// default applies below.
				if (octets != null && mDecodeTag.getContentLength() > 0
						&& contentOffset >= 0 && contentOffset < octets.length) {
					byte value = octets[contentOffset];
					// Any nonzero octet is TRUE; only 0 is FALSE.
					mValue = new Boolean(value != 0);
					if (!mValue.booleanValue()) {
						mDecodedAndValueExisted = true;
					}
				}
			}
		}

		/*
		 * inheriting a value here from a "default value".
		 */
		if ((mDefaultValue != null) && (mValue == null)) {
			// Once the default is filled in here, isDefaultValue compares it with itself and
			// returns true.
			mValue = new Boolean(mDefaultValue.booleanValue());
		}
	}

	/**
	 * @return Boolean object as a single octet.
	 */
	@Override
	protected byte[] makeContentsOctets()
	{
		evaluate();
		byte[] octets = new byte[1];
		// TRUE is written as 0xFF and FALSE as 0. mValue must be non-null.
		octets[0] = (mValue.booleanValue() ? (byte) 0xff : (byte) 0);
		return octets;
	}
}
