package com.zentafen.security.pki.pkcs10;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.*;

/** Job 13: a PKCS#10 request made by openssl decodes, and re-encodes to the same bytes. */
public class CertificationRequestTest {

	static byte[] resource(String name) throws Exception {
		return Files.readAllBytes(Paths.get(CertificationRequestTest.class.getResource("/pkcs/" + name).toURI()));
	}

	@Test
	public void decodesOpensslRequest() throws Exception {
		byte[] der = resource("alice.csr");
		CertificationRequest req = new CertificationRequest();
		req.decode(der);
		assertEquals("alice", req.getSubjectCommonName());
		assertArrayEquals(resource("alice.pub"), req.getSubjectPublicKeyInfo().encode());
		assertArrayEquals(der, req.encode());
	}
}
