/*
 * Pairs an attribute type OID with its directory-string value as a two-component ASN.1 sequence;
 * the type is added first, so that is its position in the sequence.
 */
package com.zentafen.security.pki.x509;

public class AttributeTypeAndValue extends com.zentafen.security.asn1.Sequence {
	public AttributeTypeAndValue() {
		super();

		mType = new AttributeType("type");
		addComponent(mType);

		mValue = new AttributeValue("value");
		addComponent(mValue);
	}


	public AttributeTypeAndValue(String identifier) {
		this();

		setIdentifier(identifier);
	}


	public AttributeType getAttributeType()
	{
		return mType;
	}


	public AttributeValue getAttributeValue()
	{
		return mValue;
	}

	public String toString()
	{
	    // Each part uses its own toString, and the two are joined by an equals sign.
	    return mType.toString()+ "=" + mValue.toString();
	}

	private AttributeType mType;
	private AttributeValue mValue;
}
