/*
 * Holds an RSA public key as a plain modulus and exponent. It encodes the key on request as an
 * X.509 SubjectPublicKeyInfo tagged with the rsaEncryption identifier.
 */
package com.zentafen.security.provider.kmc;

import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.pki.pkcs1.Identifiers;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

/** KMC的公钥对象
 * 
 *
 */
public class KMCPublicKey implements RSAPublicKey{
	private BigInteger mModulus;
	private BigInteger mPublicExponent;
	
	public KMCPublicKey(BigInteger modulus, BigInteger publicExponent) {
		mModulus = modulus;
		mPublicExponent = publicExponent;
	}
	
	public BigInteger getModulus() {
		return mModulus;
	}

	public BigInteger getPublicExponent() {
		return mPublicExponent;
	}
	
	public String getAlgorithm() {
		return "RSA"; 
	}

	public String getFormat() {
		return "X509"; 
	}

	
	/** 获得公钥编码后的数据
	 * 
	 */
	public byte[] getEncoded() {
		try {
			// Write out the public key info
			com.zentafen.security.pki.x509.RSAPublicKey publicKey = new
				com.zentafen.security.pki.x509.RSAPublicKey("public key");
			publicKey.getModulus().setValue(mModulus);
			publicKey.getPublicExponent().setValue(mPublicExponent);
			// The inner RSAPublicKey is encoded first because its bytes become the
			// subjectPublicKey bit string of the outer structure. This is the reverse of the
			// decode in KMCKeyPairGenerator.
			byte[] publicKeyBytes = publicKey.encode();
			SubjectPublicKeyInfo keyInfo = new SubjectPublicKeyInfo("public key info");
			keyInfo.getAlgorithm().getAlgorithm().setValue(Identifiers.rsaEncryption);
			keyInfo.getSubjectPublicKey().setValue(publicKeyBytes);
			return keyInfo.encode();
		} catch (EncodeException e) {
			// An encoding failure yields null, not an exception, so callers of getEncoded must
			// check for null.
			return null;
		}
	}
}
