package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

/**
 *
 * <pre>
 *    AttributeTypeAndValue ::= SEQUENCE {
 *                               type         OBJECT IDENTIFIER,
 *                               value        ANY DEFINED BY type }
 * </pre>
 *
 */
public class AttributeTypeAndValue
  extends Sequence
{
  private ObjectIdentifier m_type;
  private Any m_value;

  /** Creates a new <code>AttributeTypeAndValue</code> object. */
  public AttributeTypeAndValue()
  {
    m_type = new ObjectIdentifier("type");
    // This listener fires once the type OID has decoded and before value is read. It sets the
    // actual type of value, so type must stay the first component.
    m_type.addDecodeListener(
      new DecodeListener() {
          public void objectDecoded(final AsnObject object)
            throws DecodeException
          {
            determineContentType(object);
          }
        });
    addComponent(m_type);

    m_value = new Any("value");
    addComponent(m_value);
  }

  /**
   * Creates a new <code>AttributeTypeAndValue</code> object with
   * an assigned identifier.
   *
   * @param identifier  identifier.
   */
  public AttributeTypeAndValue(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }

  /**
   * Gets the attribute type.
   *
   * @return  the attribute type.
   */
  public ObjectIdentifier getAttributeType()
  {
    return m_type;
  }

  /**
   * Gets the attribute value.
   *
   * @return  the attribute value.
   */
  public Any getAttributeValue()
  {
    return m_value;
  }

  /**
   * Called only from the type decode listener. The decoded object passed in is not consulted.
   */
  private void determineContentType(final AsnObject object)
    throws DecodeException
  {
    m_value.setActual(new Any("certID"));
  }
}
