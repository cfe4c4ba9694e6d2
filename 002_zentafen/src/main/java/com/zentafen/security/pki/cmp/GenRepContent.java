package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.SequenceOf;

/**
 * A list of InfoTypeAndValue entries, the same shape as GenMsgContent. It is kept as a separate
 * type so PKIBody can tag it [22].
 */
public class GenRepContent extends SequenceOf
{
	static Class infoTypeAndValueClass;

	public GenRepContent()
	{
		setComponentClass(infoTypeAndValueClass == null ?
			(infoTypeAndValueClass = loadClass("com.zentafen.security.pki.cmp.InfoTypeAndValue")) : infoTypeAndValueClass);
	}

	public GenRepContent(String identifier)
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
