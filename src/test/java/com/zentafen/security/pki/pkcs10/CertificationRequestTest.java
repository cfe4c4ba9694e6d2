package com.zentafen.security.pki.pkcs10;

import com.zentafen.security.TestData;

import org.junit.Test;


import static org.junit.Assert.*;

/** A PKCS#10 request made by openssl decodes, and re-encodes to the same bytes. */
public class CertificationRequestTest {

	@Test
	public void decodesOpensslRequest() throws Exception {
		byte[] der = TestData.resource("/pkcs/alice.csr");
		CertificationRequest req = new CertificationRequest();
		req.decode(der);
		assertEquals("alice", req.getSubjectCommonName());
		assertArrayEquals(TestData.resource("/pkcs/alice.pub"), req.getSubjectPublicKeyInfo().encode());
		assertArrayEquals(der, req.encode());
	}

	@Test
	public void requestWithAttributesReEncodes() throws Exception {
		// openssl req -new with challengePassword and unstructuredName: the values sit in ANYs
		byte[] der = TestData.resource("/pkcs/attrs.csr");
		CertificationRequest req = new CertificationRequest();
		req.decode(der);
		assertEquals("bob", req.getSubjectCommonName());
		assertArrayEquals(der, req.encode());
	}
}
