/*
 * Failure raised while encoding, built on NestedException with an optional message and cause.
 */
package com.zentafen.security.asn1;

import com.zentafen.security.util.NestedException;

public class EncodeException extends NestedException
{
	public EncodeException()
	{
	}

	public EncodeException(String msg)
	{
		super(msg);
	}

	/**
	 * A cause given alone is passed on with a null message.
	 */
	public EncodeException(Throwable e)
	{
		this(null, e);
	}

	public EncodeException(String msg, Throwable e)
	{
		super(msg, e);
	}
}
