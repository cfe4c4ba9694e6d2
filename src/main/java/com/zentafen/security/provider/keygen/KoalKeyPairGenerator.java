/*
 * Unpacks one int into key size, algorithm type, token and sub-token, then hands generation to
 * either the local RSA generator or a KMC generator named by the sub-token. initialize only
 * records and logs the fields; generateKeyPair reads them, falling back to initialize(0, null) and
 * a fresh SecureRandom when they are missing.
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

/**
 * Generates local and token key pairs.
 * The int passed to initialize packs several fields:
 * keySize  = bits 0-15
 * type     = bits 16-19 [0:RSA] [1:ECC]
 * token    = bits 20-23 [0:Local] [1:KMC]
 * subToken = bits 24-27
 *
 * Only RSA key pairs are generated; other combinations yield null.
 */
 
	public class KoalKeyPairGenerator extends KeyPairGeneratorSpi
	{
		public static final int maskKeySize=	0x0000ffff;
		public static final int maskType=		0x000f0000;
		public static final int maskToken=		0x00f00000;
		public static final int maskSubToken=	0x0f000000;
		public static final int maskReserved=	0xf0000000;
		
		public static final int Type_RSA=0;
		public static final int Type_ECC=1;
		public static final int Token_Local=0;
		public static final int Token_KMC=1;
		private static final int DEFAULT_STRENGTH = 1024;
	  
		private int m_keysize;
		private SecureRandom m_secureRandom;
		private boolean m_initialized = false;
		
		private int m_type;
		private int m_token;
		private int m_subToken;
		
	  private DebugLogInFile logger=DebugLogInFile.getInstance();
	  
	  public KoalKeyPairGenerator(){
	  }
	  
	  public void initialize(int params, SecureRandom random)
	  {
		// Each field is masked, then shifted down. Example: 0x01100800 gives keysize 0x800 = 2048,
		// type 0 (RSA), token 1 (KMC) and subToken 1.
		m_keysize=(params & maskKeySize);
		m_type=(params & maskType)>>16;
		m_token=(params & maskToken)>>20;
		m_subToken=(params & maskSubToken)>>24;
		m_secureRandom = random;
		m_initialized = true;
		{
			String logmsg="";
			logmsg+="=============="+(new Date(System.currentTimeMillis()).toString())+"==============";
			logmsg+="m_keysize : "+m_keysize;
			logmsg+="m_type : "+m_type;
			logmsg+="m_token : "+m_token;
			logmsg+="m_subToken : "+m_subToken;		
			logger.log(logmsg);
		}

	  }
	  
	  /**
	   * Parameter specs are not accepted; the unchecked UnsupportedOperationException is thrown
	   * rather than the declared exception.
	   */
	  public void initialize(AlgorithmParameterSpec params, SecureRandom random)
	    throws InvalidAlgorithmParameterException
	  {
	    throw new UnsupportedOperationException();
	  }
	
	  public KeyPair generateKeyPair()
	  {
		// Without a prior initialize, the packed value 0 selects a local RSA key of
		// DEFAULT_STRENGTH.
		if (!m_initialized) {
		  initialize(0, null);
		}	  
		if (m_secureRandom == null){
		  m_secureRandom = new SecureRandom();
		}
		
		// A keysize of 0 gives the local RSA generator DEFAULT_STRENGTH.
		if(m_token==Token_Local){
			if(m_type==Type_RSA){
 				RSAKeyPairGenerator rsa=new RSAKeyPairGenerator();
 				rsa.initialize(m_keysize==0 ? DEFAULT_STRENGTH : m_keysize, m_secureRandom);
				   return rsa.generateKeyPair();
			}
		}else{
			// The KMC generator is named by the sub-token as a decimal string and receives the raw
			// keysize, so a keysize of 0 is passed on as 0, along with a null random.
			if(m_token==Token_KMC && m_type==Type_RSA){
				KMCKeyPairGenerator kmc=new KMCKeyPairGenerator(m_subToken+"");
				kmc.initialize(m_keysize,null);
					return kmc.generateKeyPair();
			}
		}
		return null;
	  }
	}
