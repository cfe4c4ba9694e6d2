/*
 * Checks the X.509 Certificate class against the JDK. check decodes a certificate both ways,
 * compares serial and public key, and demands a byte-identical re-encoding; the tests apply it to
 * an embedded Base64 certificate and to RSA and EC certificates from resources. Further tests pin
 * the encodings of single parts: default FALSE booleans, optional UserNotice fields,
 * AuthorityKeyIdentifier setters, and copying a key info over one that had curve parameters.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.TestData;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;

/** Decode X.509 certificates, read issuer, serial and key, re-encode unchanged. */
public class CertificateTest
{
	/** The certificate embedded in util/CreateP7S (every RDN a BMPString, explicit critical FALSE). */
	static final String CREATE_P7S_CERT = "MIIDOzCCAqSgAwIBAgIMEqjtEZawiDj76WDrMA0GCSqGSIb3DQEBBQUAMFsxDTALBgNVBAYeBABDAE4xDzANBgNVBAgeBk4KbXdeAjEPMA0GA1UEBx4GTgptd14CMREwDwYDVQQKHggAawBvAGEAbDEVMBMGA1UEAx4MAHQAZQBzAHQAQwBhMB4XDTA0MDQwNzA1MzIyMFoXDTA3MDEwMjA1MzIyMFowgaExGTAXBgNVBAoeEABzAGgAYQBuAGcAaABhAGkxDTALBgNVBAceBABzAGgxFzAVBgNVBAMeDgB0AGUAcwB0AGkAbgBnMRUwEwYDVQQLHgwAawBvAGEAbABvAG4xIzAhBgkqhkiG9w0BCQEeFABlAGUAZQBAAGMAbwBtAC4AYwBuMREwDwYDVQQIHggAbQBvAG8AbjENMAsGA1UEBh4EAEMATjCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAueSOqDeuDhDp53v5y6Lsl1lHOEPIzs+nWZQYvUCUN/DiJwaS/A3u+s6HXJfzMYVUDUHCPuc1BV4cFwJo5R2tF7BFOhG1UOntoXkb7NQaE+VeHGd2CgJ01I/DHqXowbOAnT4uQSsz2skTptoJp6piGw3jLFoRNIcmFI5GxSH/cOECAwEAAaOBvDCBuTAPBgNVHRMBAQAEBTADAQEAMCAGA1UdJQEBAAQWMBQGCCsGAQUFBwMCBggrBgEFBQcDAzAOBgNVHQ8BAQAEBAMCAPAwdAYDVR0fAQEABGowaDBmoGSgYqRgMF4xDzANBgNVBAoTBmtvYWxjYTEcMBoGA1UECxMTQ1JMRGlzdHJpYnV0ZVBvaW50czEPMA0GA1UECxMGdGVzdENhMRwwGgYDVQQDExNlbnRpdHlpZDEwZ3JvdXBpZDEwMA0GCSqGSIb3DQEBBQUAA4GBAGx8c5AwOtR6X7zKhlDsB9GJ/yflleQMgakVNFUWpIIUZn2SFIoYUMcnGrLD2TF+9pVu9kfphIpTmB7VFhi2pksJdJt0Zq93x3R5Io4Gp+qebTrRX6mX3U4js1tupT/sEuF0DLZ7Q3jO6zlSoxcFdx9iOLYXBLyZegf1VrW0AJZj";

