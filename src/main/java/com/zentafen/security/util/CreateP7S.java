/*
 * Wraps an already computed RSA signature in a PKCS#7 SignedData structure and prints it
 * Base64-encoded. main decodes a fixed certificate, puts it in the certificate set, and records
 * SHA-1 as the digest algorithm. It embeds the fixed original text as data content and adds one
 * SignerInfo that names the certificate's issuer and serial number and holds the decoded signature
 * bytes. No signature or digest is computed here; the given bytes are stored as they are.
 */
package com.zentafen.security.util;

import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.pki.pkcs7.ContentInfo;
import com.zentafen.security.pki.pkcs7.DigestAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.ExtendedCertificateOrCertificate;
import com.zentafen.security.pki.pkcs7.Identifiers;
import com.zentafen.security.pki.pkcs7.IssuerAndSerialNumber;
import com.zentafen.security.pki.pkcs7.SignedData;
import com.zentafen.security.pki.pkcs7.SignerInfo;
import com.zentafen.security.pki.x509.AttributeTypeAndValue;
import com.zentafen.security.pki.x509.Certificate;

import java.math.BigInteger;

public class CreateP7S {
	public static void main(String[] args) {
		// This text is the signed content; getBytes() encodes it with the platform default
		// charset.
		String originData = "12345678";
		// 根据签名数据 组装成P7S
		String strB64Signature = "MSD95JDQV8ZMnRUhenoCMta+i5qWNhWAcxz/GLuT5WlLokD+yMgNM4s/41s1VpUzdp5J8YVdnM1g5pADJPoS6sFjmRKnSHTA8VcFNg9YbqIF4LqIW6iHH4Fopo6QQE0QFMj+eTimpPhVTA3+qS99AnQSdJSA1fWizLSPnOtL428=";
		String strB64Cert = "MIIDOzCCAqSgAwIBAgIMEqjtEZawiDj76WDrMA0GCSqGSIb3DQEBBQUAMFsxDTALBgNVBAYeBABDAE4xDzANBgNVBAgeBk4KbXdeAjEPMA0GA1UEBx4GTgptd14CMREwDwYDVQQKHggAawBvAGEAbDEVMBMGA1UEAx4MAHQAZQBzAHQAQwBhMB4XDTA0MDQwNzA1MzIyMFoXDTA3MDEwMjA1MzIyMFowgaExGTAXBgNVBAoeEABzAGgAYQBuAGcAaABhAGkxDTALBgNVBAceBABzAGgxFzAVBgNVBAMeDgB0AGUAcwB0AGkAbgBnMRUwEwYDVQQLHgwAawBvAGEAbABvAG4xIzAhBgkqhkiG9w0BCQEeFABlAGUAZQBAAGMAbwBtAC4AYwBuMREwDwYDVQQIHggAbQBvAG8AbjENMAsGA1UEBh4EAEMATjCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAueSOqDeuDhDp53v5y6Lsl1lHOEPIzs+nWZQYvUCUN/DiJwaS/A3u+s6HXJfzMYVUDUHCPuc1BV4cFwJo5R2tF7BFOhG1UOntoXkb7NQaE+VeHGd2CgJ01I/DHqXowbOAnT4uQSsz2skTptoJp6piGw3jLFoRNIcmFI5GxSH/cOECAwEAAaOBvDCBuTAPBgNVHRMBAQAEBTADAQEAMCAGA1UdJQEBAAQWMBQGCCsGAQUFBwMCBggrBgEFBQcDAzAOBgNVHQ8BAQAEBAMCAPAwdAYDVR0fAQEABGowaDBmoGSgYqRgMF4xDzANBgNVBAoTBmtvYWxjYTEcMBoGA1UECxMTQ1JMRGlzdHJpYnV0ZVBvaW50czEPMA0GA1UECxMGdGVzdENhMRwwGgYDVQQDExNlbnRpdHlpZDEwZ3JvdXBpZDEwMA0GCSqGSIb3DQEBBQUAA4GBAGx8c5AwOtR6X7zKhlDsB9GJ/yflleQMgakVNFUWpIIUZn2SFIoYUMcnGrLD2TF+9pVu9kfphIpTmB7VFhi2pksJdJt0Zq93x3R5Io4Gp+qebTrRX6mX3U4js1tupT/sEuF0DLZ7Q3jO6zlSoxcFdx9iOLYXBLyZegf1VrW0AJZj";

		Certificate cert = new Certificate();
		try {
			cert.decode(Base64.decode(strB64Cert.getBytes()));

			ContentInfo ci = new ContentInfo();
			SignedData signedData = new SignedData();

			// The outer ContentInfo is typed as signedData here, but its content is attached only
			// after the signer info is complete.
			ci.getContentType().copy(Identifiers.signedData);

			// 设置证书
			ExtendedCertificateOrCertificate ecoc = new ExtendedCertificateOrCertificate();
			ecoc.getCertificate().copy(cert);
			// Makes the copied certificate the value that is actually encoded for this entry.
			ecoc.setActual(ecoc.getCertificate());
			signedData.getCertificates().addComponent(ecoc);

			// 设置版本号
			signedData.getVersion().setValue(BigInteger.valueOf(1L));

			// 设置摘要算法
			DigestAlgorithmIdentifier di = new DigestAlgorithmIdentifier();
			di.getAlgorithm().copy(
					com.zentafen.security.pki.pkcs1.Identifiers.id_SHA1);
			// The SHA-1 OID is followed by NULL parameters, in the usual AlgorithmIdentifier form.
			di.addComponent(new Null());
			signedData.getDigestAlgorithms().addUnique(di);

			// 设置原文
			signedData.getContentInfo().getContentType().copy(Identifiers.data);
			new AttributeTypeAndValue(
					"TypeAndValue");
			// The content is first given an OCTET STRING form and then filled with the original
			// bytes.
			signedData.getContentInfo().getContent()
					.setActual(new OctetString());
			signedData.getContentInfo().getContent().setValue(
					originData.getBytes());

			// 添加SignerInfo
			SignerInfo si = new SignerInfo();

			// 设置版本号
			si.getVersion().setValue(BigInteger.valueOf(1L));

			// 设置IssuerAndSerialNumber
			IssuerAndSerialNumber ian = new IssuerAndSerialNumber();
			// Issuer and serial number come from the decoded certificate, so the signer info
			// points to the certificate embedded above.
			ian.getIssuer().copy(cert.getIssuer());
			ian.getSerialNumber().copy(cert.getSerialNumber());
			si.getIssuerAndSerialNumber().copy(ian);

			// 设置数据摘要算法
			si.getDigestAlgorithm().getAlgorithm().copy(
					com.zentafen.security.pki.pkcs1.Identifiers.id_SHA1);
			si.getDigestAlgorithm().addComponent(new Null());

			// 摘要加密算法
			si.getDigestEncryptionAlgorithm().getAlgorithm().copy(
					com.zentafen.security.pki.pkcs1.Identifiers.rsaEncryption);
			// The rsaEncryption OID also takes NULL parameters.
			si.getDigestEncryptionAlgorithm().addComponent(new Null());

			// 设置签名数据
			si.getEncryptedDigest().setValue(
					Base64.decode(strB64Signature.getBytes()));

			signedData.getSignerInfos().addComponent(si);
			ci.getContent().setActual(signedData);

			// Encodes the whole ContentInfo, not only the SignedData.
			String strB64P7s = new String(Base64.encode(ci.encode()));
			System.out.println(strB64P7s);

		} catch (Exception ex) {
			// A decoding or encoding failure prints the stack trace, and no output is printed.
			ex.printStackTrace();
		}

	}
}
