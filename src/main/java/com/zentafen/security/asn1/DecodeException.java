/*
 * Checked failure raised while decoding, built on NestedException so that a message, a cause or
 * both can be attached.
 */
package com.zentafen.security.asn1;

import com.zentafen.security.util.NestedException;

public class DecodeException extends NestedException
{
	public DecodeException()
	{
	}

	public DecodeException(String msg)
	{
		super(msg);
	}

	public DecodeException(Throwable e)
	{
		super(e);
	}

	public DecodeException(String msg, Throwable e)
	{
		super(msg, e);
	}
}
