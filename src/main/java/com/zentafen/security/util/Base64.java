/*
 * Both methods return new arrays from java.util.Base64. decode throws IllegalArgumentException on
 * malformed padding, while stray non-alphabet characters are skipped.
 */
package com.zentafen.security.util;

/**
 * Base64编码/解码
 *
 * 编码输出一行，不加换行；解码时忽略换行等非Base64字符。工作交给 java.util.Base64。
 */
public class Base64
{
	public static byte[] encode(byte[] data)
	{
		return java.util.Base64.getEncoder().encode(data);
	}

	public static byte[] decode(byte[] data)
	{
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
