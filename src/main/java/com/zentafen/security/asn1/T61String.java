/*
 * T61String whose text is converted with the GBK charset, and whose validateString accepts every
 * string.
 */
package com.zentafen.security.asn1;

public class T61String extends AbstractCharacterString
{
	public T61String()
	{
		setType(T61String);
	}

	public T61String(String identifier)
	{
		this();

		setIdentifier(identifier);
	}

	protected String getCharacterEncoding()
	{
		return "GBK";
	}

	protected boolean validateString(String str)
	{
		return true;
	}
}
