/*
 * A SEQUENCE OF AttributeTypeAndValue entries that must hold at least one element.
 */
package com.zentafen.security.pki.custom;

import com.zentafen.security.asn1.SequenceOf;

public class UserInfoEx extends SequenceOf
{
	public UserInfoEx()
	{
		setComponentClass(AttributeTypeAndValue.class);
		setMinimumSize(1);
	}
	
	public UserInfoEx(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
