/*
 * Generates RSA key pairs from a single packed int that selects key size, algorithm, storage
 * medium and medium subtype. initialize(int, ...) splits that int with the mask constants into
 * four fields and logs them. generateKeyPair then reads the fields and hands the work to a local
 * RSAKeyPairGenerator or to a KMCKeyPairGenerator named by the subtype. Calling generateKeyPair
 * without a prior initialize behaves like initialize(0, null).
 */
package com.zentafen.security.provider.keygen;

import com.zentafen.security.provider.kmc.KMCKeyPairGenerator;
import com.zentafen.security.provider.rsa.RSAKeyPairGenerator;
import com.zentafen.security.util.DebugLogInFile;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;

public class KoalKeyPairGenerator extends KeyPairGeneratorSpi {
	// 密钥位数
	public static final int maskKeySize		=	0xFFFF;
	// 密钥算法
	public static final int maskType		=	0xF0000;
	// 密钥安全介质
	public static final int maskToken		=	0xF00000;
	// 密钥安全介质类型
	public static final int maskSubToken	=	0xF000000;
	// 保留域
	public static final int maskReserved	=	0xF0000000;

	// 密钥算法
	public static final int Type_RSA		=	0;
	public static final int Type_ECC		=	1;

	// 密钥安全介质
	public static final int Token_Local		=	0;
	public static final int Token_KMC		=	1;

	private int m_keysize;
	private int m_type;
	private int m_token;
	private int m_subToken;

	private static final int DEFAULT_STRENGTH = 1024;
	private boolean m_initialized = false;
	private SecureRandom m_secureRandom;

	private DebugLogInFile logger = DebugLogInFile.getInstance();

	public void initialize(int params, SecureRandom random) {
		// Each shift moves its field down to bit 0 so it can be compared with the Type_ and Token_
		// constants. For example, 0x01100800 gives key size 2048, type 0 (RSA), token 1 (KMC) and
		// subtoken 1.
		m_keysize = params&maskKeySize;
		m_type = (params&maskType)>>16;
		m_token = (params&maskToken)>>20;
		m_subToken = (params&maskSubToken)>>24;
		m_secureRandom = random;
		m_initialized = true;

		// Logger
		String logmsg = "";
		logmsg += "==============";
		logmsg += (new Date(System.currentTimeMillis())).toString();
		logmsg += "==============";
		logmsg += "m_keysize : " + m_keysize;
		logmsg += "m_type : " + m_type;
		logmsg += "m_token : " + m_token;
		logmsg += "m_subToken : " + m_subToken;
		logger.log(logmsg);
	}

	public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
		throw new UnsupportedOperationException();
	}

	public KeyPair generateKeyPair() {
		// A zero setting means local medium, RSA and key size 0.
		if (!m_initialized)	initialize(0, null);
		if (m_secureRandom == null)
			m_secureRandom = new SecureRandom();
		if(m_token == Token_Local) {
			if(m_type == Type_RSA) {
				RSAKeyPairGenerator rsa = new RSAKeyPairGenerator();
				// Only this local path maps key size 0 to DEFAULT_STRENGTH (1024 bits).
				rsa.initialize(m_keysize == 0 ? DEFAULT_STRENGTH : m_keysize, m_secureRandom);
				return rsa.generateKeyPair();
			} else {
				// m_type == Type_ECC
				return null;
			}
		} else if(m_token == Token_KMC) {
			if(m_type == Type_RSA) {
				// The subtype is passed as its decimal text; subtoken 3 becomes "3".
				KMCKeyPairGenerator kmc = new KMCKeyPairGenerator(new StringBuilder(String.valueOf(m_subToken)).toString());
				// The KMC path receives the extracted size unchanged and a null random, so
				// m_secureRandom matters only locally.
				kmc.initialize(this.m_keysize, null);
				return kmc.generateKeyPair();
			} else {
				// m_type == Type_ECC
				return null;
			}
		}
		return null;
	}
}
