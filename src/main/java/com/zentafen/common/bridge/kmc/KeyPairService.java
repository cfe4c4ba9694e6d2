package com.zentafen.common.bridge.kmc;

import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

/**
 * KMC密钥对生成相关的接口类。
 * 具体操作步骤：
 * <br>创建KeyPairServiceImpl；
 * <br>调用KeyPairServiceImpl的generayeKeyPair。
 */
public interface KeyPairService {
	/**
	 * 生成密钥对。
	 * @param token 设备名称。
	 * @param bit 生成密钥对的位数。
	 * @exception KMCException	KMC异常，原因参见异常对象。
	 */
	void generayeKeyPair(String token, int bit) throws KMCException;
	
	/**
	 * 获取密钥标识
	 * @return 密钥标识
	 */
	byte[] getKeyId();
	
	/**
	 * 获取密钥的公钥。
	 * @return SubjectPublicKeyInfo对象。
	 */
	SubjectPublicKeyInfo getPublicKeyInfo();
}
