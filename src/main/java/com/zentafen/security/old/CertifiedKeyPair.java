/*
 * Provides a CertifiedKeyPair with the older layout. The constructor drops the parent's components
 * and registers certOrEncCert first. It then adds a privateKey held as an EncryptedValue under
 * explicit context tag 0, then publicationInfo under explicit context tag 1.
 */
package com.zentafen.security.old;

import com.zentafen.security.pki.cmp.CertOrEncCert;
import com.zentafen.security.pki.crmf.EncryptedValue;
import com.zentafen.security.pki.crmf.PKIPublicationInfo;
import com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData;

/**
 * 对crmf之前的版本的CertifiedKeyPair类。
 * 
 */

public class CertifiedKeyPair extends com.zentafen.security.pki.cmp.CertifiedKeyPair {

	private CertOrEncCert m_certOrEncCert;
	private EncryptedValue m_privateKey;
	private PKIPublicationInfo m_publicationInfo;

	public CertifiedKeyPair() {
		clearComponents();

		m_certOrEncCert = new CertOrEncCert("certOrEncCert");
		addComponent(m_certOrEncCert);
		m_privateKey = new EncryptedValue("privateKey");
		m_privateKey.setTag(CONTEXT, 0, EXPLICIT, true);
		addComponent(m_privateKey);
		m_publicationInfo = new PKIPublicationInfo("publicationInfo");
		m_publicationInfo.setTag(CONTEXT, 1, EXPLICIT, true);
		addComponent(m_publicationInfo);
	}

	public CertifiedKeyPair(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public CertOrEncCert getCertOrEncCert() {
		return m_certOrEncCert;
	}

	/**
	 * Always throws here, because the private key is held as an EncryptedValue reachable only
	 * through getPrivateKeyOld.
	 */
	public SignedAndEnvelopedData getPrivateKey() {
		throw new RuntimeException("在CertifiedKeyPair兼容类中，应该使用getPrivateKeyOld方法");
	}

	public EncryptedValue getPrivateKeyOld() {
		return m_privateKey;
	}

	public PKIPublicationInfo getPublicationInfo() {
		return m_publicationInfo;
	}
}
