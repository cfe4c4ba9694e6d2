/*
 * Loads a keytool-made PKCS#12 file once with the JDK in originals, then checks PKCS12Wrapper
 * against that key and certificate in both directions. One direction parses the file and checks
 * its MAC; the other builds a new file that the JDK's PKCS12 store must load. The static fields
 * are set once per class and only read by the tests.
 */
package com.zentafen.security.provider.pki;

import com.zentafen.security.TestData;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import static org.junit.Assert.*;

/** Read a legacy PKCS#12 file (keytool), and build one the JDK reads. */
public class PKCS12WrapperTest {
	static final char[] PW = "changeit".toCharArray();
	static byte[] p12;
	static PrivateKey key;
	static Certificate cert;

	@BeforeClass
	public static void originals() throws Exception {
		p12 = TestData.resource("/pkcs/legacy.p12");
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(new ByteArrayInputStream(p12), PW);
		// Takes the first alias, so the legacy file is expected to hold one entry.
		key = (PrivateKey) ks.getKey(ks.aliases().nextElement(), PW);
		cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(TestData.resource("/pkcs/legacy.cer")));
	}

	@Test
	public void readsLegacyFile() throws Exception {
		PKCS12Wrapper w = new PKCS12Wrapper(p12);
		assertTrue(w.hasMAC());
		assertTrue(w.verifyMAC(PW));
		// A wrong password must give false rather than an exception.
		assertFalse(w.verifyMAC("wrong".toCharArray()));
		assertEquals(key, w.getPrivateKey(PW));
		assertEquals(cert, w.getCertificate(PW));
	}

	@Test
	public void builtFileLoadsInJdk() throws Exception {
		byte[] built = new PKCS12Wrapper(key, cert, PW).encode();
		// The built file's MAC must check under the same password before the JDK is asked to load
		// it.
		assertTrue(new PKCS12Wrapper(built).verifyMAC(PW));
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(new ByteArrayInputStream(built), PW);
		String alias = ks.aliases().nextElement();
		assertEquals(key, ks.getKey(alias, PW));
		assertEquals(cert, ks.getCertificate(alias));
	}

	@Test
	public void plainCertificateIsReadWithoutPassword() throws Exception {
		// With the fourth argument false, the certificate is readable without a password:
		// getCertificate() returns it and getCertificate(PW) gives null. The key still needs PW.
		PKCS12Wrapper w = new PKCS12Wrapper(new PKCS12Wrapper(key, cert, PW, false).encode());
		assertEquals(cert, w.getCertificate());
		assertNull(w.getCertificate(PW));
		assertEquals(key, w.getPrivateKey(PW));
	}
}
