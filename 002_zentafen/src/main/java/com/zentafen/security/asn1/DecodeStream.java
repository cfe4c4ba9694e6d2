/*
 * Byte-array input stream that exposes its buffer and position, so tags can record offsets and
 * constructed decoders can check where their contents end.
 */
package com.zentafen.security.asn1;

import java.io.ByteArrayInputStream;

public class DecodeStream extends ByteArrayInputStream
{
	public DecodeStream(byte octets[])
	{
		super(octets);
	}

	public DecodeStream(byte octets[], int offset)
	{
		this(octets);
		pos = offset;
	}

	public int getPosition()
	{
		return pos;
	}

	public byte[] getBytes()
	{
		return buf;
	}

	/**
	 * A negative end means indefinite length, which is finished by two zero end-of-contents octets
	 * at the current position.
	 */
	public boolean atEnd(int end)
	{
		if(end < 0)
			return buf[pos] == 0 && buf[pos + 1] == 0;
		else
			return pos >= end;
	}

	public void assertEnd(int end)
		throws DecodeException
	{
		if(!atEnd(end))
			throw new DecodeException("unread data in constructed object.");
		// Consumes those two end-of-contents octets.
		if(end < 0)
			skip(2L);
		else
		if(pos > end)
			throw new DecodeException("overread data in constructed object.");
	}
}
