/*
 * Runs CreateP7S.main with standard output captured and decodes the single printed line as a
 * Base64 ContentInfo. It then checks the SignedData inside: the content bytes, the signer's serial
 * against the embedded certificate, and an SHA1withRSA signature verified over the raw content
 * with that certificate's public key.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.util.CreateP7S;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import static org.junit.Assert.*;

/** CreateP7S prints one Base64 SignedData whose signer verifies over the content. */
public class CreateP7STest {

	@Test
	public void printedSignedDataVerifies() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			CreateP7S.main(new String[0]);
		} finally {
			// Restoring System.out in finally keeps a failing main from leaving later tests
			// writing into the buffer.
			System.setOut(stdout);
		}
		// \R matches any line break, so trimming and splitting must yield exactly one line
		// whichever separator main printed.
		String[] lines = out.toString().trim().split("\\R");
		assertEquals(1, lines.length);

		ContentInfo ci = new ContentInfo();
		ci.decode(Base64.getDecoder().decode(lines[0]));
		assertEquals(Identifiers.signedData, ci.getContentType());
		SignedData sd = (SignedData) ci.getContent().getActual();
		byte[] content = (byte[]) sd.getContentInfo().getContent().getValue();
		assertArrayEquals("12345678".getBytes(), content);

		byte[] certDer = sd.getCertificates().getExtendedCertificateOrCertificate(0).getActualCertificate().encode();
		X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(certDer));
		SignerInfo si = sd.getSignerInfo(0);
		// The signer is tied to the embedded certificate through the serial number alone.
		assertEquals(cert.getSerialNumber(), (BigInteger) si.getIssuerAndSerialNumber().getSerialNumber().getValue());
		Signature sig = Signature.getInstance("SHA1withRSA");
		sig.initVerify(cert.getPublicKey());
		sig.update(content);
		// Verification runs over the content bytes themselves, with the JDK Signature computing
		// the SHA-1 digest on its own.
		assertTrue(sig.verify((byte[]) si.getEncryptedDigest().getValue()));
	}
}
