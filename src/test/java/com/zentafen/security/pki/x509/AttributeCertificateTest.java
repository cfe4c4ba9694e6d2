/*
 * Runs AttributeCertificate.main with both output streams captured and checks what it printed. A
 * second test checks that setting the signature algorithm once gives both signature algorithm
 * fields the same encoding.
 */
package com.zentafen.security.pki.x509;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.zentafen.security.asn1.AbstractAsnObject;

/** AttributeCertificate.main builds a certificate, then decodes the embedded sample. */
public class AttributeCertificateTest
{
	@Test
	public void mainDecodesTheSample() throws Exception
	{
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		ByteArrayOutputStream errBuf = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(buf, true, "UTF-8"));
			System.setErr(new PrintStream(errBuf, true, "UTF-8"));
			AttributeCertificate.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setErr(err);
			// Tracing is a static switch on AbstractAsnObject, so it is forced off here whatever
			// main left it at, keeping later tests unaffected.
			AbstractAsnObject.setTraceEnable(false);
		}
		// println ends each line with the platform separator, so the expected lines are built with
		// lineSeparator rather than a fixed newline.
		String text = buf.toString("UTF-8"), nl = System.lineSeparator();
		assertEquals("", errBuf.toString("UTF-8"));
		assertTrue(text, text.contains("the bc is :BUSINESSCATEGORY=tt, E=1@11, T=1, G=1, CN=1" + nl));
		assertTrue(text.contains("the bc is :tt" + nl));
		assertTrue(text.endsWith("Everything is ok" + nl));
	}

	@Test
	public void bothSignatureAlgorithmsCarryTheSameParameters() throws Exception
	{
		AttributeCertificate cert = new AttributeCertificate();
		cert.setAlgorithmIdentifierValues(com.zentafen.security.pki.pkcs1.Identifiers.sha1WithRSAEncryption, null);
		// With null parameters, the inner and outer algorithm identifiers must encode to identical
		// bytes.
		assertArrayEquals(cert.getToBeSignedSignature().encode(), cert.getAlgorithmIdentifier().encode());
	}
}
