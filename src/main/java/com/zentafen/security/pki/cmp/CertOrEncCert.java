/*
 * Models a two-way ASN.1 choice whose alternatives are both built and registered in the
 * constructor, certificate first and encrypted value second. setCertificate selects the
 * certificate alternative and copies the given certificate's content into the held instance rather
 * than storing the caller's reference. The getters return the live components for reading or
 * filling in place.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.pki.crmf.EncryptedValue;
import com.zentafen.security.pki.x509.Certificate;

/**
 * Choice between a plain certificate and an encrypted one. The two alternatives are told apart
 * only by their context-specific tags, [0] and [1].
 */
public class CertOrEncCert extends Choice
{
	private Certificate m_certificate = new Certificate("certificate");
	private EncryptedValue m_encryptedCert;

	public CertOrEncCert()
	{
		m_certificate.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, false);
		addComponent(m_certificate);

		m_encryptedCert = new EncryptedValue("encryptedCert");
		m_encryptedCert.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, false);
		addComponent(m_encryptedCert);
	}

	public CertOrEncCert(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public void setCertificate(Certificate cert)
	{
		setActual(m_certificate);
		m_certificate.copy(cert);
	}

	public Certificate getCertificate()
	{
		return m_certificate;
	}

	/**
	 * No setter marks this alternative as the chosen one, unlike setCertificate for the
	 * certificate side.
	 */
	public EncryptedValue getEncryptedCert()
	{
		return m_encryptedCert;
	}
}
