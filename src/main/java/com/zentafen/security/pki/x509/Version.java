/*
 * An ASN.1 integer whose toString names the values 0, 1 and 2 as v1, v2 and v3.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;

import java.math.BigInteger;

public class Version extends AsnInteger
{
	public final static BigInteger v1 = new BigInteger( "0" );
	public final static BigInteger v2 = new BigInteger( "1" );
	public final static BigInteger v3 = new BigInteger( "2" );

	public Version()
	{
	}

	public Version( String identifier )
	{
		this();
		setIdentifier( identifier );
	}

	public String toString()
	{
		// BigInteger.equals matches only another BigInteger of equal value, so any other result
		// from getValue falls through to the parent's text.
		if ( v1.equals( getValue() ) )
		{
			return "v1";
		}
		if ( v2.equals( getValue() ) )
		{
			return "v2";
		}
		if ( v3.equals( getValue() ) )
		{
			return "v3";
		}

		return super.toString();
	}
}
