/*
 * Tests the provider P against the JDK's own providers: KMC key pairs, signatures and key store
 * served by a local KMC server, the KOAL generator, the LOCAL and PKCS12 key stores, HMAC and
 * PKCS#5 padding. Most results are checked by a JDK implementation rather than by the provider
 * itself: SunRsaSign verifies signatures, SunJCE recomputes the PBE MAC and the default AES cipher
 * produces the reference padding. Tests that change system properties or the pool factory's static
 * settings undo them in finally blocks, because those settings are shared by the whole JVM.
 */
package com.zentafen.security.provider;

import static org.junit.Assert.*;

import com.zentafen.common.bridge.kmc.comm.KMCPoolFactoryStub;
import com.zentafen.common.bridge.kmc.comm.TCPPoolProperty;
import com.zentafen.security.provider.keystore.LocalKeyStore;
import com.zentafen.security.provider.kmc.KMCPrivateKey;
import com.zentafen.security.provider.kmc.KMCSignature;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kmcstub.KMCServerStandIn;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZentafenProviderTest {
	/**
	 * One provider instance serves every test. Passing P to getInstance selects it directly,
	 * whatever its place in the Security list.
	 */
	private static final Provider P = new ZentafenProvider();
	/**
	 * The same JVM signs and verifies, so the default charset used by getBytes gives both sides
	 * the same 12 bytes.
	 */
	private static final byte[] DATA = "to be signed".getBytes();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void addProvider() {
		// Security.addProvider appends P at the end of the provider list. It returns -1 and
		// changes nothing if a provider with that name is already installed.
		Security.addProvider(P);
	}

	static Certificate cert(String resource) throws Exception {
		// The resource is an absolute class-path name such as /provider/qidd1ca.cer.
		// try-with-resources closes the stream even if parsing throws.
		try (InputStream in = ZentafenProviderTest.class.getResourceAsStream(resource)) {
			return CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
	}

	/** Signs with the private key through the JDK (or this provider) and verifies with the JDK. */
	static void assertSignsAndJdkVerifies(String alg, Provider signer, PrivateKey key, PublicKey pub) throws Exception {
		// With a null signer both sides use SunRsaSign, which tests only that the key is usable.
		// With a provider given, that provider's signature bytes must be accepted by the JDK.
		Signature s = signer == null ? Signature.getInstance(alg, "SunRsaSign") : Signature.getInstance(alg, signer);
		s.initSign(key);
		s.update(DATA);
		Signature v = Signature.getInstance(alg, "SunRsaSign");
		v.initVerify(pub);
		v.update(DATA);
		assertTrue(alg, v.verify(s.sign()));
	}

	/** A KMCSignature whose digest goes by the JDK's standard name, as a subclass may set it. */
	static class KmcSignature extends KMCSignature {
		/**
		 * Extending KMCSignature gives access to the engine methods, which SignatureSpi declares
		 * protected. The digest is set before engineInitSign and the data is fed in one update, in
		 * the order Signature.initSign, update and sign would call them.
		 */
		byte[] sign(String digest, PrivateKey key) throws Exception {
			setMessageDigest(MessageDigest.getInstance(digest));
			engineInitSign(key);
			engineUpdate(DATA, 0, DATA.length);
			return engineSign();
		}
	}

	@Test
	public void kmcKeyPairSignsThroughProviderAndJdkVerifies() throws Exception {
		// The server lives only for this test and is closed in finally. The port it reports is
		// written into both pool entries below.
		KMCServerStandIn kmc = KMCServerStandIn.start(0, "dev1");
		try {
			Map<String, TCPPoolProperty> pools = new HashMap<String, TCPPoolProperty>();
			// The CKS and EA entries both point at the same local server, with at most one
			// connection each.
			for (String type : new String[] { "CKS", "EA" }) {
				TCPPoolProperty tp = new TCPPoolProperty();
				tp.setStrHost("127.0.0.1");
				tp.setStrPort(String.valueOf(kmc.getPort()));
				tp.setNMaxPool(1);
				pools.put(type, tp);
			}
			// The reset clears settings a previous test may have left. The reset in finally does
			// the same for later tests, which would otherwise still point at this closed server.
			KMCPoolFactoryStub.reset();
			KMCPoolFactoryStub.setConnPoolProperties(pools);

			KeyPairGenerator kpg = KeyPairGenerator.getInstance("KMC", P);
			kpg.initialize(1024);
			KeyPair kp = kpg.generateKeyPair();
			assertEquals(1024, ((java.security.interfaces.RSAPublicKey) kp.getPublic()).getModulus().bitLength());
			// The key pair comes from P and so does the signature; only the verifier is the JDK's.
			assertSignsAndJdkVerifies("SHA1withRSA", P, kp.getPrivate(), kp.getPublic());
			// digests named "SHA-1" and "SHA-256" get their algorithm identifiers in the DigestInfo too
			for (String[] alg : new String[][] { { "SHA-1", "SHA1withRSA" }, { "SHA-256", "SHA256withRSA" } }) {
				// The verifier is built from alg[1] and the signer's digest from alg[0]. If the
				// DigestInfo identifier did not match the digest name, verification would fail.
				Signature v = Signature.getInstance(alg[1], "SunRsaSign");
				v.initVerify(kp.getPublic());
				v.update(DATA);
				assertTrue(alg[0], v.verify(new KmcSignature().sign(alg[0], kp.getPrivate())));
			}
			// the KMC key store gives the key back by its KMC key id
			KeyStore ks = KeyStore.getInstance("KMC", P);
			// load(null, null) initialises the KMC store without a stream. KeyStore.getKey throws
			// KeyStoreException on a store that was never loaded.
			ks.load(null, null);
			// The alias is the key id's bytes turned into a String with the default charset, and
			// the password is null.
			PrivateKey byId = (PrivateKey) ks.getKey(new String(((KMCPrivateKey) kp.getPrivate()).getKeyId()), null);
			// This uses a third digest, MD5, and a key object obtained from the store rather than
			// from the generator.
			assertSignsAndJdkVerifies("MD5withRSA", P, byId, kp.getPublic());
		} finally {
			kmc.close();
			KMCPoolFactoryStub.reset();
		}
	}

	@Test
	public void koalGeneratorLocalBranchGivesWorkingRsaPair() throws Exception {
		// There is no initialize call, so the generator's default size applies; the next test
		// checks that this default is 1024 bits.
		KeyPair kp = KeyPairGenerator.getInstance("KOAL", P).generateKeyPair();
		assertEquals("RSA", kp.getPrivate().getAlgorithm());
		// The signer argument is null, so SunRsaSign signs with the generated key and only the
		// key's validity is tested.
		assertSignsAndJdkVerifies("SHA256withRSA", null, kp.getPrivate(), kp.getPublic());
	}

	@Test
	public void koalGeneratorLocalKeyHasTheAskedSize() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("KOAL", P);
		assertEquals(1024, ((RSAPublicKey) g.generateKeyPair().getPublic()).getModulus().bitLength());
		// Re-initialising the same generator changes the size of the next pair it makes, from 1024
		// to 2048 bits.
		g.initialize(2048);
		assertEquals(2048, ((RSAPublicKey) g.generateKeyPair().getPublic()).getModulus().bitLength());
	}

	@Test
	public void localKeyStoreStoresAndReloadsKey() throws Exception {
		File file = new File(tmp.getRoot(), "local.prl");
		// The property names the file the LOCAL store reads and writes. It points into the
		// temporary folder and is cleared in finally.
		System.setProperty("koal.keystore.local", file.getPath());
		try {
			KeyPair kp = KeyPairGenerator.getInstance("RSA").generateKeyPair();
			KeyStore ks = KeyStore.getInstance("LOCAL", P);
			ks.load(null, null);
			// The key has a null password and a one-certificate chain.
			ks.setKeyEntry("k1", kp.getPrivate(), null, new Certificate[] { cert("/provider/qidd1ca.cer") });
			// With a null stream the store writes to the file named by the property, and the
			// second instance below reads that file.
			ks.store(null, null);

			KeyStore again = KeyStore.getInstance("LOCAL", P);
			again.load(null, null);
			// The instance is fresh, so the key can only have come from the file.
			assertEquals(kp.getPrivate(), again.getKey("k1", null));
			// An alias that was never stored gives null, not an exception.
			assertNull(again.getKey("other", null));
		} finally {
			System.clearProperty("koal.keystore.local");
		}
	}

	/** Without koal.keystore.local the store is local.prl in the first of the java.ext.dirs directories. */
	@Test
	public void localKeyStoreDefaultsToFirstExtensionDirectory() throws Exception {
		File ext = tmp.newFolder("ext");
		String old = System.getProperty("java.ext.dirs");
		// Two directories are joined with the path separator; the store file is expected only in
		// the first of them.
		System.setProperty("java.ext.dirs", ext.getPath() + File.pathSeparator + tmp.newFolder("other").getPath());
		// a fresh LocalKeyStore class, since it reads java.ext.dirs when it loads
		URL classes = LocalKeyStore.class.getProtectionDomain().getCodeSource().getLocation();
		// The null parent stops delegation to the test's class loader. LocalKeyStore is therefore
		// defined again and its static initialisation reads the java.ext.dirs value set above.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes }, null)) {
			Class<?> c = loader.loadClass(LocalKeyStore.class.getName());
			// The KeyStore constructor is protected, so an empty anonymous subclass wraps the
			// freshly loaded SPI.
			KeyStore ks = new KeyStore((KeyStoreSpi) c.newInstance(), P, "LOCAL") {};
			ks.load(null, null);
			ks.setKeyEntry("k1", KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate(), null,
					new Certificate[] { cert("/provider/qidd1ca.cer") });
			ks.store(null, null);
			assertTrue(new File(ext, "local.prl").isFile());
			// A second SPI instance from the same freshly loaded class must read the key back from
			// the extension directory.
			KeyStore again = new KeyStore((KeyStoreSpi) c.newInstance(), P, "LOCAL") {};
			again.load(null, null);
			assertTrue(again.isKeyEntry("k1"));
		} finally {
			// System.setProperty throws NullPointerException for a null value, so a property that
			// was absent before is cleared instead.
			if (old == null)
				System.clearProperty("java.ext.dirs");
			else
				System.setProperty("java.ext.dirs", old);
		}
	}

	@Test
	public void pkcs12KeyStoreLoadsLegacyFile() throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12", P);
		try (InputStream in = getClass().getResourceAsStream("/pkcs/legacy.p12")) {
			// The stream is the keytool-made PKCS#12 file, opened with its real password.
			ks.load(in, password);
		}
		Certificate cert = cert("/pkcs/legacy.cer");
		// "default" is the alias under which the legacy file holds its entry.
		assertEquals(cert, ks.getCertificate("default"));
		assertSignsAndJdkVerifies("SHA256withRSA", null, (PrivateKey) ks.getKey("default", password), cert.getPublicKey());
	}

	@Test
	public void pkcs12KeyStoreRejectsWrongPassword() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12", P);
		try (InputStream in = getClass().getResourceAsStream("/pkcs/legacy.p12")) {
			// load must throw IOException for the wrong password. fail throws AssertionError,
			// which the catch below does not swallow.
			ks.load(in, "wrong".toCharArray());
			fail("loaded with a wrong password");
		} catch (java.io.IOException expected) {
		}
	}

	/**
	 * Returns n bytes, each set to the low 8 bits of value; fill(0xaa, 80) gives 80 bytes of 0xaa.
	 */
	static byte[] fill(int value, int n) {
		byte[] b = new byte[n];
		Arrays.fill(b, (byte) value);
		return b;
	}

	static String hex(byte[] b) {
		// BigInteger(1, b) reads b as unsigned, and the zero-padded width of b.length * 2 keeps
		// leading zero bytes. For example, {0x00, 0x0f} gives "000f" rather than "f".
		return String.format("%0" + b.length * 2 + "x", new BigInteger(1, b));
	}

	@Test
	public void hmacSha1GivesRfc2202ValuesAndPkcs12PasswordMac() throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1", P);
		// This is the first RFC 2202 HMAC-SHA1 case: a 20-byte key and the text "Hi There".
		mac.init(new SecretKeySpec(fill(0x0b, 20), "HmacSHA1"));
		assertEquals("b617318655057264e28bc0b6fb378c8ef146be00", hex(mac.doFinal("Hi There".getBytes())));
		// a key longer than the 64-byte block is hashed first
		mac.init(new SecretKeySpec(fill(0xaa, 80), "HmacSHA1"));
		assertEquals("aa4ae5e15272d00e95705637ce8a3b55ed402112",
				hex(mac.doFinal("Test Using Larger Than Block-Size Key - Hash Key First".getBytes())));

		// Without a provider argument, the PBE factory comes from the first installed provider
		// that offers it.
		SecretKey password = SecretKeyFactory.getInstance("PBE").generateSecret(new PBEKeySpec("changeit".toCharArray()));
		// An 8-byte salt and 2048 iterations are used. Both Macs get the same password, salt and
		// count, so equal output means P derives the MAC key the way SunJCE does.
		PBEParameterSpec spec = new PBEParameterSpec(new byte[] { 1, 2, 3, 4, 5, 6, 7, 8 }, 2048);
		Mac pbe = Mac.getInstance("HmacPBESHA1", P);
		pbe.init(password, spec);
		Mac jdk = Mac.getInstance("HmacPBESHA1", "SunJCE");
		jdk.init(password, spec);
		assertArrayEquals(jdk.doFinal(DATA), pbe.doFinal(DATA));
	}

	@Test
	public void hmacGivesSameMacAgainAfterDoFinal() throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1", P);
		mac.init(new SecretKeySpec("Jefe".getBytes(), "HmacSHA1"));
		// The key "Jefe" and this text are RFC 2202's second HMAC-SHA1 case.
		byte[] first = mac.doFinal("what do ya want for nothing?".getBytes());
		assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79", hex(first));
		// doFinal resets the Mac to its initialised state. Any leftover state would change this
		// second result.
		assertArrayEquals(first, mac.doFinal("what do ya want for nothing?".getBytes()));
	}

	@Test
	public void pkcs5PaddingPadsAndUnpadsLikeJdk() throws Exception {
		SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
		// Encrypting with padding and then decrypting without it returns the plaintext plus the
		// JDK's own PKCS#5 padding bytes.
		Cipher padding = Cipher.getInstance("AES/ECB/PKCS5Padding");
		Cipher raw = Cipher.getInstance("AES/ECB/NoPadding");
		padding.init(Cipher.ENCRYPT_MODE, key);
		raw.init(Cipher.DECRYPT_MODE, key);
		PKCS5Padding pkcs5 = new PKCS5Padding();
		// DATA has 12 bytes, so copyOf gives 13 bytes (one trailing zero) or 16 bytes (four
		// trailing zeros). The 13-byte message gets 3 pad bytes of value 3. The 16-byte message
		// gets a whole extra block of 16 bytes of value 16, 32 bytes in all.
		for (int n : new int[] { 13, 16 }) {
			byte[] msg = Arrays.copyOf(DATA, n);
			byte[] jdkPadded = raw.doFinal(padding.doFinal(msg));
			assertArrayEquals(jdkPadded, pkcs5.encode(msg, 16));
			assertArrayEquals(msg, pkcs5.decode(jdkPadded));
		}
	}

	@Test(expected = BadPaddingException.class)
	public void pkcs5PaddingRejectsInconsistentPadBytes() throws Exception {
		// The last byte, 3, claims three pad bytes, but the two before it are 'b' and 2, not 3, so
		// decode must throw BadPaddingException.
		new PKCS5Padding().decode(new byte[] { 'a', 'b', 2, 3 });
	}
}
