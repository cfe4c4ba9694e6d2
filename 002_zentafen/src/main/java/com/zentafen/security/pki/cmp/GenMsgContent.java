package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.SequenceOf;

/**
 * A list of InfoTypeAndValue entries. The element class is resolved by name once and then cached
 * in the static field.
 */
public class GenMsgContent extends SequenceOf
{
	static Class infoTypeAndValueClass;

	public GenMsgContent()
	{
		setComponentClass(infoTypeAndValueClass == null ?
			(infoTypeAndValueClass = loadClass("com.zentafen.security.pki.cmp.InfoTypeAndValue")) : infoTypeAndValueClass);
	}

	public GenMsgContent(String identifier)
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
