/*
 * Models one relative distinguished name as a set of AttributeTypeAndValue components. It reads a
 * value by attribute type and renders the entries as text joined by '+'.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.pki.x520.Identifiers;

public class RelativeDistinguishedName
  extends SetOf
{
  public RelativeDistinguishedName()
  {
    setComponentClass(attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = classForName("com.zentafen.security.pki.x509.AttributeTypeAndValue")) : attributeTypeAndValueClass);
  }
  
  public RelativeDistinguishedName(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
  
  public AttributeTypeAndValue getAttributeTypeAndValue(int index)
  {
    return (AttributeTypeAndValue)getComponent(index);
  }
  
  /**
   * Scans all components and keeps the last match, so when a type appears twice the later value
   * wins; null if none match. attributeType must be non-null because equals is called on it.
   */
  public String getAttributeValue(ObjectIdentifier attributeType)
  {
    String result = null;
    for (int i = 0; i < getComponentCount(); i++)
    {
      AttributeTypeAndValue attribute = getAttributeTypeAndValue(i);
      if (attributeType.equals(attribute.getAttributeType())) {
        result = attribute.getAttributeValue().getActualValue();
      }
    }
    return result;
  }
  
  /**
   * Each entry prints as the abbreviation Identifiers gives for its type, then '=', then its
   * value, so two entries read like "a=x+b=y".
   */
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < getComponentCount(); i++)
    {
      if (i > 0) {
        buffer.append("+");
      }
      AttributeTypeAndValue typeAndValue = getAttributeTypeAndValue(i);
      buffer.append(Identifiers.getAbbreviation(typeAndValue.getAttributeType()));
      buffer.append("=");
      buffer.append(typeAndValue.getAttributeValue().getValue());
    }
    return buffer.toString();
  }
  
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  static Class attributeTypeAndValueClass = null;
}
