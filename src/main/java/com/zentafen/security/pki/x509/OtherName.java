/*
 * Represents a sequence that pairs an object identifier type with an Any value wrapped in an
 * explicit context-specific tag 0.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

public class OtherName
  extends Sequence
{
  private ObjectIdentifier m_type;
  private Any m_value;
  
  public OtherName()
  {
    // The type is added first, so it comes before the tagged value in the sequence.
    m_type = new ObjectIdentifier("type");
    addComponent(m_type);
    m_value = new Any("value");
    m_value.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
    addComponent(m_value);
  }
  
  public OtherName(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
  
  public ObjectIdentifier getNameType()
  {
    return m_type;
  }
  
  public Any getNameValue()
  {
    return m_value;
  }
}
