/*
 * A SEQUENCE OF whose components are created as Extension; getExtension casts the component at an
 * index to that class.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.SequenceOf;

/**
 * Extensions ::= SEQUENCE SIZE (1..MAX) OF Extension
 */
public class Extensions extends SequenceOf {
	public Extensions()
	{
		setComponentClass(Extension.class);
	}

	public Extensions(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public Extension getExtension(int index)
	{
		return (Extension) getComponent(index);
	}
}
