/*
 * Encrypts private keys under a password, both directly with the pkcs8 EncryptedPrivateKeyInfo
 * class and through EncryptedPrivateKeyInfoWrapper, then decodes the bytes and decrypts again. A
 * wrong password must throw PKIException, and EC and DSA keys must round-trip as well. The JDK's
 * own EncryptedPrivateKeyInfo must also decrypt the wrapper's output.
 */
package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.provider.pki.EncryptedPrivateKeyInfoWrapper;
import com.zentafen.security.provider.pki.PKIException;
import org.junit.BeforeClass;
import org.junit.Test;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import static org.junit.Assert.*;

/** PBE-encrypted private keys, through the pkcs8 class and through the wrapper. */
public class EncryptedPrivateKeyInfoTest {
	/**
	 * One RSA key is generated before all tests and shared by them; the tests only read it.
	 */
	static PrivateKey key;
	static final char[] PW = "secret".toCharArray();

	@BeforeClass
	public static void makeKey() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		key = kpg.generateKeyPair().getPrivate();
	}

	/**
	 * Each call decodes into a new object, so the wrong-password attempt never runs on the object
	 * that has just succeeded.
	 */
	static EncryptedPrivateKeyInfo decoded(byte[] der) throws Exception {
		EncryptedPrivateKeyInfo epki = new EncryptedPrivateKeyInfo();
		epki.decode(der);
		return epki;
	}

	@Test
	public void pkcs8ClassRoundTrip() throws Exception {
		byte[] der = new EncryptedPrivateKeyInfo(key, PW, new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }, 1024).encode();
		assertEquals(key, decoded(der).getPrivateKey(PW));
		try {
			decoded(der).getPrivateKey("wrong".toCharArray());
			// Reaching this line means a wrong password was accepted, which fails the test.
			fail();
		} catch (PKIException expected) {
		}
	}

	@Test
	public void pkcs8ClassRoundTripOfEcAndDsaKeys() throws Exception {
		for (String alg : new String[] { "EC", "DSA" }) {
			PrivateKey other = KeyPairGenerator.getInstance(alg).generateKeyPair().getPrivate();
			byte[] der = new EncryptedPrivateKeyInfo(other, PW, new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }, 1024).encode();
			// The algorithm name serves as the assertion message, so a failure says which key type
			// broke.
			assertEquals(alg, other, decoded(der).getPrivateKey(PW));
		}
	}

	@Test
	public void wrapperRoundTripAndJdkReadsIt() throws Exception {
		byte[] der = new EncryptedPrivateKeyInfoWrapper(key, PW).getEncryptedPrivateKeyInfo().encode();
		assertEquals(key, new EncryptedPrivateKeyInfoWrapper(decoded(der)).getPrivateKey(PW));
		try {
			new EncryptedPrivateKeyInfoWrapper(decoded(der)).getPrivateKey("wrong".toCharArray());
			fail();
		} catch (PKIException expected) {
		}
		// the JDK decrypts the same structure
		javax.crypto.EncryptedPrivateKeyInfo jdk = new javax.crypto.EncryptedPrivateKeyInfo(der);
		// The JDK takes the algorithm name from the encoding and derives the key from the password
		// itself, so this passes only if the wrapper writes a PBE scheme that the installed
		// providers know.
		PKCS8EncodedKeySpec spec = jdk.getKeySpec(SecretKeyFactory.getInstance(jdk.getAlgName()).generateSecret(new PBEKeySpec(PW)));
		assertEquals(key, KeyFactory.getInstance("RSA").generatePrivate(spec));
	}
}
