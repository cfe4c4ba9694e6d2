package com.zentafen.security.pki.cms;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;

/**
 * <pre>
 * RC2CBCParameter ::= SEQUENCE {
 *     rc2ParameterVersion INTEGER,
 *     iv                  OCTET STRING }  -- exactly 8 octets
 * </pre>
 */
public class RC2CBCParameter extends Sequence {
	public RC2CBCParameter()
	{
		addComponent(new AsnInteger("rc2ParameterVersion"));
		addComponent(new IV("iv"));
	}

	public RC2CBCParameter(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
