package com.zentafen.security.provider;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * A padding scheme: encode pads a message, decode strips the padding again.
 */
public interface Padding {

	public byte[] encode(byte[] message, int block) throws IllegalBlockSizeException;

	public byte[] decode(byte[] message) throws BadPaddingException;
}
