/*
 * An ASN.1 Choice between a UTCTime and a GeneralizedTime, both registered in the constructor and
 * reached through their getters; as in any CHOICE, one alternative carries the value.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.GeneralizedTime;
import com.zentafen.security.asn1.UTCTime;

public class Time extends Choice
{
	private UTCTime mUTCTime;
	private GeneralizedTime mGeneralizedTime;

	public Time()
	{
		mUTCTime = new UTCTime( "utcTime" );
		addComponent( mUTCTime );

		mGeneralizedTime = new GeneralizedTime( "generalTime" );
		addComponent( mGeneralizedTime );
	}

	public Time( String identifier )
	{
		this();
		setIdentifier( identifier );
	}

	public UTCTime getUTCTime()
	{
		return mUTCTime;
	}

	public GeneralizedTime getGeneralizedTime()
	{
		return mGeneralizedTime;
	}
}
