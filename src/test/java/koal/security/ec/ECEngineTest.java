/*
 * Tests ECEngine and the library's EC key classes against the JDK and bcprov. It covers key
 * generation on P-256, P-384 and P-521, ECDSA in both directions, IES encryption, and ECDH. It
 * also covers SEC1 and PKCS#8 key encodings and GB keys rebuilt by ECKeyCreator. The JDK's
 * KeyFactory, Signature and KeyAgreement act as the reference, so passing means the engine's
 * encodings and math match the standard forms.
 */
package koal.security.ec;

import static org.junit.Assert.*;

import com.zentafen.security.KoalSecurityException;
import com.zentafen.security.KoalSecurityRuntimeException;
import com.zentafen.security.TestData;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

import koal.security.ec.agreement.ECDHBasicAgreement;
import koal.security.ec.asn1.sec.ECPrivateKeyOfSEC;
import koal.security.ec.asn1.x962.X9ObjectIdentifier;
import koal.security.ec.util.ECKeyCreator;
import koal.security.ecgb.GbEcPrivateKey;
import koal.security.ecgb.GbEcPublicKey;
import koal.security.gb.Identifiers;

public class ECEngineTest
{
	/**
	 * These arrays are parallel: index i pairs a curve name with the size passed to genKeyPair.
	 */
	private static final String[] CURVES = { "P-256", "P-384", "P-521" };
	private static final int[] SIZES = { 256, 384, 521 };

	@Test
	public void keysSignaturesAndIesAgreeWithTheJdk() throws Exception
	{
		ECEngine engine = new ECEngine();
		KeyFactory kf = KeyFactory.getInstance("EC");
		byte[] data = "ECEngine test data".getBytes("UTF-8");
		for (int i = 0; i < SIZES.length; i++)
		{
			KeyPair kp = engine.genKeyPair(SIZES[i]);
			ECPublicKey pub = (ECPublicKey) kp.getPublic();
			ECPrivateKey prv = (ECPrivateKey) kp.getPrivate();
			// The public point is recomputed as G times the private scalar on the named curve;
			// normalize gives affine coordinates for the comparison.
			ECPoint q = ECNamedCurveTable.getByName(CURVES[i]).getG().multiply(prv.getS()).normalize();
			assertEquals(q.getAffineXCoord().toBigInteger(), pub.getW().getAffineX());
			assertEquals(q.getAffineYCoord().toBigInteger(), pub.getW().getAffineY());

			// The JDK's KeyFactory must decode the engine's X.509 and PKCS#8 encodings to the same
			// point and scalar.
			ECPublicKey jdkPub = (ECPublicKey) kf.generatePublic(new X509EncodedKeySpec(pub.getEncoded()));
			ECPrivateKey jdkPrv = (ECPrivateKey) kf.generatePrivate(new PKCS8EncodedKeySpec(prv.getEncoded()));
			assertEquals(pub.getW(), jdkPub.getW());
			assertEquals(prv.getS(), jdkPrv.getS());

			Signature jdk = Signature.getInstance("SHA1withECDSA");
			jdk.initVerify(jdkPub);
			jdk.update(data);
			// The JDK must accept the engine's signature as a SHA1withECDSA signature over the
			// same data.
			assertTrue(jdk.verify(engine.sign(prv, data)));
			jdk.initSign(jdkPrv);
			jdk.update(data);
			byte[] jdkSig = jdk.sign();
			assertTrue(engine.verify(pub, data, jdkSig));
			// The JDK's signature must fail when checked against different data.
			assertFalse(engine.verify(pub, "other".getBytes("UTF-8"), jdkSig));

			// Public-key encryption followed by private-key decryption must return the original
			// data.
			assertArrayEquals(data, engine.priDec(prv, engine.pubEnc(pub, data)));
		}
	}

