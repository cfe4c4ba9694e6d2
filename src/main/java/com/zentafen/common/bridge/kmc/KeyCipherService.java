package com.zentafen.common.bridge.kmc;

/**
 * KMC加解密服务接口类。
 * 具体操作步骤：
 * <br>创建KeyCipherServiceImpl；
 * <br>调用KeyCipherServiceImpl的cipher。
 */
public interface KeyCipherService {
	/** 私钥加密 */
	static final int PRIVATE_KEY_ENCRYPT = 3;
	/** 私钥解密 */
	static final int PRIVATE_KEY_DECRYPT = 4;
	/** 公钥加密 */
	static final int PUBLIC_KEY_ENCRYPT = 5;
	/** 公钥解密 */
	static final int PUBLIC_KEY_DECRYPT = 6;
	
	/**
	 * 进行指定的加解密操作。
	 * @param keyId byte[]对象，密钥标识。
	 * @param type 要进行的加解密类型。
	 * @param data byte[]对象，带加解密的数据。
	 * @return byte[]对象，加解密数据。
	 * @exception KMCException	KMC异常，原因参见异常对象。
	 */
	byte[] cipher(byte[] keyId, int type, byte[] data) throws KMCException;
}
