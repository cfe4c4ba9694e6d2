/*
 * A SequenceOf of UTF8String text entries, declared to need at least one element.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.asn1.UTF8String;

public class PKIFreeText extends SequenceOf
{
	public PKIFreeText()
	{
		setComponentClass(UTF8String.class);
		setMinimumSize(1);
	}

	public PKIFreeText(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
