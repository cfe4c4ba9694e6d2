/*
 * GeneralizedTime type that gives the time base class formats with minute and second precision,
 * both using the default time zone.
 */
package com.zentafen.security.asn1;

import java.text.SimpleDateFormat;

public class GeneralizedTime extends AbstractTimeObject
{
	public GeneralizedTime()
	{
		setType(GeneralizedTime);
		mDateFormatMinutes = new SimpleDateFormat("yyyyMMddHHmm");
		mDateFormatSeconds = new SimpleDateFormat("yyyyMMddHHmmss");
	}

	public GeneralizedTime(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
