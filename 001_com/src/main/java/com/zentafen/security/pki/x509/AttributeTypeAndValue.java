package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;

/**
 * Represents the generic type of RelativeDistinguishedName.
 *  <PRE>
 * AttributeTypeAndValue ::= SEQUENCE {
 *   type AttributeType,
 *   value AttributeValue }
 * AttributeType ::= OBJECT IDENTIFIER
 * AttributeValue ::= ANY
 * </PRE>
 */
public class AttributeTypeAndValue extends Sequence {
  private AttributeType mType = new AttributeType ("type");
  private AttributeValue mValue;

  /**
   * Create an unnamed generic type of RelativeDistinguishedName.
   */
  public AttributeTypeAndValue() {
	addComponent(mType);
	mValue = new AttributeValue("value");
	addComponent(mValue);
  }

  /**
   * Create a generic type of RelativeDistinguishedName with 
   * the given identifier.
   */
  public AttributeTypeAndValue(String identifier) {
	this();
    setIdentifier(identifier);
  }

  /**
   * Get the type of this generic type of RelativeDistinguishedName.
   */
  public AttributeType getAttributeType() {
	return (mType);
  }

  /**
   * Get the value of this generic type of RelativeDistinguishedName.
   */
  public AttributeValue getAttributeValue() {
    return (mValue);
  }

  public String toString() {
	// Example: a type printing as CN with the value test gives "CN=test".
	return (new StringBuilder(String.valueOf(mType.toString())).append("=").append(mValue.toString()).toString());
  }
}
