package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.SequenceOf;

/**
 * A list of UTF8String elements that must hold at least one string. An empty list breaks the size
 * constraint.
 */
public class PKIFreeText extends SequenceOf
{
	static Class utf8StringClass;

	public PKIFreeText()
	{
		setComponentClass(utf8StringClass == null ?
			(utf8StringClass = loadClass("com.zentafen.security.asn1.UTF8String")) : utf8StringClass);
		// A minimum size of 1 means an empty freeText is omitted from the message rather than sent
		// as an empty list.
		setMinimumSize(1);
	}

	public PKIFreeText(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	static Class loadClass(String c)
	{
		Class rc;

		try{
			rc = Class.forName(c);
		}
		catch(ClassNotFoundException cnf) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}
		return rc;
	}
}
