package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.SequenceOf;

/**
 * The <CODE>AuthorityInfoAccessSyntax</CODE> type describes the
 * syntax for the authority information access extension.
 * <PRE>
 * AuthorityInfoAccessSyntax ::= SEQUENCE OF AccessDescription
 * </PRE>
 */
public class AuthorityInfoAccessSyntax extends SequenceOf {

  /**
   * Creates an unnamed instance of <CODE>AuthorityInfoAccessSyntax</CODE>.
   */
  public AuthorityInfoAccessSyntax() {
	setComponentClass(AccessDescription.class);
	// At least one AccessDescription is required; an empty sequence is out of range.
	setMinimumSize(1);
  }

  /**
   * Creates an instance of <CODE>AuthorityInfoAccessSyntax</CODE> with 
   * the given identifier.
   * @param identifier unique identifier to this object.
   */
  public AuthorityInfoAccessSyntax(String identifier) {
	this();
	setIdentifier(identifier);
  }
}
