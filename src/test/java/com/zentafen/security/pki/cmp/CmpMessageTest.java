/*
 * Builds PKIMessages through message, with the body filled by a lambda, then encodes and decodes
 * them and compares bytes and decoded fields. Replies with trailing protection and extraCerts are
 * assembled by hand with der. Files under /cmp supply a CA certificate and messages made by
 * openssl. CertResponse and KLEncRSAKeyPair read their layout from a class-wide setting, so tests
 * that switch it depend on restoreLayout. The last test encodes in the old layout, decodes in each
 * layout and decrypts the escrowed key to show the IV survived.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.TestData;

import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.UTF8String;
import com.zentafen.security.pki.acrmf.AttrCertTemplate;
import com.zentafen.security.pki.cms.IV;
import com.zentafen.security.pki.crmf.POPOPrivKey;
import com.zentafen.security.pki.custom.kmc.Identifiers;
import com.zentafen.security.pki.custom.kmc.KLEncRSAKeyPair;
import com.zentafen.security.pki.custom.kmc.KLKeyDestroyRep;
import com.zentafen.security.pki.custom.kmc.KLKeyDestroyReq;
import com.zentafen.security.pki.pkcs7.ContentEncryptionAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.DigestAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.RecipientInfo;
import com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.Certificate;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.GeneralName;
import com.zentafen.security.pki.x509.Name;
import koal.security.KoalAsnVersion;
import org.junit.After;
import org.junit.Test;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.*;

/** CMP messages as the KMC client sends and reads them, and CertResponse across the two layouts. */
public class CmpMessageTest {

	/**
	 * The layout is set on the class, not on an object, so without this a test's choice would
	 * carry over into the tests after it.
	 */
	@After
	public void restoreLayout() {
		CertResponse.setKoalAsnVersion(KoalAsnVersion.V1_5_X);
		KLEncRSAKeyPair.setKoalAsnVersion(KoalAsnVersion.V1_5_X);
	}

	/** A message addressed the way the KMC services address theirs, with one InfoTypeAndValue in the body. */
	static PKIMessage message(AsnBody body) throws Exception {
		PKIMessage msg = new PKIMessage("msg");
		// pvno 0 and directoryName names for sender CN=CA and recipient CN=KMC. setActual picks
		// the CHOICE alternative before the name inside it is filled.
		msg.getHeader().getPvno().setValue(BigInteger.ZERO);
		msg.getHeader().getSender().setActual(msg.getHeader().getSender().getDirectoryName());
		msg.getHeader().getSender().getDirectoryName().addRDN("CN", "CA");
		msg.getHeader().getRecipient().setActual(msg.getHeader().getRecipient().getDirectoryName());
		msg.getHeader().getRecipient().getDirectoryName().addRDN("CN", "KMC");
		// The caller's lambda fills the body last and chooses the body alternative itself.
		body.fill(msg.getBody());
		return msg;
	}

	static byte[] caCert() throws Exception {
		return TestData.resource("/cmp/ca.der");
	}

	/**
	 * A functional interface so the lambdas may throw the checked exceptions of the ASN.1 setters.
	 */
	interface AsnBody { void fill(PKIBody body) throws Exception; }

	/**
	 * Joins the parts as content and prefixes a tag and a length: one byte below 128, otherwise
	 * 0x82 and two bytes, so content must stay under 65536 bytes. For example, 300 content bytes
	 * get the length bytes 82 01 2c.
	 */
	static byte[] der(int tag, byte[]... parts) {
		java.io.ByteArrayOutputStream content = new java.io.ByteArrayOutputStream();
		for (byte[] p : parts) content.write(p, 0, p.length);
		int n = content.size();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(tag);
		if (n < 128) out.write(n); else { out.write(0x82); out.write(n >> 8); out.write(n & 0xff); }
		out.write(content.toByteArray(), 0, n);
		return out.toByteArray();
	}