	/** Decodes der and checks serial, public key and re-encoding against the JDK's reading. */
	static Certificate check(byte[] der) throws Exception
	{
		// The JDK parse serves as the reference for the serial and the public key.
		X509Certificate jdk = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(der));
		Certificate cert = new Certificate("cert");
		cert.decode(der);
		assertEquals(jdk.getSerialNumber(), cert.getSerialNumber().getValue());
		assertEquals(jdk.getPublicKey(), cert.getSubjectPublicKeyInfo().getPublicKey());
		// Re-encoding must reproduce the input exactly, so any field that decode drops or reorders
		// fails here.
		assertArrayEquals(der, cert.encode());
		return cert;
	}

	@Test
	public void createP7SCertificate() throws Exception
	{
		Certificate cert = check(java.util.Base64.getDecoder().decode(CREATE_P7S_CERT));
		assertEquals("CN=testCa, O=koal, L=\u4e0a\u6d77\u5e02, ST=\u4e0a\u6d77\u5e02, C=CN", cert.getIssuer().toString());
		assertEquals(new BigInteger("12A8ED1196B08838FBE960EB", 16), cert.getSerialNumber().getValue());

		// copied into another certificate (as CreateP7S does) it still encodes the same bytes
		Certificate copy = new Certificate();
		// copy moves cert's values into an empty certificate, and the two encodings must then
		// match.
		copy.copy(cert);
		assertArrayEquals(cert.encode(), copy.encode());
	}

	@Test
	public void opensslRsaAndEcCertificates() throws Exception
	{
		Certificate rsa = check(TestData.resource("/x509/rsa.der"));
		assertEquals("rsa.example.com", rsa.getIssuer().getRDNValue("CN"));
		assertEquals("Example Org", rsa.getIssuer().getRDNValue("O"));
		assertEquals("RSA", rsa.getPublicKey().getAlgorithm());

		Certificate ec = check(TestData.resource("/x509/ec.der"));
		assertEquals(BigInteger.valueOf(4660), ec.getSerialNumber().getValue());
		assertEquals("EC", ec.getPublicKey().getAlgorithm());
	}

	@Test
	public void defaultFalseBooleansAreLeftOut() throws Exception
	{
		// an explicit FALSE read from input still re-encodes (createP7SCertificate)
		Extension ext = new Extension();
		ext.getExtnID().setValue("2.5.29.19");
		ext.getCritical().setValue(Boolean.FALSE);
		ext.setExtValue(new byte[] { 0x30, 0 });
		// Here FALSE is set by code rather than read from input, and the encoding must equal these
		// eleven bytes exactly.
		assertArrayEquals(new byte[] { 0x30, 9, 6, 3, 0x55, 0x1d, 0x13, 4, 2, 0x30, 0 }, ext.encode());

		BasicConstraints leaf = new BasicConstraints();
		leaf.decode(new byte[] { 0x30, 0 });
		// Decoding the two-byte input leaves cA at FALSE, and encoding gives back the same two
		// bytes.
		assertEquals(Boolean.FALSE, leaf.getCA().getValue());
		assertArrayEquals(new byte[] { 0x30, 0 }, leaf.encode());
		BasicConstraints ca = new BasicConstraints();
		ca.getCA().setValue(Boolean.TRUE);
		ca.getPathLenConstraint().setValue(BigInteger.ONE);
		// The cast on 0xff is needed because 0xff is outside the range of a signed Java byte.
		assertArrayEquals(new byte[] { 0x30, 6, 1, 1, (byte) 0xff, 2, 1, 1 }, ca.encode());
	}

	@Test
	public void userNoticeFieldsAreOptionalInRfcOrder() throws Exception
	{
		// UserNotice ::= SEQUENCE { noticeRef NoticeReference OPTIONAL, explicitText DisplayText OPTIONAL }
		byte[] textOnly = new BigInteger("30070c057465787421", 16).toByteArray();
		UserNotice notice = new UserNotice();
		notice.decode(textOnly);
		// The explicit text is a DisplayText CHOICE, and after decoding its selected arm holds
		// "text!".
		assertEquals("text!", notice.getExplicitText().getActual().getValue());
		assertArrayEquals(textOnly, notice.encode());
		byte[] both = new BigInteger("3015300d0c034f726730060201010201020c0474657874", 16).toByteArray();
		notice = new UserNotice();
		notice.decode(both);
		// With both optional fields present, their order must also survive the round trip.
		assertArrayEquals(both, notice.encode());
	}

	@Test
	public void authorityKeyIdentifierSettersAreEncoded() throws Exception
	{
		AuthorityKeyIdentifier aki = new AuthorityKeyIdentifier();
		KeyIdentifier keyId = new KeyIdentifier();
		keyId.setValue(new byte[] { 1, 2 });
		aki.setKeyIdentifier(keyId);
		CertificateSerialNumber serial = new CertificateSerialNumber();
		serial.setValue(BigInteger.TEN);
		aki.setAuthorityCertSerialNumber(serial);
		// The expected bytes contain the 1, 2 of the key identifier and the 10 of the serial, so
		// both setters must reach the encoding.
		assertArrayEquals(new byte[] { 0x30, 7, (byte) 0x80, 2, 1, 2, (byte) 0x82, 1, 10 }, aki.encode());
	}

	@Test
	public void keyInfoCopyWithoutCurveParametersTakesTheKeyBits() throws Exception
	{
		SubjectPublicKeyInfo from = new SubjectPublicKeyInfo();
		from.setAlgorithmIdentifierValues(koal.security.gb.Identifiers.id_cn_gmj_algo_sm2, null);
		from.setPublicKeyValue(new byte[] { 4, 1, 2 });
		// The target starts as the EC certificate's key info, which has curve parameters.
		SubjectPublicKeyInfo to = check(TestData.resource("/x509/ec.der")).getSubjectPublicKeyInfo();
		to.copy(from);
		// from was given null parameters, so equal encodings show that copy replaced the target's
		// parameters and key bits rather than keeping the old ones.
		assertArrayEquals(from.encode(), to.encode());
	}
}
