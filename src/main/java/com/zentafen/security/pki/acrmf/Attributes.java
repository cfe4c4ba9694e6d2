/*
 * Holds a SEQUENCE OF Attribute and builds it from name=value text. addRDNs splits a DN string
 * into entries, addRDN splits each entry into a name and a value, and addRDNSigleValues maps the
 * name to an OID and turns each comma-separated value into an AttributeValue of the chosen string
 * type.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.pki.x509.Attribute;
import com.zentafen.security.pki.x509.AttributeType;
import com.zentafen.security.pki.x509.AttributeValue;
import com.zentafen.security.pki.x520.Identifiers;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p>
 * Title: com.zentafen.security.pki.acrmf.Attributes
 * </p>
 */
public class Attributes extends SequenceOf {
  public Attributes() {
    super();
    // Elements are typed as Attribute.
    setComponentClass(Attribute.class);
  }

  /**
   * @param identifier
   */
  public Attributes(String identifier) {
    this();
    setIdentifier(identifier);
  }

  /**
   * Adds the comma-separated values as PrintableString values.
   * 
   * @param name
   * @param value
   */
  public void addRDNSigleValues(String name, String value) {
    addRDNSigleValues(name, value, "PrintableString");
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    // Walks from the last component to the first, so components A, B, C print as "C, B, A"; the
    // separator goes before every item except the first one printed.
    for (int i = getComponentCount() - 1; i >= 0; i--) {
      if (i < (getComponentCount() - 1)) {
        sb.append(", ");
      }
      sb.append(getComponent(i).toString());
    }
    return sb.toString();
  }

  /**
   * @param name
   * @return the comma-separated values of all attributes of the given type
   */
  public String getRDNValue(String name) {

    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < getComponentCount(); i++) {
      Attribute attribute = (Attribute) getComponent(i);
      AttributeType type = attribute.getType();
      // The OID is looked up again for every attribute, and each attribute whose type equals it
      // contributes all of its values.
      ObjectIdentifier oid = Identifiers.getIdentifier(name);
      if (type.equals(oid)) {
        SetOf values = attribute.getValues();

        for (int j = 0; j < values.getComponentCount(); j++) {
          if (j > 0)
            sb.append(",");

          AttributeValue av = (AttributeValue) values.getComponent(j);
          sb.append(av.toString());
        }
      }
    }
    return sb.toString();
  }

  public void addRDNSigleValues(String name, String value, String strType) {
    Attribute at = new Attribute("Attribute");
    at.getType().copy(Identifiers.getIdentifier(name));

    // StringTokenizer returns no empty tokens, so "a,,b" yields the two values a and b, each a
    // separate AttributeValue in one Attribute.
    StringTokenizer tokenizer = new StringTokenizer(value, ",", false);
    while (tokenizer.hasMoreTokens()) {
      String atvalue = tokenizer.nextToken();
      AttributeValue atv = new AttributeValue("AttributeValue");
      // Selects which string choice the value holds; any strType other than the four names tested
      // falls back to PrintableString.
      if (strType.equals("UTF8String")) {
        atv.setActual(atv.getUTF8String());
        atv.getUTF8String().setValue(atvalue);
      }
      else if (strType.equals("IA5String")) {
        atv.setActual(atv.getIA5String());
        atv.getIA5String().setValue(atvalue);
      }
      else if (strType.equals("T61String")) {
        atv.setActual(atv.getT61String());
        atv.getT61String().setValue(atvalue);
      }
      else if (strType.equals("BMPString")) {
        atv.setActual(atv.getBMPString());
        atv.getBMPString().setValue(atvalue);
      }
      else {
        atv.setActual(atv.getPrintableString());
        atv.getPrintableString().setValue(atvalue);
      }
      at.getValues().addComponent(atv, AttributeValue.class);

    }
    // One Attribute is appended per call, however many values it holds.
    addComponent(at, Attribute.class);
  }

  public void addRDN(String dnandvalue, String strType) {
    StringTokenizer tokenizer = new StringTokenizer(dnandvalue, "=", false);
    String dn = null, value = null;
    // Only the first two '='-separated tokens are used, so "CN=a=b" gives name CN and value a;
    // input with fewer than two tokens makes nextToken throw NoSuchElementException.
    dn = tokenizer.nextToken();
    value = tokenizer.nextToken();

    if (dn != null && value != null)
      addRDNSigleValues(dn, value, strType);
  }

  /**
   * Add given DNs into ASN.1 structure.
   * 
   * @param dnandvalues
   *          String
   */
  public void addRDNs(String dnandvalues, String strType) {
    StringTokenizer tokenizer = new StringTokenizer(dnandvalues, ",", false);
    List dns = new ArrayList();

    while (tokenizer.hasMoreTokens()) {
      String rdn = tokenizer.nextToken();
      int nameEnd = rdn.indexOf('=');
      // For example, "CN=a,b,O=x" becomes the entries "CN=a,b" and "O=x"; the first token must
      // contain '=', since otherwise dns.set gets index -1 and throws.
      if (nameEnd > -1) {
        dns.add(rdn);
      }
      else {
        // a token without '=' continues the value of the previous entry
        dns.set(dns.size() - 1, dns.get(dns.size() - 1) + "," + rdn);
      }

    }

    // addRDNSigleValues splits each entry on commas again, so "CN=a,b" yields one CN attribute
    // holding the two values a and b.
    for (int i = 0; i < dns.size(); i++)
      addRDN((String) dns.get(i), strType);

  }
}
