/*
 * Generates RSA key pairs through the KeyPairService from KMCServiceFactory. initialize stores the
 * key size, and generateKeyPair passes it with the token to the service, then reads back the
 * public key info and key id from that same service. The public key is rebuilt from the decoded
 * modulus and exponent. The private key carries only the modulus and the service's key id, which
 * KMCSignature later hands to the cipher service.
 */
package com.zentafen.security.provider.kmc;

import com.zentafen.common.bridge.kmc.KMCException;
import com.zentafen.common.bridge.kmc.KMCServiceFactory;
import com.zentafen.common.bridge.kmc.KeyPairService;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;

/** 定义KMC类型的密钥对生成类，继承自 KeyPairGeneratorSpi
 * 
 *
 */
public class KMCKeyPairGenerator extends KeyPairGeneratorSpi{
	/**
	 * Set only by initialize; if generateKeyPair runs first, 0 is passed to the service as is.
	 */
	private int m_keySize;
	private SecureRandom m_secureRandom;
	
	private final static String DEFAULT_TYPE = "RSA";
	private final static String DEFAULT_SUB_TOKEN = "KPSDK";
	
	private String m_token;
	
	public KMCKeyPairGenerator(String token){
		m_token = token;
	}
	
	public KMCKeyPairGenerator(){
		m_token = DEFAULT_SUB_TOKEN;
	}
	
	/** 生成密钥对
	 * 
	 */
	public KeyPair generateKeyPair() {
		KeyPairService service = null;
    	try{
    		service = KMCServiceFactory.getKeyPairService();
    		service.generayeKeyPair(m_token, m_keySize);
    	
    		SubjectPublicKeyInfo spk = service.getPublicKeyInfo();
    		com.zentafen.security.pki.x509.RSAPublicKey rsaPubKey = new com.zentafen.security.pki.x509.RSAPublicKey();
    		
    		// The subjectPublicKey bit string holds the DER RSAPublicKey, so decoding it yields
    		// the modulus and public exponent as BigInteger values.
    		rsaPubKey.decode((byte[]) spk.getSubjectPublicKey().getValue());
    		
    		KMCPublicKey pubKey = new KMCPublicKey((BigInteger) rsaPubKey.getModulus().getValue(),
    				(BigInteger) rsaPubKey.getPublicExponent().getValue());
    		 
    		KMCPrivateKey prvKey = new KMCPrivateKey((BigInteger) rsaPubKey.getModulus().getValue(),service.getKeyId());
    		return new KeyPair(pubKey, prvKey);
    	}catch(KMCException ke){
    		// Service failures keep the service's own error code inside the unchecked wrapper.
    		throw new KmcJceInterfaceException("生成密钥对失败",ke,ke.getErrorCode());
    	}catch(Exception ex){
    		// Any other failure, such as a failed decode or cast, is wrapped with the fixed code
    		// -40000.
    		throw new KmcJceInterfaceException("生成密钥对失败", ex, -40000);
    	}
	}

	/** 初始化KMCKeyPairGenerator
	 * @param keysize 指定生成密钥的长度
	 * @param random 随机数对象
	 */
	public void initialize(int keysize, SecureRandom random) {
		m_keySize = keysize;
		m_secureRandom = random;
	}
}