	@Test
	public void genmRequestRoundTrips() throws Exception {
		PKIMessage msg = message(body -> {
			KLKeyDestroyReq req = new KLKeyDestroyReq("keyDestroyReq");
			req.getSequenceNo().setValue(BigInteger.ONE);
			req.getKeyId().setValue(new byte[] {1, 2, 3});
			req.getReason().setValue("expired");
			InfoTypeAndValue itv = new InfoTypeAndValue("caCertReq");
			// The infoType OID is what lets the decoder choose KLKeyDestroyReq for infoValue; the
			// cast after decoding fails if it chooses another type.
			itv.getInfoType().copy(Identifiers.keyDestroyReq);
			itv.getInfoValue().setActual(req);
			// Sets genm as the body alternative, which assertSame checks again after decoding.
			body.setActual(body.getGenm());
			body.getGenm().addComponent(itv);
		});
		byte[] encoded = msg.encode();

		PKIMessage back = new PKIMessage();
		back.decode(encoded);
		// Decoding and re-encoding must give identical bytes.
		assertArrayEquals(encoded, back.encode());
		assertSame(back.getBody().getGenm(), back.getBody().getActual());
		assertEquals("CN=KMC", back.getHeader().getRecipient().getDirectoryName().toString());
		KLKeyDestroyReq req = (KLKeyDestroyReq) ((InfoTypeAndValue) back.getBody().getGenm().getComponent(0)).getInfoValue().getActual();
		assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) req.getKeyId().getValue());
		assertEquals("expired", req.getReason().getValue());
	}

	@Test
	public void genpReplyWithProtectionAndExtraCertsDecodes() throws Exception {
		byte[] plain = message(body -> {
			KLKeyDestroyRep rep = new KLKeyDestroyRep("keyDestroyRep");
			rep.getSequenceNo().setValue(BigInteger.ONE);
			rep.getStatus().getStatus().setValue(BigInteger.ZERO);
			InfoTypeAndValue itv = new InfoTypeAndValue("rep");
			itv.getInfoType().copy(Identifiers.keyDestroyRep);
			itv.getInfoValue().setActual(rep);
			body.setActual(body.getGenp());
			body.getGenp().addComponent(itv);
		}).encode();
		// A server reply may add protection [0] and extraCerts [1] after the body.
		byte[] inner = java.util.Arrays.copyOfRange(plain, plain[1] == (byte) 0x82 ? 4 : plain[1] == (byte) 0x81 ? 3 : 2, plain.length);
		// The new SEQUENCE holds header and body, then [0] holding a BIT STRING whose first
		// content byte 0 says no bits are unused, then [1] holding a SEQUENCE with the CA
		// certificate.
		byte[] reply = der(0x30, inner, der(0xA0, der(0x03, new byte[] {0, 0x5A, 0x5A})), der(0xA1, der(0x30, caCert())));

		PKIMessage back = new PKIMessage();
		back.decode(reply);
		assertSame(back.getBody().getGenp(), back.getBody().getActual());
		InfoTypeAndValue itv = (InfoTypeAndValue) back.getBody().getGenp().getComponent(0);
		// The infoType decoded from the reply must equal the keyDestroyRep identifier.
		assertEquals(Identifiers.keyDestroyRep, itv.getInfoType());
		KLKeyDestroyRep rep = (KLKeyDestroyRep) itv.getInfoValue().getActual();
		assertEquals(0, rep.getStatus().getStatus().getIntValue());
		assertEquals(1, rep.getSequenceNo().getIntValue());
	}

	@Test
	public void opensslSignedRevocationRequestDecodes() throws Exception {
		// Made with: openssl cmp -cmd rr -cert ee.pem -key ee.key -oldcert ee.pem -revreason 1 -reqout ...
		PKIMessage msg = new PKIMessage();
		msg.decode(TestData.resource("/cmp/openssl-rr.der"));
		// pvno 2, sender CN=alice, a 16-byte transaction ID and an rr body with one request are
		// read from the openssl file.
		assertEquals(2, msg.getHeader().getPvno().getIntValue());
		assertEquals("CN=alice", msg.getHeader().getSender().getDirectoryName().toString());
		assertEquals(16, ((byte[]) msg.getHeader().getTransactionID().getValue()).length);
		assertSame(msg.getBody().getRr(), msg.getBody().getActual());
		assertEquals(1, msg.getBody().getRr().getComponentCount());
	}

	@Test
	public void opensslRevocationMessagesReEncodeUnchanged() throws Exception {
		// The rp from: openssl cmp -port ... (mock server) answering that rr, saved with -rspout;
		// its revCerts and the rr's certDetails are kept as decoded ANYs.
		for (String name : new String[] {"/cmp/openssl-rr.der", "/cmp/openssl-rp.der"}) {
			byte[] der = TestData.resource(name);
			PKIMessage msg = new PKIMessage();
			msg.decode(der);
			// The file name is the assertion message, so a failure shows which file differs.
			assertArrayEquals(name, der, msg.encode());
		}
	}

	@Test
	public void certResponseWithoutPrivateKeyEncodesInBothLayouts() throws Exception {
		// An empty SignedAndEnvelopedData counts as a default value; the expected bytes below hold
		// only certReqId and status.
		assertTrue(new SignedAndEnvelopedData().isDefaultValue());
		for (KoalAsnVersion layout : KoalAsnVersion.values()) {
			CertResponse.setKoalAsnVersion(layout);
			CertResponse rejection = new CertResponse("rsp");
			rejection.getCertReqId().setValue(BigInteger.ONE);
			rejection.getStatus().getStatus().setValue(BigInteger.valueOf(2));
			// The same expected bytes hold for every layout: with no certificate or key, the
			// layouts encode alike.
			assertEquals("30080201013003020102", hex(rejection.encode()));

			CertResponse certOnly = new CertResponse("rsp");
			certOnly.getCertReqId().setValue(BigInteger.ZERO);
			certOnly.getStatus().getStatus().setValue(BigInteger.ZERO);
			Certificate cert = new Certificate();
			cert.decode(caCert());
			// Only the certificate is set, so the private key stays default.
			certOnly.getCertifiedKeyPair().getCertOrEncCert().setCertificate(cert);
			byte[] der = certOnly.encode();
			CertResponse back = new CertResponse();
			back.decode(der);
			assertArrayEquals(caCert(), back.getCertifiedKeyPair().getCertOrEncCert().getCertificate().encode());
			// The absent private key decodes to a default value again, and the whole response
			// re-encodes unchanged.
			assertTrue(back.getCertifiedKeyPair().getPrivateKey().isDefaultValue());
			assertArrayEquals(der, back.encode());
		}
	}

	@Test
	public void popoPrivKeyDhMacDecodesAsDhMac() throws Exception {
		POPOPrivKey popo = new POPOPrivKey("keyAgreement");
		// Component 2 is the dhMAC BIT STRING; setActual below selects it as the CHOICE
		// alternative.
		BitString dhMac = (BitString) popo.getComponent(2);
		dhMac.setValue(new byte[] {1, 2, 3});
		popo.setActual(dhMac);
		byte[] der = popo.encode();
		// 0xA2 is a context-specific constructed tag numbered 2, matching the component index.
		assertEquals((byte) 0xA2, der[0]);
		POPOPrivKey back = new POPOPrivKey();
		back.decode(der);
		// Decoding must select the same alternative from the tag.
		assertSame(back.getComponent(2), back.getActual());
		assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) back.getActual().getValue());
	}

	@Test
	public void attrCertTemplateWithOnlyAnIssuerRoundTrips() throws Exception {
		AttrCertTemplate template = new AttrCertTemplate("certTemplate");
		GeneralName name = new GeneralName();
		name.setActual(name.getDirectoryName());
		name.getDirectoryName().addRDNs("CN=AA");
		// Only the issuer is set, through its v2Form alternative holding one directory name CN=AA;
		// all other template fields stay unset.
		template.getIssuer().setActual(template.getIssuer().getV2Form());
		template.getIssuer().getV2Form().getIssuerName().addComponent(name);
		byte[] der = template.encode();

		AttrCertTemplate back = new AttrCertTemplate();
		back.decode(der);
		// The decoded issuer must select v2Form, and the whole template must re-encode unchanged.
		assertSame(back.getIssuer().getV2Form(), back.getIssuer().getActual());
		assertArrayEquals(der, back.encode());
	}

	/**
	 * Same hex form as in AsnCoreTest, two lower-case digits per byte.
	 */
	static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b) s.append(String.format("%02x", x));
		return s.toString();
	}

	@Test
	public void errorReplyDecodesStatusTextAndCode() throws Exception {
		byte[] encoded = message(body -> {
			// Error body with status 2, one UTF8String text and error code 7; setActual runs once
			// the content is filled.
			ErrorMsgContent error = body.getError();
			error.getPKIStatusInfo().getStatus().setValue(BigInteger.valueOf(2));
			UTF8String text = new UTF8String();
			text.setValue("bad");
			error.getPKIStatusInfo().getStatusString().addComponent(text);
			error.getErrorCode().setValue(BigInteger.valueOf(7));
			body.setActual(error);
		}).encode();

		PKIMessage back = new PKIMessage();
		back.decode(encoded);
		ErrorMsgContent error = back.getBody().getError();
		// The error alternative must be the one the decoder selected.
		assertSame(error, back.getBody().getActual());
		assertEquals(2, error.getPKIStatusInfo().getStatus().getIntValue());
		assertEquals(1, error.getPKIStatusInfo().getStatusString().getComponentCount());
		// statusString holds exactly the one text added.
		assertEquals("bad", ((UTF8String) error.getPKIStatusInfo().getStatusString().getComponent(0)).getValue());
		assertEquals(7, error.getErrorCode().getIntValue());
	}

	@Test
	public void oldLayoutKeepsTheIvSoTheKeyDecrypts() throws Exception {
		// A private key under 3DES-CBC, its 3DES key under RSA, as the KMC delivers it.
		KeyPair recipient = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		SecretKey desKey = KeyGenerator.getInstance("DESede").generateKey();
		Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsaCipher.init(Cipher.ENCRYPT_MODE, recipient.getPublic());
		byte[] encKey = rsaCipher.doFinal(desKey.getEncoded());
		Cipher des = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		// Init without an IV lets the cipher choose one. getIV reads it back for the envelopes,
		// and decryption later uses it again.
		des.init(Cipher.ENCRYPT_MODE, desKey);
		byte[] plain = "the escrowed private key".getBytes("UTF-8");
		// The 24-byte text pads to 32 bytes of ciphertext, four 8-byte blocks.
		byte[] encValue = des.doFinal(plain);

		CertResponse rsp = new CertResponse("rsp");
		rsp.getCertReqId().setValue(BigInteger.valueOf(5));
		rsp.getStatus().getStatus().setValue(BigInteger.ZERO);
		Certificate cert = new Certificate();
		cert.decode(caCert());
		rsp.getCertifiedKeyPair().getCertOrEncCert().setCertificate(cert);
		envelope(rsp.getCertifiedKeyPair().getPrivateKey(), encKey, des.getIV(), encValue);
		KLEncRSAKeyPair pair = new KLEncRSAKeyPair("pair");
		// Modulus 10 and exponent 3 only serve to check that the pair's public key decodes.
		pair.getPublicKey().getModulus().setValue(BigInteger.TEN);
		pair.getPublicKey().getPublicExponent().setValue(BigInteger.valueOf(3));
		envelope(pair.getEncPrivateKey(), encKey, des.getIV(), encValue);

		CertRepMessage rep = new CertRepMessage("cp");
		rep.getResponse().addComponent(rsp);
		// Both classes encode in V1_0_X here; the loop then decodes those same bytes under each
		// layout.
		CertResponse.setKoalAsnVersion(KoalAsnVersion.V1_0_X);
		KLEncRSAKeyPair.setKoalAsnVersion(KoalAsnVersion.V1_0_X);
		byte[] old = rep.encode();
		byte[] oldPair = pair.encode();
		for (KoalAsnVersion layout : KoalAsnVersion.values()) {
			CertResponse.setKoalAsnVersion(layout);
			KLEncRSAKeyPair.setKoalAsnVersion(layout);
			CertRepMessage repBack = new CertRepMessage();
			repBack.decode(old);
			// The response is reached through the CertRepMessage's response list, where component
			// 0 is the one added.
			CertResponse back = (CertResponse) repBack.getResponse().getComponent(0);
			assertEquals(5, back.getCertReqId().getIntValue());
			assertArrayEquals(caCert(), back.getCertifiedKeyPair().getCertOrEncCert().getCertificate().encode());
			KLEncRSAKeyPair pairBack = new KLEncRSAKeyPair();
			pairBack.decode(oldPair);
			assertEquals(BigInteger.TEN, pairBack.getPublicKey().getModulus().getValue());
			// Both envelopes, the one from the CertResponse and the one from the key pair, must
			// decrypt the same way.
			for (SignedAndEnvelopedData sed : new SignedAndEnvelopedData[] {back.getCertifiedKeyPair().getPrivateKey(), pairBack.getEncPrivateKey()}) {
				RecipientInfo ri = (RecipientInfo) sed.getRecipientInfos().getSetofRecipientInfos().getComponent(0);
				// The RSA cipher is initialised again, now to decrypt with the recipient's private
				// key.
				rsaCipher.init(Cipher.DECRYPT_MODE, recipient.getPrivate());
				byte[] desBack = rsaCipher.doFinal((byte[]) ri.getEncryptedKey().getValue());
				// The IV is read back from the content encryption parameters. A wrong IV would
				// garble the first 8-byte block, so the comparison with plain would fail.
				byte[] ivBack = (byte[]) sed.getEncryptedContentInfo().getContentEncryptionAlgorithm().getParameters().getValue();
				des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desBack, "DESede"), new IvParameterSpec(ivBack));
				assertArrayEquals(plain, des.doFinal((byte[]) sed.getEncryptedContentInfo().getEncryptedContent().getValue()));
			}
		}
	}

	/**
	 * Fills sed with one recipient named by issuer CN=KMC and serial 3, RSA with NULL parameters
	 * for the key and SHA-1 with NULL parameters as digest. It also sets des-ede3-cbc with the IV
	 * as its parameters, plus the encrypted key, the encrypted value and the envelopedData content
	 * type.
	 */
	static void envelope(SignedAndEnvelopedData sed, byte[] encKey, byte[] ivBytes, byte[] encValue) {
		Name issuer = new Name();
		issuer.addRDNs("CN=KMC");
		CertificateSerialNumber serial = new CertificateSerialNumber();
		serial.setValue(BigInteger.valueOf(3));
		AlgorithmIdentifier rsa = new AlgorithmIdentifier();
		rsa.getAlgorithm().copy(com.zentafen.security.pki.pkcs1.Identifiers.rsaEncryption);
		rsa.getParameters().setActual(new Null());
		DigestAlgorithmIdentifier sha1 = new DigestAlgorithmIdentifier();
		sha1.getAlgorithm().copy(com.zentafen.security.pki.pkcs1.Identifiers.id_SHA1);
		sha1.getParameters().setActual(new Null());
		ContentEncryptionAlgorithmIdentifier des3 = new ContentEncryptionAlgorithmIdentifier();
		des3.getAlgorithm().copy(com.zentafen.security.pki.cms.Identifiers.des_ede3_cbc);
		IV iv = new IV("iv");
		iv.setValue(ivBytes);
		des3.getParameters().setActual(iv);
		sed.setEncPrvKeyValue(issuer, serial, rsa, encKey, sha1, des3, encValue,
				com.zentafen.security.pki.cms.Identifiers.id_envelopedData);
	}
}
