/*
 * Uses the same mapping as Version: an ASN.1 integer whose toString prints v1, v2 or v3 for 0, 1
 * or 2.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;

import java.math.BigInteger;

public class Version_1 extends AsnInteger
{
	public final static BigInteger v1 = new BigInteger( "0" );
	public final static BigInteger v2 = new BigInteger( "1" );
	public final static BigInteger v3 = new BigInteger( "2" );

	public Version_1()
	{
	}

	public Version_1( String identifier )
	{
		this();
		setIdentifier( identifier );
	}

	public String toString()
	{
		if ( v1.equals( getValue() ) )
		{
			return "v1";
		}
		if ( v2.equals( getValue() ) )
		{
			return "v2";
		}
		else if ( v3.equals( getValue() ) )
		{
			return "v3";
		}

		// Reached for null or any other value, such as 3, because equals matches none of the three
		// constants.
		return super.toString();
	}
}
