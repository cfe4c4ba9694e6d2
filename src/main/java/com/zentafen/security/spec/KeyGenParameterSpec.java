package com.zentafen.security.spec;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Holds the key size, type, token and subToken as given, with no range or null checks on any of
 * them.
 */
public class KeyGenParameterSpec implements AlgorithmParameterSpec {
	/** 密钥长度 */
	private int m_keySize;

	/** 密钥对的token */
	private String m_token;

	/** 密钥对的subToken */
	private String m_subToken;

	/** 密钥对的类型，有加密对和签名对之分 */
	private String m_type;

	/**
	 * 创建新的KeyGenParameterSpec
	 * 
	 * @param keysize
	 *            int-密钥长度
	 * @param type
	 *            String 密钥类型
	 * @param token
	 *            String
	 * @param subtoken
	 *            String
	 */
	public KeyGenParameterSpec(int keysize, String type, String token,
			String subtoken) {
		// The parameter order is size, type, token, subtoken, while the fields are declared in a
		// different order, so callers must follow the parameters.
		m_keySize = keysize;
		m_token = token;
		m_subToken = subtoken;
		m_type = type;
	}

	/**
	 * 返回密钥长度
	 * 
	 * @return int 密钥长度
	 */
	public int getKeySize() {
		return m_keySize;
	}

	/**
	 * 返回密钥对的token
	 * 
	 * @return String token
	 */
	public String getToken() {
		return m_token;
	}

	/**
	 * 返回密钥对的subToken
	 * 
	 * @return String subToken
	 */
	public String getSubToken() {
		return m_subToken;
	}

	/**
	 * 返回密钥对的类型
	 * 
	 * @return String
	 */
	public String getType() {
		return m_type;
	}
}
