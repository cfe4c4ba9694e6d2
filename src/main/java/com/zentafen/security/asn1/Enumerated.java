/*
 * ENUMERATED type that reuses the AsnInteger integer handling under its own type tag.
 */
package com.zentafen.security.asn1;

public class Enumerated extends AsnInteger
{
	public Enumerated()
	{
		setType(ENUMERATED);
	}

	public Enumerated(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
