package com.zentafen.security.pki.x501;

import com.zentafen.security.asn1.Any;

/**
 * Represents the value for an attribute.
 *
 * <pre>
 * AttributeValue ::= ANY
 * </pre>
 *
 */
public class AttributeValue
  extends Any
{
  /** Creates a new <code>AttributeValue</code> object. */
  public AttributeValue()
  {
  }

  /**
   * Creates a new <code>AttributeValue</code> object with an
   * assigned identifier.
   *
   * @param identifier  identifier.
   */
  public AttributeValue(final String identifier)
  {
    this();
    // This is the default component class for x501 Attribute values when no type mapping applies.
    setIdentifier(identifier);
  }
}
