package com.zentafen.common.bridge.kmc;

import com.zentafen.security.KoalSecurityException;

/**
 * KMC相关的异常。
 * <br>详见具体消息。
 */
public class KMCException extends KoalSecurityException {

	/**
	 * 创建一个KMC异常。
	 * @param errcode 错误代码
	 */
	public KMCException(int errcode) {
		// Codes raised in this package are in the -400xx range. parseResult passes server status
		// codes through unchanged.
		super(errcode);
	}

	/**
	 * 创建一个KMC异常。
	 * @param message 消息
	 * @param errcode 错误代码
	 */
	public KMCException(String message, int errcode) {
		super(message, errcode);
	}

	/**
	 * 创建一个KMC异常。
	 * @param message 消息
	 * @param cause 异常的原因
	 * @param errcode 错误代码
	 */
	public KMCException(String message, Throwable cause, int errcode) {
		super(message, cause, errcode);
	}
}
