package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

/**
 * Represents data indicating the format and location of extended
 * Certificate Authority (CA) information and services that are
 * available.
 *
 * <pre>
 * AccessDescription  ::=  SEQUENCE {
 *       accessMethod          OBJECT IDENTIFIER,
 *       accessLocation        GeneralName  }
 * </pre>
 *
 */
public class AccessDescription
     extends Sequence
{
  private ObjectIdentifier m_accessMethod;
  private GeneralName m_accessLocation;

  /** Creates a new <code>AccessDescription</code> object. */
  public AccessDescription()
  {
    // The addComponent calls follow the ASN.1 order: accessMethod first, then accessLocation.
    m_accessMethod = new ObjectIdentifier("accessMethod");
    addComponent(m_accessMethod);

    m_accessLocation = new GeneralName("accessLocation");
    addComponent(m_accessLocation);
  }

  /**
   * Creates a new <code>AccessDescription</code> object with an
   * assigned identifier.
   *
   * @param identifier  identifier.
   */
  public AccessDescription(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }

  /**
   * Gets the location where the access information is stored.
   *
   * @return  the location where the access information is stored.
   */
  public GeneralName getAccessLocation()
  {
    // Returns the live component; the OID in accessMethod says how this location is to be used.
    return m_accessLocation;
  }

  /**
   * Gets the access method used to access the information.
   *
   * @return  the access method used to access the information.
   */
  public ObjectIdentifier getAccessMethod()
  {
    return m_accessMethod;
  }
}
