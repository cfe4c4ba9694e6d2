package com.zentafen.security.provider;

public class Util {

	/**
	 * The unsigned value 0..255 of a byte.
	 */
	public static int fixByte(byte b) {
		return b & 0xff;
	}
}
