package com.zentafen.security.provider.rsa;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;

/**
 * RSA private key (n, d). Subclasses give the format and the encoding.
 */
public abstract class RSAPrivateKeyImpl implements RSAPrivateKey {
	private BigInteger mModulus;
	private BigInteger mPrivateExponent;

	protected RSAPrivateKeyImpl(BigInteger modulus, BigInteger privateExponent) {
		mModulus = modulus;
		mPrivateExponent = privateExponent;
	}

	public BigInteger getModulus() {
		return mModulus;
	}

	public BigInteger getPrivateExponent() {
		return mPrivateExponent;
	}

	public String getAlgorithm() {
		return "RSA";
	}
}
