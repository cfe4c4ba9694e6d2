/*
 * Checks that ErrorCode maps a known code to its text and an unknown one to a fixed fallback. It
 * also checks that both exception types built from a code keep that code, and that
 * KoalSecurityException takes the code's text as its message.
 */
package com.zentafen.security;

import static org.junit.Assert.*;

import org.junit.Test;

public class ErrorCodeTest
{
	@Test
	public void knownAndUnknownCodes()
	{
		assertEquals("-40003,在设定时间内未能从KMC服务器获得响应", ErrorCode.getErrorDesc(-40003));
		assertEquals("错误列表中未描述错误", ErrorCode.getErrorDesc(-12345678));
	}

	@Test
	public void exceptionBuiltFromCodeCarriesIt()
	{
		KoalSecurityException e = new KoalSecurityException(-40003);
		assertEquals(-40003, e.getErrorCode());
		assertEquals(ErrorCode.getErrorDesc(-40003), e.getMessage());
		KoalSecurityRuntimeException r = new KoalSecurityRuntimeException(-40003);
		assertEquals(-40003, r.getErrorCode());
	}

	@Test
	public void wrappedExceptionKeepsItsMessageAndInitCauseReturnsThis()
	{
		KoalSecurityException inner = new KoalSecurityException(-40003);
		// A wrapping exception's message is its own text, a colon, then the inner message.
		assertEquals("outer:" + ErrorCode.getErrorDesc(-40003), new KoalSecurityException("outer", inner).getMessage());
		KoalSecurityException e = new KoalSecurityException("e");
		// initCause returns the same object for both exception types, so the call can be chained.
		assertSame(e, e.initCause(inner));
		KoalSecurityRuntimeException r = new KoalSecurityRuntimeException("r");
		assertSame(r, r.initCause(inner));
	}
}
