/*
 * Models display text as a CHOICE of four string alternatives, added in the order IA5, visible,
 * BMP, UTF-8. None is kept in a field, so they are reached only through the Choice's components.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.BMPString;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.IA5String;
import com.zentafen.security.asn1.UTF8String;
import com.zentafen.security.asn1.VisibleString;

/**
 * <pre>
 * DisplayText ::= CHOICE {
 *     ia5String     IA5String,
 *     visibleString VisibleString,
 *     bmpString     BMPString,
 *     utf8String    UTF8String }
 * </pre>
 */
public class DisplayText extends Choice {
	public DisplayText()
	{
		addComponent(new IA5String("ia5String"));
		addComponent(new VisibleString("visibleString"));
		addComponent(new BMPString("bmpString"));
		addComponent(new UTF8String("utf8String"));
	}

	public DisplayText(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
