/*
 * Parses one BER identifier octet and length from a DecodeStream, remembering the shared buffer,
 * the tag's start offset, the header size and the content length. Callers use these to slice out
 * either the whole encoding or only its contents. Only low tag numbers and up to four length
 * octets are handled. Indefinite length is stored as -1 until markContentEnd fills it in.
 */
package com.zentafen.security.asn1;

public class DecodeTag
{
	private byte mOctets[];
	private int mOffset;
	private int mTagClass;
	private int mIdentifier;
	private int mTagLength;
	private int mContentLength;

	public DecodeTag()
	{
	}

	public DecodeTag(DecodeStream stream)
	{
		decode(stream);
	}

	public void decode(DecodeStream stream)
	{
		mOctets = stream.getBytes();
		mOffset = stream.getPosition();
		// Identifier bits: the class is in 0xc0, the constructed flag in 0x20 and the tag number
		// in the low five bits.
		mIdentifier = stream.read();
		if(getTagNumber() == 31)
			throw new UnsupportedOperationException("high-tag-number form (tag number > 30) not implemented.");
		int length = stream.read();
		// Short form: 0x05 gives a length of 5. Long form: 0x82 01 00 reads two more octets,
		// giving 256 and a four-octet header when the identifier is counted.
		if((length & 0x80) == 0)
			mContentLength = length & 0x7f;
		else
			switch(length & 0x7f)
			{
			case 0:
				// indefinite length
				mContentLength = -1;
				break;

			case 1:
				mContentLength = stream.read() & 0xff;
				break;

			case 2:
				mContentLength = (stream.read() & 0xff) << 8 | stream.read() & 0xff;
				break;

			case 3:
				mContentLength = (stream.read() & 0xff) << 16 | (stream.read() & 0xff) << 8 | stream.read() & 0xff;
				break;

			case 4:
				mContentLength = (stream.read() & 0xff) << 24 | (stream.read() & 0xff) << 16 | (stream.read() & 0xff) << 8 | stream.read() & 0xff;
				break;

			// A missing length octet, where read returns -1, also lands here, since -1 & 0x7f is
			// 127.
			default:
				throw new UnsupportedOperationException("more than four length octets not supported.");
			}
		// A negative length here comes from a four-octet length with its top bit set.
		if(length != 0x80 && (mContentLength < 0 || mContentLength > stream.available()))
			throw new IllegalArgumentException("content length exceeds the available data.");
		mTagLength = stream.getPosition() - mOffset;
	}

	/**
	 * Needs a known length, so call markContentEnd first for indefinite encodings.
	 */
	public byte[] getEncodedObject()
	{
		byte octets[] = new byte[mTagLength + mContentLength];
		System.arraycopy(mOctets, mOffset, octets, 0, octets.length);
		return octets;
	}

	public byte[] getEncodedContents()
	{
		byte octets[] = new byte[mContentLength];
		System.arraycopy(mOctets, getContentOffset(), octets, 0, octets.length);
		return octets;
	}

	public byte[] getOctets()
	{
		return mOctets;
	}

	public int getTagOffset()
	{
		return mOffset;
	}

	public int getContentOffset()
	{
		return mOffset + mTagLength;
	}

	public int getContentLength()
	{
		return mContentLength;
	}

	/**
	 * Once the stream is past the contents, the distance from the content offset becomes the
	 * length.
	 */
	public void markContentEnd(DecodeStream stream)
	{
		if(mContentLength < 0)
			mContentLength = stream.getPosition() - getContentOffset();
	}

	public boolean isConstructed()
	{
		return (mIdentifier & 0x20) == 32;
	}

	public boolean isDefiniteLength()
	{
		return mContentLength >= 0;
	}

	public boolean isEndOfContents()
	{
		return mIdentifier == 0 && mContentLength == 0;
	}

	/**
	 * Returns the class bits unshifted: 0, 0x40, 0x80 or 0xc0.
	 */
	public int getTagClass()
	{
		return mIdentifier & 0xc0;
	}

	public int getTagNumber()
	{
		return mIdentifier & 0x1f;
	}

	public int getTagLength()
	{
		return mTagLength;
	}
}
