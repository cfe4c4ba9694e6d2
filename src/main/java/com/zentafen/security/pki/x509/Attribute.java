package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SetOf;

/**
 * Represents an attribute in an X.500 distinguished name.
 *
 * <pre>
 * Attribute ::= SEQUENCE {
 *               type       AttributeType,
 *               values     SET OF AttributeValue }
 * </pre>
 *
 */
public class Attribute
  extends Sequence
{
  private AttributeType mType;
  private SetOf mValues;

  /** Creates a new <code>Attribute</code> object. */
  public Attribute()
  {
    mType = new AttributeType("type");
    addComponent(mType);

    mValues = new SetOf("values");
    mValues.setComponentClass(AttributeValue.class);
    // A SET OF AttributeValue here needs at least one value.
    mValues.setMinimumSize(1);
    addComponent(mValues);
  }

  /**
   * Creates a new <code>Attribute</code> object with an assigned
   * identifier.
   *
   * @param identifier  identifier.
   */
  public Attribute(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }
  /**
   * Gets the attribute type.
   *
   * @return  the attribute type.
   */
  public AttributeType getType()
  {
    return mType;
  }

  /**
   * Gets the attribute values.
   *
   * @return  the attribute values.
   */
  public SetOf getValues()
  {
    return mValues;
  }

  /**
   * Gets a string representation of the object.
   *
   * @return  a string representation of the object.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();

    // Print the type
    sb.append(
         com.zentafen.security.pki.x520.Identifiers.getAbbreviation(mType));

    sb.append("=");

    // Print the values
    for (int i = 0; i < mValues.getComponentCount(); i++)
    {
      if (i > 0)
      {
        sb.append(",");
      }

      // The cast holds because AttributeValue is the component class of mValues.
      AttributeValue av = (AttributeValue)mValues.getComponent(i);
      sb.append(av.toString());
    }

    return sb.toString();
  }
}
