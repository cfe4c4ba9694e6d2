/*
 * Holds an ASN.1 BOOLEAN as a Boolean that is set directly or read lazily from the decoded
 * contents octet on first access. For encoding, it turns the Boolean back into a single contents
 * octet.
 */
package com.zentafen.security.asn1;

/**
 * ASN.1 boolean object.  ID: 1
 * @see AsnObject
 * @see AbstractAsnObject
 */
public class AsnBoolean extends AbstractPrimitiveObject {

	private Boolean mValue;
	private Boolean mDefaultValue;

	public AsnBoolean() {
		setType(BOOLEAN);
	}

	public AsnBoolean(String identifier) {
		this();
		setIdentifier(identifier);
	}

	static Class asnBooleanClass;
	public Class getCopyableClass() {
		return (asnBooleanClass == null) ? 
			(asnBooleanClass = classForName("com.zentafen.security.asn1.AsnBoolean")) : 
			asnBooleanClass;
	}

	public Object getValue() {
		evaluate();
		return mValue;
	}

	public void setValue(Object value) {
		mValue = (Boolean) value;
	}

	public Object getDefaultValue() {
		return mDefaultValue;
	}

	public void setDefaultValue(Object value) {
		mDefaultValue = (Boolean) value;
	}

	public boolean isDefaultValue() {
		evaluate();
		// With no value set and nothing decoded, the object counts as holding its default, so
		// encodeComponents in an enclosing structure leaves it out.
		if (mValue == null)
			return true;
		return mValue.equals(mDefaultValue);
	}

	protected void evaluate() {
		if (mDecodeTag != null && mValue == null) {
			// Only the first contents octet is read, and any nonzero byte, such as 0x01 or 0xff,
			// yields true.
			byte value = mDecodeTag.getOctets()[mDecodeTag.getContentOffset()];
			mValue = new Boolean(value != 0);
		}
	}

	protected byte[] makeContentsOctets() {
		evaluate();
		byte[] octets = new byte[1];
		octets[0] = mValue.booleanValue() ? (byte) 0xff : (byte) 0;
		return octets;
	}

	static Class classForName(String className) {
		try { return Class.forName(className); }
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
