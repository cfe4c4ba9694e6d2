/*
 * Checks TBSCertList against CRLs from resources. decode takes the to-be-signed bytes of a CRL as
 * the JDK parses it, decodes them, and demands a byte-identical re-encoding before any test reads
 * fields. The tests cover the revoked entries and extensions of a v2 CRL, the version and a
 * whole-CRL decode of a v1 CRL, and an issuing distribution point extension.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.TestData;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;

import org.junit.Test;

/** Decode openssl CRLs with revoked entries (TBSCertList, pem2 CRL) and re-encode them unchanged. */
public class TBSCertListTest
{
	static TBSCertList decode(String resource) throws Exception
	{
		X509CRL jdk = (X509CRL) CertificateFactory.getInstance("X.509")
				.generateCRL(new ByteArrayInputStream(TestData.resource("/x509/" + resource)));
		// getTBSCertList leaves out the outer signature, so TBSCertList receives only the part it
		// models.
		byte[] tbs = jdk.getTBSCertList();
		TBSCertList list = new TBSCertList("tbsCertList");
		list.decode(tbs);
		// Because the check sits in the helper, every caller also tests the re-encoding.
		assertArrayEquals(tbs, list.encode());
		return list;
	}

	@Test
	public void v2CrlWithEntryExtensions() throws Exception
	{
		TBSCertList list = decode("crl.der");
		assertEquals("v2", list.getVersion().toString());
		assertEquals("rsa.example.com", list.getIssuer().getRDNValue("CN"));
		RevokedCertificates revoked = list.getRevokedCertificates();
		assertEquals(3, revoked.getComponentCount());
		RevokedCertificate first = (RevokedCertificate) revoked.getComponent(0);
		assertEquals(BigInteger.valueOf(0x1001), first.getUserCertificate().getValue());
		assertEquals(1, first.getCrlEntryExtensions().getComponentCount());
		assertEquals(new BigInteger("0A0B0C0D0E0F", 16),
				((RevokedCertificate) revoked.getComponent(2)).getUserCertificate().getValue());
		// The middle entry carries no entry extensions, while the first carries one.
		assertEquals(0, ((RevokedCertificate) revoked.getComponent(1)).getCrlEntryExtensions().getComponentCount());
		assertEquals(2, list.getCrlExtensions().getComponentCount());
	}

	@Test
	public void v1CrlHasNoVersionField() throws Exception
	{
		TBSCertList list = decode("crl-v1.der");
		assertEquals(3, list.getRevokedCertificates().getComponentCount());
		// With no version field present, the version still prints as v1.
		assertEquals("v1", list.getVersion().toString());

		// a v1 CRL has the layout of the PEM CRL that pkcs7 SignedData carries
		byte[] der = TestData.resource("/x509/crl-v1.der");
		com.zentafen.security.pki.pem2.CertificateRevocationList crl = new com.zentafen.security.pki.pem2.CertificateRevocationList("crl");
		// Unlike decode above, the pem2 class reads the whole CRL file, signature included.
		crl.decode(der);
		assertEquals("rsa.example.com", crl.getIssuer().getRDNValue("CN"));
		assertEquals(3, crl.getRevokedCertificates().getComponentCount());
		assertArrayEquals(der, crl.encode());
	}

	@Test
	public void issuingDistributionPointFlagsAreImplicit() throws Exception
	{
		// the extension value of "openssl ca -gencrl" with fullname = URI:http://x.example/ac.crl, onlyAA = TRUE
		byte[] idp = new BigInteger("3020a01ba0198617687474703a2f2f782e6578616d706c652f61632e63726c8501ff", 16).toByteArray();
		issuingDistributionPoint point = new issuingDistributionPoint();
		point.decode(idp);
		assertEquals(Boolean.TRUE, point.getOnlyContainsAttributeCerts().getValue());
		// Re-encoding must reproduce the implicit tags exactly as they were read.
		assertArrayEquals(idp, point.encode());
	}
}