	@Test
	public void ecdhBothSidesMatchJdkKeyAgreement() throws Exception
	{
		ECEngine engine = new ECEngine();
		KeyPair a = engine.genKeyPair(256);
		KeyPair b = engine.genKeyPair(256);
		BigInteger ab = agree(a.getPrivate(), b.getPublic());
		// Each side combines its own private key with the other's public key, and both must reach
		// the same value.
		assertEquals(ab, agree(b.getPrivate(), a.getPublic()));

		KeyFactory kf = KeyFactory.getInstance("EC");
		KeyAgreement ka = KeyAgreement.getInstance("ECDH");
		ka.init(kf.generatePrivate(new PKCS8EncodedKeySpec(a.getPrivate().getEncoded())));
		ka.doPhase(kf.generatePublic(new X509EncodedKeySpec(b.getPublic().getEncoded())), true);
		// BigInteger(1, ...) reads the JDK's secret as unsigned, so its leading zero bytes do not
		// affect the comparison.
		assertEquals(new BigInteger(1, ka.generateSecret()), ab);
	}

	@Test
	public void jdkKeyDecodesToTheSamePoint() throws Exception
	{
		KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
		g.initialize(256);
		KeyPair kp = g.generateKeyPair();
		// Decoding the JDK's encodings must give the same point and scalar.
		assertEquals(((ECPublicKey) kp.getPublic()).getW(), KoalEcPublicKey.createInstance(kp.getPublic().getEncoded()).getW());
		assertEquals(((ECPrivateKey) kp.getPrivate()).getS(), KoalEcPrivateKey.createInstance(kp.getPrivate().getEncoded()).getS());
	}

	@Test
	public void standardSec1KeysDecodeAndReEncode() throws Exception
	{
		// openssl ecparam -name prime256v1 -genkey -noout | openssl ec -outform DER:
		// parameters [0] and publicKey [1], both EXPLICIT
		byte[] der = TestData.resource("/ec/openssl-sec1.der");
		ECPrivateKeyOfSEC key = new ECPrivateKeyOfSEC();
		key.decode(der);
		org.bouncycastle.asn1.sec.ECPrivateKey bc = org.bouncycastle.asn1.sec.ECPrivateKey.getInstance(der);
		// bcprov's value is a BigInteger while the library holds raw bytes, so the bytes are read
		// as unsigned before comparing.
		assertEquals(bc.getKey(), new BigInteger(1, (byte[]) key.getPrivateKey().getValue()));
		assertEquals(X9ObjectIdentifier.id_secp256r1, key.getParameters().getNamedCurve());
		assertArrayEquals(bc.getPublicKey().getOctets(), (byte[]) key.getPublicKey().getValue());
		// Re-encoding must reproduce the OpenSSL bytes exactly, including both EXPLICIT fields.
		assertArrayEquals(der, key.encode());

		// bcprov's PKCS#8 EC key carries both fields too
		KeyPairGenerator g = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
		g.initialize(new ECGenParameterSpec("secp384r1"));
		ECPrivateKey bcKey = (ECPrivateKey) g.generateKeyPair().getPrivate();
		assertEquals(bcKey.getS(), KoalEcPrivateKey.createInstance(bcKey.getEncoded()).getS());

		// the library's own keys leave both out
		EllipticCurve curve = CurvesUsed.getCurveParamSpecByOid(X9ObjectIdentifier.id_secp256r1).getCurve();
		// The 39 bytes are a 2-byte SEQUENCE header, the 3-byte version INTEGER and a 34-byte
		// OCTET STRING. The key 10 fills that string as a 32-byte value padded with leading zeros,
		// so the last byte is 10.
		byte[] own = ECPrivateKeyOfSEC.createInstace(curve, BigInteger.TEN).encode();
		assertEquals(39, own.length);
		assertEquals(10, own[38]);
	}

