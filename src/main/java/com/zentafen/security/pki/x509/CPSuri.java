package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.IA5String;

/**
 *
 * The <CODE>CPSuri</CODE> type conveys the pointer which points to the
 * CPS Version.
 * CPSuri ::= IA5String
 */
public class CPSuri extends IA5String {

  /**
   * Creates an unnamed instance of <CODE>CPSuri</CODE>.
   */
  public CPSuri() {
  }

  /**
   * Creates an instance of <CODE>CPSuri</CODE> with 
   * the given identifier.
   * @param identifier unique identifier to this object.
   */
  public CPSuri(String identifier) {
	this();
	setIdentifier(identifier);
  }
}
