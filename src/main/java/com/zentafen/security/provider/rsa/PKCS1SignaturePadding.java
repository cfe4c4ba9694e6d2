/*
 * Builds and checks PKCS#1 v1.5 type-1 signature blocks around a hash, with the DigestInfo prefix
 * fixed by the constructor. encode right-aligns the prefix and hash in a zeroed block of the
 * modulus length and fills the gap after 00 01 with FF bytes. decode walks the same layout back
 * and returns what follows the prefix.
 */
package com.zentafen.security.provider.rsa;

import com.zentafen.security.provider.Padding;

import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * PKCS#1 v1.5 signature padding (block type 1) of a digest:
 * 00 01 FF..FF 00 DigestInfo{digest algorithm, hash}.
 * The digest is chosen at construction: 1 = SHA1, 2 = MD5.
 */
public class PKCS1SignaturePadding implements Padding {
	private static final int SHA1 = 1;
	private static final int MD5 = 2;

	/** DER DigestInfo up to the hash, RFC 8017 section 9.2 */
	private static final byte[] SHA1_PREFIX = { 0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e,
			0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14 };
	private static final byte[] MD5_PREFIX = { 0x30, 0x20, 0x30, 0x0c, 0x06, 0x08, 0x2a, (byte) 0x86,
			0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 0x02, 0x05, 0x05, 0x00, 0x04, 0x10 };

	private byte[] mPrefix;

	public PKCS1SignaturePadding(int digest) {
		if (digest == SHA1)
			mPrefix = SHA1_PREFIX;
		else if (digest == MD5)
			mPrefix = MD5_PREFIX;
		else
			throw new IllegalArgumentException("Unknown digest: " + digest);
	}

	/**
	 * @param hash the digest value
	 * @param block the modulus length in bytes
	 */
	public byte[] encode(byte[] hash, int block) throws IllegalBlockSizeException {
		// tLen is the DigestInfo length. With SHA-1 that is 15 + 20 = 35, so block must be at
		// least 46: three fixed bytes plus at least eight FF bytes.
		int tLen = mPrefix.length + hash.length;
		if (block < tLen + 11)
			throw new IllegalBlockSizeException("Block too short for the digest");
		byte[] result = new byte[block];
		result[1] = 0x01;
		// The FF run stops one byte before the prefix, and that byte and byte 0 stay zero from
		// allocation. For a 128-byte block with SHA-1, bytes 2 to 91 are FF, byte 92 is 00 and the
		// prefix starts at 93.
		Arrays.fill(result, 2, block - tLen - 1, (byte) 0xff);
		System.arraycopy(mPrefix, 0, result, block - tLen, mPrefix.length);
		System.arraycopy(hash, 0, result, block - hash.length, hash.length);
		return result;
	}

	/**
	 * @return the digest value
	 */
	public byte[] decode(byte[] message) throws BadPaddingException {
		int index = 2;
		if (message.length < 11 || message[0] != 0 || message[1] != 0x01)
			throw new BadPaddingException("Not a PKCS#1 signature block");
		while (index < message.length && message[index] == (byte) 0xff)
			index++;
		// index stops on the first non-FF byte. Requiring at least 10 means at least eight FF
		// bytes, and that byte must be the 00 separator.
		if (index < 10 || index >= message.length || message[index] != 0)
			throw new BadPaddingException("Bad PKCS#1 padding string");
		index++;
		// min keeps the copy inside the message, so a block too short for the prefix yields a
		// shorter array that fails the comparison instead of a zero-filled one.
		byte[] prefix = Arrays.copyOfRange(message, index, Math.min(message.length, index + mPrefix.length));
		if (!Arrays.equals(prefix, mPrefix))
			throw new BadPaddingException("DigestInfo does not match the digest");
		return Arrays.copyOfRange(message, index + mPrefix.length, message.length);
	}
}
