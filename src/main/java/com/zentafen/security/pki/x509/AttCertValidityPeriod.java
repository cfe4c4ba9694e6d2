package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.GeneralizedTime;
import com.zentafen.security.asn1.Sequence;

/**
 * Represents the period of time over which the attribute
 * certificate is valid.
 *
 * <pre>
 *    AttCertValidityPeriod  ::= SEQUENCE {
 *         notBeforeTime  GeneralizedTime,
 *         notAfterTime   GeneralizedTime
 *    }
 * </pre>
 *
 */
public class AttCertValidityPeriod
  extends Sequence
{
  private GeneralizedTime mNotBefore;
  private GeneralizedTime mNotAfter;

  /** Creates a new <code>AttCertValidityPeriod</code> object. */
  public AttCertValidityPeriod()
  {
    // Both bounds are GeneralizedTime values, encoded in this order: the lower bound, then the
    // upper bound.
    mNotBefore = new GeneralizedTime("notBefore");
    addComponent(mNotBefore);

    mNotAfter = new GeneralizedTime("notAfter");
    addComponent(mNotAfter);
  }

  /**
   * Creates a new <code>AttCertValidityPeriod</code> object with an
   * assigned identifier.
   *
   * @param identifier  identifier.
   */
  public AttCertValidityPeriod(final String identifier)
  {
    this();
    setIdentifier(identifier);
  }

  /**
   * Gets the lower time bound.
   *
   * @return  the lower time bound.
   */
  public GeneralizedTime getNotBefore()
  {
    // Returns the live component, not a copy.
    return mNotBefore;
  }

  /**
   * Gets the upper time bound.
   *
   * @return  the upper time bound.
   */
  public GeneralizedTime getNotAfter()
  {
    return mNotAfter;
  }
}
