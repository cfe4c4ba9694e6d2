package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ConfigurableTypeMapper;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x501.Attribute;
import com.zentafen.security.pki.x509.Identifiers;

/**
 * Represents a collection of set of <code>Attribute</code>s.
 *
 * <pre>
 * Attributes ::= SET OF Attribute
 * </pre>
 *
 */
public class Attributes
  extends SequenceOf
{
  /**
   * Shared by every Attribute added here. It maps the key-usage OID to KeyUsage, so those values
   * decode as KeyUsage instead of the default value class.
   */
  private static final ConfigurableTypeMapper TYPE_MAPPER;

  static Class attributeClass;
  static Class keyUsageClass;

  static {
    TYPE_MAPPER = new ConfigurableTypeMapper();
    TYPE_MAPPER.addMapping(
      Identifiers.id_ce_keyUsage,
      (keyUsageClass == null) ?
        (keyUsageClass =
          loadClass("com.zentafen.security.pki.x509.KeyUsage")) :
        keyUsageClass);
  }

  /** Creates a new <code>Attributes</code> object. */
  public Attributes()
  {
    // The class is looked up by name on first construction and cached in the static field.
    setComponentClass(
      (attributeClass == null) ?
         (attributeClass =
          loadClass("com.zentafen.security.pki.x501.Attribute")) :
        attributeClass);
  }

  /**
   * Creates a new <code>Attributes</code> object with an assigned
   * identifier.
   *
   * @param identifier  the identifier.
   */
  public Attributes(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }

  /**
   * Adds a new component to the collection.
   *
   * @param component  the new component to add.
   */
  public void addComponent(final AsnObject component)
  {
    super.addComponent(component);

    // The component must be an Attribute; any other type throws ClassCastException here.
    Attribute attribute = (Attribute)component;
    attribute.setTypeMapper(TYPE_MAPPER);
  }

  private static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe) {
      // Rethrown as an Error so the lookup can run in static and constructor code without a throws
      // clause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
