/*
 * Builds and reads a distinguished name stored as a sequence of RelativeDistinguishedName
 * components. Lookups return the first match found, and addRDN always stores its text as a
 * PrintableString.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x520.Identifiers;

import java.io.Serializable;

public class RDNSequence_1
  extends SequenceOf
  implements Serializable
{
  public RDNSequence_1()
  {
    // The component class is resolved once through classForName and cached in the static field.
    setComponentClass(relativeDistinguishedNameClass == null ? (relativeDistinguishedNameClass = classForName("com.zentafen.security.pki.x509.RelativeDistinguishedName")) : relativeDistinguishedNameClass);
  }
  
  public RDNSequence_1(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
  
  public RelativeDistinguishedName getRelativeDistinguishedName(int index)
  {
    return (RelativeDistinguishedName)getComponent(index);
  }
  
  /**
   * Stops at the first RDN that has a value for the type and returns it, so later matches are
   * ignored; null when none match or the sequence is empty.
   */
  public String getAttributeValue(ObjectIdentifier attributeType)
  {
    for (int i = 0; i < getComponentCount(); i++)
    {
      String attributeValue = getRelativeDistinguishedName(i).getAttributeValue(attributeType);
      if (attributeValue != null) {
        return attributeValue;
      }
    }
    return null;
  }
  
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    // Prints components from last to first, with ", " before each one except the first one
    // printed.
    for (int i = getComponentCount() - 1; i >= 0; i--)
    {
      if (i < getComponentCount() - 1) {
        buffer.append(", ");
      }
      buffer.append(getComponent(i).toString());
    }
    return buffer.toString();
  }
  
  /**
   * Checks only the first AttributeTypeAndValue of each RDN against the identifier for name, and
   * returns the first matching value cast to String; null when nothing matches.
   */
  public String getRDNValue(String name)
  {
    for (int i = 0; i < getComponentCount(); i++)
    {
      RelativeDistinguishedName rdn = (RelativeDistinguishedName)getComponent(i);
      AttributeTypeAndValue typeAndValue = (AttributeTypeAndValue)rdn.getComponent(0);
      ObjectIdentifier oid = Identifiers.getIdentifier(name);
      if (typeAndValue.getAttributeType().equals(oid)) {
        return (String)typeAndValue.getAttributeValue().getActual().getValue();
      }
    }
    return null;
  }
  
  /**
   * Appends one RDN holding one type and value; the text is stored as a PrintableString whatever
   * characters it contains.
   */
  public void addRDN(String name, String value)
  {
    RelativeDistinguishedName rdn = new RelativeDistinguishedName(name + "RDN");
    AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue(name + "TypeAndValue");
    typeAndValue.getAttributeType().copy(Identifiers.getIdentifier(name));
    typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getPrintableString());
    typeAndValue.getAttributeValue().getPrintableString().setValue(value);
    rdn.addComponent(typeAndValue, attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = classForName("com.zentafen.security.pki.x509.AttributeTypeAndValue")) : attributeTypeAndValueClass);
    addComponent(rdn, relativeDistinguishedNameClass == null ? (relativeDistinguishedNameClass = classForName("com.zentafen.security.pki.x509.RelativeDistinguishedName")) : relativeDistinguishedNameClass);
  }
  
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, so the cached lookups need no checked
   * handling.
   */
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
  
  /**
   * Set on first use by the constructor or addRDN.
   */
  static Class relativeDistinguishedNameClass = null;
  static Class attributeTypeAndValueClass = null;
}
