/*
 * Holds a general message as a repeated list, where setComponentClass makes each decoded element
 * an InfoTypeAndValue.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.SequenceOf;

/**
 * A list of InfoTypeAndValue entries.
 */
public class GenMsgContent extends SequenceOf
{
	public GenMsgContent()
	{
		setComponentClass(InfoTypeAndValue.class);
	}

	public GenMsgContent(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
