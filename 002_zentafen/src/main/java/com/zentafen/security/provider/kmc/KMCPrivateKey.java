/*
 * Represents an RSA private key by the key id the service issued, optionally with its modulus.
 * KMCKeyPairGenerator builds it with both, and KMCSignature signs by passing getKeyId to the
 * cipher service.
 */
package com.zentafen.security.provider.kmc;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.util.Arrays;
import java.util.Objects;

/** KMC的私钥对象
 * 
 *
 */
public class KMCPrivateKey implements RSAPrivateKey {
	private final int KEYSIZE = 128;
	private BigInteger m_modulus;
	private byte[] m_keyId;
	
	public KMCPrivateKey(BigInteger modulus,byte[] keyId) {
		m_modulus = modulus;
		m_keyId = keyId;
	}
	
	public KMCPrivateKey(byte[] keyId){
		m_keyId = keyId;
	}
	
	public KMCPrivateKey(){
		
	}
	
	public String getAlgorithm() {
		return "RSA";
	}

	/** 获得私钥编码后的数据
	 * 
	 */
	public byte[] getEncoded() {
		return null; //未实现
	}

	public String getFormat() {
		return "NONE";
	}

	public BigInteger getPrivateExponent() { //未实现
		return null;
	}

	public BigInteger getModulus() {
		return m_modulus;
	}

	public boolean equals(Object o) {
		if (o instanceof KMCPrivateKey) {
			KMCPrivateKey privateKey = (KMCPrivateKey) o;
			// Objects.equals lets two keys built without a modulus compare equal when their key
			// ids match. hashCode uses only the key id, so equal keys always hash the same.
			return (Objects.equals(getModulus(), privateKey.getModulus()) && Arrays.equals(getKeyId(), privateKey.getKeyId()));
		} else {
			return false;
		}
	}
	
	public int hashCode() {
		return Arrays.hashCode(getKeyId());
	}
	
	public byte[] getKeyId(){
		return m_keyId;
	}
	
	public int getKeySize(){
		return KEYSIZE;
	}
}
