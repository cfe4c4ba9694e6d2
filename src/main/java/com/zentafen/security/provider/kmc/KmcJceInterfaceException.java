package com.zentafen.security.provider.kmc;

import com.zentafen.security.KoalSecurityRuntimeException;

/** KMC JCE模块的自定义异常类，辅助了错误码
 * 
 *
 */
public class KmcJceInterfaceException extends KoalSecurityRuntimeException {
	public KmcJceInterfaceException(int errcode) {
		super(errcode);
	}
	
	/** 异常类构造函数
	 * @param message 错误信息
	 * @param errcode 错误码
	 */
	public KmcJceInterfaceException(String message, int errcode) {
		super(message,errcode);
	}
	
	/** 异常类构造函数
	 * @param message 错误信息
	 * @param cause 引起异常的异常实例
	 * @param errcode 错误码
	 */
	public KmcJceInterfaceException(String message, Throwable cause, int errcode) {
		super(message,cause,errcode);
	}
}
