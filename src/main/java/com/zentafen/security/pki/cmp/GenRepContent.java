/*
 * A SequenceOf whose elements decode as InfoTypeAndValue entries.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.SequenceOf;

public class GenRepContent extends SequenceOf
{
	public GenRepContent()
	{
		setComponentClass(InfoTypeAndValue.class);
	}

	public GenRepContent(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
