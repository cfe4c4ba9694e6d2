/*
 * UTF8String converted with the UTF8 charset, and whose validateString accepts every string.
 */
package com.zentafen.security.asn1;

public class UTF8String extends AbstractCharacterString
{
	public UTF8String()
	{
		setType(UTF8String);
	}

	public UTF8String(String identifier)
	{
		this();

		setIdentifier(identifier);
	}

	protected String getCharacterEncoding()
	{
		return "UTF8";
	}

	protected boolean validateString(String str)
	{
		return true;
	}
}
