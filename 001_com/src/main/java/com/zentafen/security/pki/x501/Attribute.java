package com.zentafen.security.pki.x501;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.asn1.TypeMapper;

/**
 * The <code>Attribute</code> type is used to construct RDNs and represents an 
 * attribute value assertion
 * <pre>
 * 
 * Attribute ::= SEQUENCE {
 *   type		AttributeType,
 *   values		SET OF ANY DEFINED BY type WITH SIZE(1..MAX)
 * }
 *
 * </pre>
 */
public class Attribute extends Sequence {

  /**
   * Optional; when it is null, every value is decoded as AttributeValue. Set it before decoding,
   * because it is only read once the type has been decoded.
   */
  private TypeMapper mTypeMapper;
  private AttributeType mType = new AttributeType ("type");
  private SetOf mValues;

  /**
   * Creates an unnamed instance of <code>Attribute</code>.
   */
  public Attribute () 
  {
    addComponent (mType);
    mValues = new SetOf ("values");
    mValues.setComponentClass (AttributeValue.class);
    // Enforces the SIZE(1..MAX) bound, so a SET with no values is out of range.
    mValues.setMinimumSize (1);
    addComponent (mValues);

    // The type comes before the values in the SEQUENCE, so the value class can be switched before
    // any value is decoded. A null from the mapper leaves the previous class in place.
    mType.addDecodeListener (new DecodeListener() 
    {
      public void objectDecoded (AsnObject component) throws DecodeException 
      {
        if (mTypeMapper != null) 
        {
          Class valueClass = mTypeMapper.getActualClass (mType);
          if (valueClass != null)
            mValues.setComponentClass (valueClass);
        } // end if (mTypeMapper != null)
      } // end objectDecoded
    });
  }

  /**
   * Creates an instance of <code>Attribute</code> with the given identifier.
   * @param identifier identifies this object
   */
  public Attribute (String identifier) 
  {
    this();
    setIdentifier (identifier);
  }

  /**
   * Set the type mapper used to determine actual type processor.
   */
  public void setTypeMapper (TypeMapper typeMapper) 
  {
    mTypeMapper = typeMapper;
  }
  
  /**
   * Get this attribute's type.
   */
  public AttributeType getType() 
  {
    return (mType);
  }

  /**
   * Get this attribute's value set.
   */
  public SetOf getValues() 
  {
    return (mValues);
  }

  /**
   * Get the number of values in this attribute.
   */
  public int getAttributeValueCount() 
  {
    return (mValues.getComponentCount());
  }

  /**
   * Get the attribute value at the given index.
   */
  public AsnObject getAttributeValue (int index) 
  {
    return ((AsnObject)mValues.getComponent (index));
  }
}
