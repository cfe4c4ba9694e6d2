package com.zentafen.security.asn1;

public class Enumerated extends AsnInteger
{
	public Enumerated()
	{
		setType(10);
	}

	public Enumerated(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
