/*
 * Holds a bit string as a byte array in which bit 0 is the high bit of the first octet, and
 * encodes it with a leading unused-bits octet of zero. setBit grows storage through checkArraySize
 * before masking, but getBit reads without growing anything. makeContentsOctets adds the leading
 * octet and decodePrimitive strips it, so the two mirror each other.
 */
package com.zentafen.security.asn1;

public class BitString extends AbstractDataString
{
	public BitString()
	{
		setType(3);
	}

	public BitString(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	/**
	 * Precondition: bitIndex must fall inside the current array, because nothing grows it here.
	 * Bit 10, for instance, reads octet 10 / 8 = 1 with mask 128 >> 2 = 0x20.
	 */
	protected boolean getBit(int bitIndex)
	{
		byte octets[] = (byte[])getValue();
		int byteIndex = bitIndex / 8;
		int currentOctet = octets[byteIndex];
		int bitMask = 128 >> bitIndex % 8;
		return (currentOctet & bitMask) != 0;
	}

	public void setBit(int bitIndex, boolean b)
	{
		checkArraySize(bitIndex);
		byte octets[] = (byte[])getValue();
		int byteIndex = bitIndex / 8;
		int currentOctet = octets[byteIndex];
		int bitMask = 128 >> bitIndex % 8;
		if(b)
			octets[byteIndex] = (byte)(currentOctet | bitMask);
		else
			octets[byteIndex] = (byte)(currentOctet & ~bitMask);
	}

	/**
	 * Grows but never shrinks: bitIndex 17 needs 17 / 8 + 1 = 3 octets, and existing octets keep
	 * their positions.
	 */
	private void checkArraySize(int bitIndex)
	{
		byte value[] = (byte[])getValue();
		int minByteCount = bitIndex / 8 + 1;
		if(value == null || value.length < minByteCount)
		{
			byte newValue[] = new byte[minByteCount];
			if(value != null)
				System.arraycopy(value, 0, newValue, 0, value.length);
			setValue(newValue);
		}
	}

	/**
	 * The leading zero declares no unused bits, so every stored octet counts fully, which matches
	 * getBitCount.
	 */
	protected byte[] makeContentsOctets()
	{
		byte value[] = (byte[])getValue();
		byte octets[] = new byte[value.length + 1];
		octets[0] = 0;
		System.arraycopy(getValue(), 0, octets, 1, value.length);
		return octets;
	}

	/**
	 * Skips the leading unused-bits octet and copies the remaining content; the unused-bits count
	 * is not kept.
	 */
	protected byte[] decodePrimitive()
	{
		byte src[] = mDecodeTag.getOctets();
		int srcOffset = mDecodeTag.getContentOffset() + 1;
		int length = mDecodeTag.getContentLength() - 1;
		byte dest[] = new byte[length];
		System.arraycopy(src, srcOffset, dest, 0, length);
		return dest;
	}

	public int getBitCount()
	{
		byte value[] = (byte[])getValue();
		return value != null ? value.length * 8 : 0;
	}

	/**
	 * A space goes before every other octet, so the three octets 01 02 03 print as "[24 bits]
	 * 0102 03".
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		boolean spacer = true;
		byte octets[] = (byte[])getValue();
		if(octets == null)
			sb.append("null");
		else
		{
			sb.append('[');
			sb.append(getBitCount());
			sb.append(" bits] ");
			for(int k = 0; k < octets.length; k++)
			{
				int i = octets[k];
				if(i < 0)
					i += 256;
				if(spacer)
					sb.append(' ');
				spacer = !spacer;
				String hex = Integer.toHexString(i);
				if(hex.length() == 1)
					sb.append('0');
				sb.append(hex);
			}

		}
		return sb.toString();
	}
}
