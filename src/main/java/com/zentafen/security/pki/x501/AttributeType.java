package com.zentafen.security.pki.x501;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
 * Represents the type for an attribute.
 *
 * <pre>
 * AttributeType ::= OBJECT IDENTIFIER
 * </pre>
 *
 */
public class AttributeType
  extends ObjectIdentifier
{
  /** Creates a new <code>AttributeType</code> object. */
  public AttributeType()
  {
  }

  /**
   * Creates a new <code>AttributeType</code> object with an
   * assigned identifier.
   *
   * @param identifier  identifier.
   */
  public AttributeType(final String identifier)
  {
    this();
    // Used as the type field of the x501 Attribute; once decoded, it drives the type-mapper
    // lookup.
    setIdentifier(identifier);
  }
}
