package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;

/**
 * Represents the issuer of an attribute certificate.
 *
 * <pre>
 * AttCertIssuer ::= CHOICE {
 *         v1Form   GeneralNames,  -- MUST NOT be used in this
 *                                 -- profile
 *         v2Form   [0] V2Form     -- v2 only
 *      }
 * </pre>
 *
 */
public class AttCertIssuer
      extends Choice
{
  private GeneralNames m_v1Form;
  private V2Form m_v2Form;

  /**
   * Creates a new <code>AttCertIssuer</code>.
   */
  public AttCertIssuer()
  {
    // v1Form is untagged, while v2Form carries context tag [0]. The tag is what tells the two
    // alternatives apart when the choice is decoded.
    m_v1Form = new GeneralNames("GeneralNames");
    addComponent(m_v1Form);

    m_v2Form = new V2Form("V2Form");
    // The context-specific class with tag number 0 gives the [0] tag from the definition.
    m_v2Form.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, false);
    addComponent(m_v2Form);
  }

  /**
   * Creates a new <code>AttCertIssuer</code> object with an assigned
   * identifier.
   *
   * @param identifier  identifier.
   */
  public AttCertIssuer(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }

  /**
   * Gets the v1Form.
   *
   * @return  the v1Form.
   */
  public GeneralNames getV1Form()
  {
    return m_v1Form;
  }

  /**
   * Gets the v2Form.
   *
   * @return  the v2Form.
   */
  public V2Form getV2Form()
  {
    return m_v2Form;
  }
}
