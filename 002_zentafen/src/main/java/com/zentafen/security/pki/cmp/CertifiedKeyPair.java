/*
 * Models a certified key pair: a required certificate-or-encrypted-certificate, then an
 * EncryptedValue private key and publication info. The last two are given tags 0 and 1 through
 * setTag, which keeps them apart from each other.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.crmf.EncryptedValue;
import com.zentafen.security.pki.crmf.PKIPublicationInfo;

public class CertifiedKeyPair extends Sequence
{
	private CertOrEncCert m_certOrEncCert = new CertOrEncCert("certOrEncCert");
	private EncryptedValue m_privateKey;
	private PKIPublicationInfo m_publicationInfo;

	public CertifiedKeyPair()
	{
		// certOrEncCert is created at field initialisation and is the only part left untagged.
		addComponent(m_certOrEncCert);

		m_privateKey = new EncryptedValue("privateKey");
		m_privateKey.setTag(128, 0, 2, true);
		addComponent(m_privateKey);

		m_publicationInfo = new PKIPublicationInfo("publicationInfo");
		m_publicationInfo.setTag(128, 1, 2, true);
		addComponent(m_publicationInfo);
	}


	public CertifiedKeyPair(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public CertOrEncCert getCertOrEncCert()
	{
		return m_certOrEncCert;
	}

	public EncryptedValue getPrivateKey()
	{
		return m_privateKey;
	}

	public PKIPublicationInfo getPublicationInfo()
	{
		return m_publicationInfo;
	}
}
