/*
 * Generates RSA key pairs by passing the stored size and random source to a fresh JDK RSA
 * KeyPairGenerator on each call. initialize only records its arguments, so a bad key size shows up
 * when generateKeyPair runs.
 */
package com.zentafen.security.provider.rsa;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Local RSA key pair generator; the JDK's RSA KeyPairGenerator does the work.
 * Without initialize it makes 1024-bit keys.
 */
public class RSAKeyPairGenerator extends KeyPairGeneratorSpi {
	private static final int DEFAULT_STRENGTH = 1024;

	private int m_keysize = DEFAULT_STRENGTH;
	private SecureRandom m_secureRandom;

	public RSAKeyPairGenerator() {
	}

	public void initialize(int keysize, SecureRandom random) {
		m_keysize = keysize;
		m_secureRandom = random;
	}

	public KeyPair generateKeyPair() {
		try {
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
			// With no random source recorded, the JDK generator uses its own default.
			if (m_secureRandom == null)
				kpg.initialize(m_keysize);
			else
				kpg.initialize(m_keysize, m_secureRandom);
			return kpg.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("RSA not available", e);
		}
	}
}
