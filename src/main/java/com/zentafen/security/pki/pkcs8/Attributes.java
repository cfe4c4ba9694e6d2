package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ConfigurableTypeMapper;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x501.Attribute;
import com.zentafen.security.pki.x509.Identifiers;
import com.zentafen.security.pki.x509.KeyUsage;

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

  static {
    TYPE_MAPPER = new ConfigurableTypeMapper();
    TYPE_MAPPER.addMapping(
      Identifiers.id_ce_keyUsage,
      KeyUsage.class);
  }

  /** Creates a new <code>Attributes</code> object. */
  public Attributes()
  {
    setComponentClass(Attribute.class);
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
}
