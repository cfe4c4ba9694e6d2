/*
 * Builds and queries an X.509 distinguished name held as a sequence of RelativeDistinguishedName
 * components. addRDN creates one new RDN holding a single attribute type and value per call.
 * addRDNs splits comma-separated text into pairs and feeds each one to addRDN, taking the string
 * encoding from the caller or choosing it from the characters. The lookups scan every RDN and join
 * all matches with commas, and toString prints the components in reverse order.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x520.Identifiers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class RDNSequence
  extends SequenceOf
  implements Serializable
{
  private static final int ID_PRINTABLESTRING = 0;
  private static final int ID_IA5STRING = 1;
  private static final int ID_BMPSTRING = 2;
  
  public RDNSequence()
  {
    // Tells the SequenceOf base the class of its components; the Class is looked up once through
    // classForName and cached in the static field.
    setComponentClass(relativeDistinguishedNameClass == null ? (relativeDistinguishedNameClass = classForName("com.zentafen.security.pki.x509.RelativeDistinguishedName")) : relativeDistinguishedNameClass);
  }
  
  public RDNSequence(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
  
  public RelativeDistinguishedName getRelativeDistinguishedName(int index)
  {
    return (RelativeDistinguishedName)getComponent(index);
  }
  
  /**
   * Asks each RDN for the value of attributeType and joins every non-null answer with a comma, in
   * stored order, so RDNs with values A and B give "A,B"; null when nothing matches or the
   * sequence is empty.
   */
  public String getAttributeValue(ObjectIdentifier attributeType)
  {
    String result = null;
    for (int i = 0; i < getComponentCount(); i++)
    {
      String attributeValue = getRelativeDistinguishedName(i).getAttributeValue(attributeType);
      if (attributeValue != null)
      {
        if (result != null)
        {
          result = result + ",";
          result = result + attributeValue;
        }
        else
        {
          result = attributeValue;
        }
      }
    }
    return result;
  }
  
  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    // Walks from the last component to the first, so a sequence stored as c, o, cn prints the cn
    // component first; ", " goes before each entry except the first one printed.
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
   * Compares only the first AttributeTypeAndValue of each RDN with the identifier that Identifiers
   * gives for name, and joins all matching values with commas; each value is cast to String, so a
   * non-String value throws ClassCastException.
   */
  public String getRDNValue(String name)
  {
    String result = null;
    for (int i = 0; i < getComponentCount(); i++)
    {
      RelativeDistinguishedName rdn = (RelativeDistinguishedName)getComponent(i);
      AttributeTypeAndValue typeAndValue = (AttributeTypeAndValue)rdn.getComponent(0);
      ObjectIdentifier oid = Identifiers.getIdentifier(name);
      if (typeAndValue.getAttributeType().equals(oid))
      {
        if (result != null)
        {
          result = result + ",";
          result = result + (String)typeAndValue.getAttributeValue().getActual().getValue();
        }
        else
        {
          result = (String)typeAndValue.getAttributeValue().getActual().getValue();
        }
      }
    }
    return result;
  }
  
  public void addRDN(String name, String value)
  {
    addRDN(name, value, null);
  }
  
  // 0 = printable, 1 = contains a character outside the PrintableString set such as '@' (IA5),
  // 2 = contains non-ASCII characters (BMP)
  private static int getStringType(String value)
  {
    // A null value counts as printable, so addRDN stores it as a PrintableString.
    if (value == null) {
      return 0;
    }
    int type = 0;
    // For "a@b" the '@' gives 1 (IA5String); a value holding 'é', which is outside the Basic Latin
    // block, stops the loop at 2 (BMPString).
    for (int j = 0; j < value.length(); j++)
    {
      char c = value.charAt(j);
      if (Character.UnicodeBlock.BASIC_LATIN != Character.UnicodeBlock.of(c))
      {
        type = 2;
        break;
      }
      // A non-printable character such as '@' only sets 1; the loop goes on so that a later
      // non-ASCII character can still raise it to 2.
      if (!Character.isLetterOrDigit(c) && " '()+,-./:=?".indexOf(c) < 0) {
        type = 1;
      }
    }
    return type;
  }
  
  public void addRDN(String name, String value, String strType)
  {
    // The name is both the key looked up in Identifiers and the prefix of the component
    // identifiers, so "cn" gives "cnRDN" and "cnTypeAndValue".
    RelativeDistinguishedName rdn = new RelativeDistinguishedName(name + "RDN");
    AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue(name + "TypeAndValue");
    typeAndValue.getAttributeType().copy(Identifiers.getIdentifier(name));
    // A recognised type name makes that alternative the actual one and gives it the text; any
    // other name, including null, falls through to the automatic choice.
    if ("UTF8String".equals(strType))
    {
      typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getUTF8String());
      typeAndValue.getAttributeValue().getUTF8String().setValue(value);
    }
    else if ("IA5String".equals(strType))
    {
      typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getIA5String());
      typeAndValue.getAttributeValue().getIA5String().setValue(value);
    }
    else if ("T61String".equals(strType))
    {
      typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getT61String());
      typeAndValue.getAttributeValue().getT61String().setValue(value);
    }
    else if ("BMPString".equals(strType))
    {
      typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getBMPString());
      typeAndValue.getAttributeValue().getBMPString().setValue(value);
    }
    else if ("PrintableString".equals(strType))
    {
      typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getPrintableString());
      typeAndValue.getAttributeValue().getPrintableString().setValue(value);
    }
    else
    {
      // no explicit type: pick one from the value's characters
      switch (getStringType(value))
      {
      case 0: 
        typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getPrintableString());
        typeAndValue.getAttributeValue().getPrintableString().setValue(value);
        break;
      case 1: 
        typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getIA5String());
        typeAndValue.getAttributeValue().getIA5String().setValue(value);
        break;
      case 2: 
        typeAndValue.getAttributeValue().setActual(typeAndValue.getAttributeValue().getBMPString());
        typeAndValue.getAttributeValue().getBMPString().setValue(value);
      }
    }
    rdn.addComponent(typeAndValue, attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = classForName("com.zentafen.security.pki.x509.AttributeTypeAndValue")) : attributeTypeAndValueClass);
    addComponent(rdn, relativeDistinguishedNameClass == null ? (relativeDistinguishedNameClass = classForName("com.zentafen.security.pki.x509.RelativeDistinguishedName")) : relativeDistinguishedNameClass);
  }
  
  public void addRDNs(String values)
  {
    addRDNs(values, null);
  }
  
  public void addRDNs(String values, String strType)
  {
    // A token containing '=' starts a new pair, so "o=Smith, Jones, c=US" yields the tokens
    // "o=Smith", " Jones" and " c=US", which become the pairs "o=Smith, Jones" and " c=US".
    StringTokenizer tokenizer = new StringTokenizer(values, ",", false);
    List valueList = new ArrayList();
    while (tokenizer.hasMoreTokens())
    {
      String token = tokenizer.nextToken();
      if (token.indexOf('=') > -1)
      {
        valueList.add(token);
      }
      else
      {
        // a token without '=' belongs to the previous value that contained a comma
        valueList.set(valueList.size() - 1, (String)valueList.get(valueList.size() - 1) + "," + token);
      } 
    }
    if (valueList.size() > 0)
    {
      // Only the first key decides the order; it is trimmed and compared ignoring case, so " CN=x"
      // also counts.
      String first = (String)valueList.get(0);
      int firstEquals = first.indexOf('=');
      // a DN starting with cn is given in reverse order
      if ("cn".equalsIgnoreCase(first.substring(0, firstEquals).trim()))
      {
        // For "cn=Ann, o=Acme, c=US" the pairs are added as c, o, cn, and toString then prints cn
        // first again.
        for (int j = valueList.size() - 1; j >= 0; j--)
        {
          String pair = (String)valueList.get(j);
          int equals = pair.indexOf('=');
          // The pair splits at its first '=', and both the key and the value are trimmed; commas
          // inside the value are kept.
          addRDN(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim(), strType);
        }
      }
      else
      {
        for (int j = 0; j < valueList.size(); j++)
        {
          String pair = (String)valueList.get(j);
          int equals = pair.indexOf('=');
          addRDN(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim(), strType);
        }
      }
    }
  }
  
  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy class lookups need no
   * checked handling.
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
   * Filled on first use by the constructor or addRDN, then reused.
   */
  static Class relativeDistinguishedNameClass = null;
  static Class attributeTypeAndValueClass = null;
}
