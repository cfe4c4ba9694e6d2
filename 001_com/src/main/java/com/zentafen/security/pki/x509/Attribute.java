package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SetOf;

/**
 * Represents an attribute of the base certificate.
 * <PRE>
 * Attribute ::= SEQUENCE {
 *      type AttributeType,
 *      values SET OF ANY DEFINED BY type}
 * </PRE>
 */
public class Attribute extends Sequence {
  private AttributeType mType = new AttributeType ("type");
  private SetOf mValues;

  /**
   * Create an unnamed attribute of the basic certificate.
   */
  public Attribute() {
	addComponent(mType);
	mValues = new SetOf("values");
	// At least one value is required, even though the ASN.1 above gives no SIZE bound.
	mValues.setComponentClass(AttributeValue.class);
	mValues.setMinimumSize(1);
	addComponent(mValues);
  }

  /**
   * Create an attribute of the basic certificate with the given 
   * identifier.
   */
  public Attribute(String identifier) {
	this();
	setIdentifier(identifier);
  }

  /**
   * Get the type of the attribute.
   */
  public AttributeType getType() {
	return (mType);
  }

  /**
   * Get the value of the attribute.
   */
  public SetOf getValues() {
	return (mValues);
  }

  /**
   * Returns the type abbreviation followed by "=" and the
   * comma-separated values of this attribute.
   */
  public String toString() {
	StringBuffer result = new StringBuffer();
	result.append(com.zentafen.security.pki.x520.Identifiers.getAbbreviation(mType));
	result.append("=");
	for (int i = 0; i < mValues.getComponentCount(); i++) {
	  if (i > 0) result.append(",");
	  AttributeValue av = (AttributeValue)mValues.getComponent(i);
	  result.append(av.toString());
	} 
	return (result.toString());
  }
}
