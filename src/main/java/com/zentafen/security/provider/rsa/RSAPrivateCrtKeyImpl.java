package com.zentafen.security.provider.rsa;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA CRT private keys read from PKCS#8; the JDK's RSA KeyFactory builds the key.
 */
public class RSAPrivateCrtKeyImpl {

	/**
	 * @param value DER PKCS#8 PrivateKeyInfo of an RSA key
	 * @return the RSA CRT private key, or null if the bytes are not one
	 */
	public static PrivateKey getKeyInstance(byte[] value) {
		try {
			return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(value));
		} catch(Exception ex) {
			return null;
		}
	}
}
