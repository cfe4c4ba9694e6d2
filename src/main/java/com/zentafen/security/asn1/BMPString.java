/*
 * ASN.1 BMPString character type whose text is encoded as UTF-16 big-endian.
 */
package com.zentafen.security.asn1;

public class BMPString extends AbstractCharacterString
{
	public BMPString()
	{
		setType(BMPString);
	}

	public BMPString(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	protected String getCharacterEncoding() { return "UTF-16BE"; }

	/**
	 * Every string passes, so no character is rejected.
	 */
	protected boolean validateString(String s) { return true; }
}
