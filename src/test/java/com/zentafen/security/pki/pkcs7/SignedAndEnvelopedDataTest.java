/*
 * Builds a SignedAndEnvelopedData for delivering an encrypted private key. A fresh 3DES key
 * encrypts the content, the recipient certificate's RSA key encrypts that 3DES key, and
 * setEncPrvKeyValue takes both results together with the algorithm identifiers. The structure is
 * encoded, decoded and re-encoded byte for byte, and its recipient, content type and signer digest
 * are checked. Finally the recipient's private key from a PKCS#12 file recovers the 3DES key and
 * then the plaintext.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.TestData;

import com.zentafen.security.asn1.Null;
import com.zentafen.security.pki.cms.IV;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.Certificate;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.*;

/** Encrypted-key delivery in a SignedAndEnvelopedData, encoded and decoded again. */
public class SignedAndEnvelopedDataTest {

	@Test
	public void encPrvKeyValueRoundTrip() throws Exception {
		byte[] certDer = TestData.resource("/pkcs/legacy.cer");
		Certificate cert = new Certificate();
		cert.decode(certDer);
		// The JDK reading of the same bytes supplies the PublicKey object that Cipher.init needs.
		java.security.cert.Certificate jdkCert = CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(certDer));

		// a 3DES key for the recipient, and the content under it
		SecretKey des = KeyGenerator.getInstance("DESede").generateKey();
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.ENCRYPT_MODE, jdkCert.getPublicKey());
		byte[] encKey = rsa.doFinal(des.getEncoded());
		Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		// No IV is passed, so the CBC cipher makes a random one; it is read back with getIV below
		// and stored, without which decryption could not be set up.
		c.init(Cipher.ENCRYPT_MODE, des);
		byte[] plain = "the private key to deliver".getBytes("UTF-8");
		byte[] encContent = c.doFinal(plain);

		AlgorithmIdentifier keyEnc = new AlgorithmIdentifier("keyEnc");
		keyEnc.getAlgorithm().copy(com.zentafen.security.pki.pkcs1.Identifiers.rsaEncryption);
		keyEnc.getParameters().setActual(new Null());
		DigestAlgorithmIdentifier digest = new DigestAlgorithmIdentifier("digest");
		digest.getAlgorithm().copy(com.zentafen.security.pki.pkcs1.Identifiers.id_SHA1);
		digest.getParameters().setActual(new Null());
		ContentEncryptionAlgorithmIdentifier contentEnc = new ContentEncryptionAlgorithmIdentifier("contentEnc");
		contentEnc.getAlgorithm().copy(com.zentafen.security.pki.cms.Identifiers.des_ede3_cbc);
		IV iv = new IV("iv");
		// The IV becomes the content-encryption parameters; decryption later takes it from the
		// decoded structure, not from c.
		iv.setValue(c.getIV());
		contentEnc.getParameters().setActual(iv);

		SignedAndEnvelopedData sed = new SignedAndEnvelopedData();
		// Issuer and serial come from the decoded certificate, so the recipient info can be
		// compared with it after the round trip.
		sed.setEncPrvKeyValue(cert.getIssuer(), cert.getSerialNumber(), keyEnc, encKey, digest, contentEnc,
				encContent, Identifiers.data);
		byte[] der = sed.encode();

		SignedAndEnvelopedData back = new SignedAndEnvelopedData();
		back.decode(der);
		// A byte-identical re-encoding shows that decoding kept every field as it was written.
		assertArrayEquals(der, back.encode());
		// Exactly one recipient was given, so component 0 is that recipient.
		RecipientInfo ri = (RecipientInfo) back.getRecipientInfos().getSetofRecipientInfos().getComponent(0);
		assertEquals(cert.getIssuer(), ri.getIssuerAndSerialNumber().getIssuer());
		assertEquals(cert.getSerialNumber(), ri.getIssuerAndSerialNumber().getSerialNumber());
		assertEquals(Identifiers.data, back.getEncryptedContentInfo().getContentType());
		// the signer info (issuer and serial number: version 1) names the caller's digest algorithm
		SignerInfo si = (SignerInfo) back.getSignerInfos().getComponent(0);
		assertEquals(1, si.getVersion().getIntValue());
		assertEquals(digest.getAlgorithm(), si.getDigestAlgorithm().getAlgorithm());
		assertEquals(digest.getAlgorithm(), ((DigestAlgorithmIdentifier) back.getDigestAlgorithms().getComponent(0)).getAlgorithm());

		// the recipient gets the content back with its private key
		KeyStore ks = KeyStore.getInstance("PKCS12");
		ks.load(new ByteArrayInputStream(TestData.resource("/pkcs/legacy.p12")), "changeit".toCharArray());
		PrivateKey prv = (PrivateKey) ks.getKey(ks.aliases().nextElement(), "changeit".toCharArray());
		// The rsa cipher is reused; init with DECRYPT_MODE and the private key resets it for
		// unwrapping.
		rsa.init(Cipher.DECRYPT_MODE, prv);
		byte[] desKey = rsa.doFinal((byte[]) ri.getEncryptedKey().getValue());
		byte[] ivBack = (byte[]) back.getEncryptedContentInfo().getContentEncryptionAlgorithm().getParameters().getValue();
		// c is reused as well, now with the recovered key and the IV read from the decoded
		// parameters, so a matching plaintext proves both travelled inside the structure.
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desKey, "DESede"), new IvParameterSpec(ivBack));
		assertArrayEquals(plain, c.doFinal((byte[]) back.getEncryptedContentInfo().getEncryptedContent().getValue()));
	}
}
