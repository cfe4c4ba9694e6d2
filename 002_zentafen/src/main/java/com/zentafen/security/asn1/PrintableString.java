/*
 * Models a character string of type 19, encoded as GBK, that accepts any text.
 */
package com.zentafen.security.asn1;

public class PrintableString extends AbstractCharacterString
{
	public PrintableString()
	{
		setType(19);
	}

	public PrintableString(String identifier)
	{
		// Delegates so the type is set before the identifier.
		this();
		setIdentifier(identifier);
	}

	protected String getCharacterEncoding()
	{
		return "GBK";
	}

	protected boolean validateString(String s)
	{
		return true;
	}
}
