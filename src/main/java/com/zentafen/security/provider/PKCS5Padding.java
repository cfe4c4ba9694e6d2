/*
 * Adds and removes PKCS#5-style padding: encode appends n bytes each of value n so the length
 * becomes a multiple of the block size, and decode reads n from the last byte, checks those n
 * bytes, and strips them.
 */
package com.zentafen.security.provider;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class PKCS5Padding implements Padding {

	public PKCS5Padding() {
	}

	public byte[] encode(byte[] message, int block)
			throws IllegalBlockSizeException {
		// Always pads 1 to block bytes: 13 bytes with block 8 gives 8 - 5 = 3 bytes of value 3,
		// while 16 bytes gets a whole extra block of 8.
		int paddingNum = block - message.length % block;
		byte result[] = new byte[message.length + paddingNum];
		System.arraycopy(message, 0, result, 0, message.length);
		for (int index = message.length; index < result.length; index++)
			result[index] = (byte) paddingNum;

		return result;
	}

	public byte[] decode(byte message[]) throws BadPaddingException {
		if (message.length == 0)
			throw new BadPaddingException("Message not PKCS5 padded");
		int paddingCount = Util.fixByte(message[message.length - 1]);
		// A pad count of zero, or longer than the message, cannot be stripped, so it is rejected
		// before the byte check below.
		if (paddingCount == 0 || paddingCount > message.length)
			throw new BadPaddingException(
					"Trying to decode improperly padded block - padding larger than block");
		// Walks backward from the last byte; every pad byte must equal the count.
		for (int index = 0; index < paddingCount; index++)
			if (Util.fixByte(message[(message.length - 1) - index]) != paddingCount)
				throw new BadPaddingException(
						"Trying to decode improperly padded block - last "
								+ paddingCount + " bytes should all be " + paddingCount);

		byte result[] = new byte[message.length - paddingCount];
		System.arraycopy(message, 0, result, 0, result.length);
		return result;
	}
}
