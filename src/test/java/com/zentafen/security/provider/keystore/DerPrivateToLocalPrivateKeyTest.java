/*
 * Runs DerPrivateToLocalPrivateKey's main in a child JVM on a DER RSA private key and its
 * certificate, then opens the file it writes through the provider's LOCAL key store. The key found
 * under the alias derived from the certificate must have the input's modulus and exponents. It
 * must also sign data that the certificate's public key verifies.
 */
package com.zentafen.security.provider.keystore;

import com.zentafen.security.TestData;

import static org.junit.Assert.*;

import com.zentafen.security.provider.ZentafenProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Base64;

import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DerPrivateToLocalPrivateKeyTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** main reads C:/qidd1ca.prvkey and C:/qidd1ca.cer and writes c:/token.prl, relative to its working folder. */
	@Test
	public void mainWritesKeyStoreFileThatLocalKeyStoreReads() throws Exception {
		File dir = tmp.getRoot();
		// main's drive-style paths resolve into these two folders because the child runs with the
		// temporary root as its working folder.
		File in = new File(dir, "C:"), out = new File(dir, "c:");
		assertTrue(in.mkdir() && out.mkdir());
		byte[] legacyKey = TestData.resource("/provider/qidd1ca.prvkey"), certBytes = TestData.resource("/provider/qidd1ca.cer");
		Files.write(new File(in, "qidd1ca.prvkey").toPath(), legacyKey);
		Files.write(new File(in, "qidd1ca.cer").toPath(), certBytes);

		// The child uses this JVM's java binary and class path, so it runs the same classes the
		// test sees.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), DerPrivateToLocalPrivateKey.class.getName())
				.directory(dir).redirectErrorStream(true).start();
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// The merged output is drained to the end of the stream before waitFor, so the child
		// cannot block on a full pipe. read returns 0 only for an empty buffer, so the loop ends
		// at -1.
		for (int n; (n = p.getInputStream().read(buf)) > 0;)
			console.write(buf, 0, n);
		assertEquals(0, p.waitFor());
		File store = new File(out, "token.prl");
		// The assertion message carries the child's output, so a failure shows what main printed.
		assertTrue("main printed: " + console, store.isFile());

		// the alias is Base64(SHA-1(the certificate's DER RSAPublicKey))
		X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new java.io.ByteArrayInputStream(certBytes));
		// getPublicKeyData holds the DER RSAPublicKey inside the SubjectPublicKeyInfo bit string;
		// this is what main hashes for the alias.
		byte[] rsaPublicKey = SubjectPublicKeyInfo.getInstance(cert.getPublicKey().getEncoded()).getPublicKeyData().getBytes();
		String alias = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(rsaPublicKey));

		// Points the LOCAL store at the file main wrote; the property is cleared again in finally.
		System.setProperty("koal.keystore.local", store.getPath());
		try {
			KeyStore ks = KeyStore.getInstance("LOCAL", new ZentafenProvider());
			ks.load(null, null);
			RSAPrivateCrtKey key = (RSAPrivateCrtKey) ks.getKey(alias, null);
			assertNotNull("no key under " + alias, key);
			// bcprov parses the input file as a PKCS#1 RSAPrivateKey structure to give the
			// reference values.
			RSAPrivateKey legacy = RSAPrivateKey.getInstance(legacyKey);
			assertEquals(legacy.getModulus(), key.getModulus());
			assertEquals(legacy.getPublicExponent(), key.getPublicExponent());
			assertEquals(legacy.getPrivateExponent(), key.getPrivateExponent());

			// Signing with the recovered key and verifying with the certificate's key shows the
			// pair still matches.
			Signature s = Signature.getInstance("SHA256withRSA", "SunRsaSign");
			s.initSign(key);
			s.update(certBytes);
			byte[] sig = s.sign();
			s.initVerify(cert.getPublicKey());
			s.update(certBytes);
			assertTrue(s.verify(sig));
		} finally {
			System.clearProperty("koal.keystore.local");
		}
	}
}
