/*
 * A Sequence of two Time choices, notBefore then notAfter, registered by the constructor in that
 * order and read through their getters.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;

public class Validity extends Sequence
{
	private Time mNotBefore;
	private Time mNotAfter;

	public Validity()
	{
		mNotBefore = new Time( "notBefore" );
		addComponent( mNotBefore );

		mNotAfter = new Time( "notAfter" );
		addComponent( mNotAfter );
	}

	public Validity( String identifier )
	{
		this();
		setIdentifier( identifier );
	}

	public Time getNotBefore()
	{
		return mNotBefore;
	}

	public Time getNotAfter()
	{
		return mNotAfter;
	}

}
