package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.SequenceOf;

/**
 * The <CODE>CRLDistributionPoints</CODE> type conveys a list
 * of CRL distribution points.
 * <PRE>
 *	CRLDistributionPoints ::= SEQUENCE SIZE (1..MAX) OF DistributionPoint
 * </PRE>
 */
public class CRLDistributionPoints extends SequenceOf {

  /**
   * Creates an unnamed instance of <CODE>CRLDistributionPoints</CODE>.
   */
  public CRLDistributionPoints() {
	setComponentClass(DistributionPoint.class);
	// Enforces the SIZE(1..MAX) bound, so at least one DistributionPoint must be present.
	setMinimumSize(1);
  }

  /**
   * Creates an instance of <CODE>CRLDistributionPoints</CODE> with 
   * the given identifier.
   * @param identifier unique identifier to this object.
   */
  public CRLDistributionPoints(String identifier) {
	this();
	setIdentifier(identifier);
  }
}
