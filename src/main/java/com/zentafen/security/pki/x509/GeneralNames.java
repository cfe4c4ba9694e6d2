/*
 * A SEQUENCE OF GeneralName; setMinimumSize(1) carries the lower bound of SIZE (1..MAX).
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.SequenceOf;

/**
 * GeneralNames ::= SEQUENCE SIZE (1..MAX) OF GeneralName
 */
public class GeneralNames extends SequenceOf {
	public GeneralNames()
	{
		setComponentClass(GeneralName.class);
		setMinimumSize(1);
	}

	public GeneralNames(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