	@Test
	public void gbCurveKeysComeBackFromECKeyCreator() throws Exception
	{
		EllipticCurve curve = CurvesUsed.getCurveParamSpecByOid(X9ObjectIdentifier.id_secp384r1).getCurve();
		// The private key is on P-384 and tagged with a GB identifier; it must come back as a
		// GbEcPrivateKey with identical bytes.
		GbEcPrivateKey prv = new GbEcPrivateKey(ECPrivateKeyOfSEC.createInstace(curve, BigInteger.TEN), Identifiers.id_cn_gmj_pm_ecc);
		ECPrivateKey prvBack = ECKeyCreator.createECPrivateKey(prv.getEncoded());
		assertTrue(prvBack instanceof GbEcPrivateKey);
		assertArrayEquals(prv.getEncoded(), prvBack.getEncoded());
		// 97 bytes are the 04 uncompressed-point prefix plus two 48-byte coordinates for a 384-bit
		// curve.
		byte[] point = new byte[97];
		point[0] = 4;
		GbEcPublicKey pub = new GbEcPublicKey(point, Identifiers.id_cn_gmj_pm_ecc);
		ECPublicKey pubBack = ECKeyCreator.createECPublicKey(pub.getEncoded());
		assertTrue(pubBack instanceof GbEcPublicKey);
		assertArrayEquals(pub.getEncoded(), pubBack.getEncoded());
	}

	@Test
	public void unsupportedSizeThrows30001()
	{
		try
		{
			// 200 bits is rejected, and the engine reports it as KoalSecurityException with code
			// -30001.
			new ECEngine().genKeyPair(200);
			fail();
		}
		catch (KoalSecurityException e)
		{
			assertEquals(-30001, e.getErrorCode());
		}
	}

	@Test
	public void iesChangedCipherTextFailsItsMac() throws Exception
	{
		ECEngine engine = new ECEngine();
		KeyPair kp = engine.genKeyPair(256);
		byte[] enc = engine.pubEnc(kp.getPublic(), new byte[30]);
		// Flipping one bit of the ciphertext must make the MAC check fail, so priDec returns null
		// rather than throwing.
		enc[1] ^= 1;
		assertNull(engine.priDec(kp.getPrivate(), enc));
	}

	@Test
	public void iesTakes235BytesAndRefusesMore() throws Exception
	{
		ECEngine engine = new ECEngine();
		KeyPair kp = engine.genKeyPair(256);
		// With a 256-bit key, 235 bytes round-trip, while 236 bytes make pubEnc return null.
		assertArrayEquals(new byte[235], engine.priDec(kp.getPrivate(), engine.pubEnc(kp.getPublic(), new byte[235])));
		assertNull(engine.pubEnc(kp.getPublic(), new byte[236]));
	}

	@Test
	public void ecdhRejectsAPeerPointOffTheCurve() throws Exception
	{
		ECPrivateKey prv = (ECPrivateKey) new ECEngine().genKeyPair(256).getPrivate();
		java.security.spec.ECPoint g = prv.getParams().getGenerator();
		ECDHBasicAgreement ag = new ECDHBasicAgreement();
		ag.init(new ECPrivateKeySpec(prv.getS(), prv.getParams()));
		try
		{
			// Keeping the generator's x and adding one to its y gives a point off the curve, which
			// must raise KoalSecurityRuntimeException.
			ag.calculateAgreement(new ECPublicKeySpec(new java.security.spec.ECPoint(g.getAffineX(), g.getAffineY().add(BigInteger.ONE)), prv.getParams()));
			fail();
		}
		catch (KoalSecurityRuntimeException expected)
		{
		}
	}

	/**
	 * Rebuilds specs from the keys' scalar, point and parameters, so the helper works with any
	 * ECPrivateKey and ECPublicKey.
	 */
	private static BigInteger agree(PrivateKey prv, PublicKey pub)
	{
		ECDHBasicAgreement ag = new ECDHBasicAgreement();
		ag.init(new ECPrivateKeySpec(((ECPrivateKey) prv).getS(), ((ECPrivateKey) prv).getParams()));
		return ag.calculateAgreement(new ECPublicKeySpec(((ECPublicKey) pub).getW(), ((ECPublicKey) pub).getParams()));
	}
}
