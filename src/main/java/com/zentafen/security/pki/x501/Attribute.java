package com.zentafen.security.pki.x501;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.asn1.TypeMapper;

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
  /**
   * This stays null unless setTypeMapper is called. While it is null, values always decode as
   * AttributeValue.
   */
  private TypeMapper mTypeMapper;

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

    // This runs as soon as the type has decoded. Because type precedes values, the mapped class is
    // in place before any value is read.
    mType.addDecodeListener(
      new DecodeListener()
      {
        public void objectDecoded(final AsnObject object)
          throws DecodeException
        {
          if (mTypeMapper != null)
          {
            Class valueClass = mTypeMapper.getActualClass(mType);
            // An unmapped type returns null, which leaves the current component class unchanged.
            if (valueClass != null)
            {
              mValues.setComponentClass(valueClass);
            }
          }
        }
      });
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
   * Sets the type mapper to use when decoding.
   *
   * @param mapper  the type mapper.
   */
  public void setTypeMapper(final TypeMapper mapper)
  {
    // Call this before decoding. Setting it afterwards does not retype values that were already
    // decoded.
    mTypeMapper = mapper;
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
   * Gets the number of attribute values.
   *
   * @return  the number of attribute values.
   */
  public int getAttributeValueCount()
  {
    return mValues.getComponentCount();
  }

  /**
   * Gets the specified attribute value.
   *
   * @param index  the attribute value's index.
   *
   * @return  the specified attribute value.
   */
  public AsnObject getAttributeValue(final int index)
  {
    // The index runs from 0 to getAttributeValueCount() - 1.
    return mValues.getComponent(index);
  }
}
