package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x509.Certificate;

import koal.security.KoalAsnVersion;

/**
 * Status is mandatory. The other three fields are optional and distinguished by the context tags
 * [0], [1] and [2].
 */
public class KeyRecRepContent extends Sequence
{
	/**
	 * Shared by every KeyRecRepContent in the JVM. Under V1_0_X keyPairHist holds
	 * CertifiedKeyPairOld elements; it is read when the object is built.
	 */
	private static KoalAsnVersion m_koalAsnVersion = KoalAsnVersion.V1_5_X;

	private PKIStatusInfo m_status = new PKIStatusInfo("status");
	private Certificate m_newSigCert;
	private SequenceOf m_caCerts;
	private SequenceOf m_keyPairHist;

	static Class certificateClass;
	static Class certifiedKeyPairClass;

	public KeyRecRepContent()
	{
		addComponent(m_status);

		m_newSigCert = new Certificate("newSigCert");
		m_newSigCert.setTag(128, 0, 2, true);
		addComponent(m_newSigCert);

		m_caCerts = new SequenceOf("caCerts");
		// caCerts holds Certificate elements and keyPairHist holds CertifiedKeyPair elements. Each
		// class is resolved by name once and cached in a static field.
		m_caCerts.setComponentClass(certificateClass == null ?
			(certificateClass = loadClass("com.zentafen.security.pki.x509.Certificate")) : certificateClass);
		m_caCerts.setTag(128, 1, 2, true);
		addComponent(m_caCerts);

		m_keyPairHist = new SequenceOf("keyPairHist");
		m_keyPairHist.setComponentClass(m_koalAsnVersion == KoalAsnVersion.V1_0_X ? CertifiedKeyPairOld.class : certifiedKeyPairClass == null ?
			(certifiedKeyPairClass = loadClass("com.zentafen.security.pki.cmp.CertifiedKeyPair")) : certifiedKeyPairClass);
		m_keyPairHist.setTag(128, 2, 2, true);
		addComponent(m_keyPairHist);
	}

	public KeyRecRepContent(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public static void setKoalAsnVersion(KoalAsnVersion koalAsnVersion)
	{
		m_koalAsnVersion = koalAsnVersion;
	}

	public PKIStatusInfo getStatus()
	{
		return m_status;
	}

	public Certificate getNewSigCert()
	{
		return m_newSigCert;
	}

	public SequenceOf getCaCerts()
	{
		return m_caCerts;
	}

	public SequenceOf getKeyPairHist()
	{
		return m_keyPairHist;
	}

	static Class loadClass(String c)
	{
		Class rc;

		try{
			rc = Class.forName(c);
		}
		catch(ClassNotFoundException cnf) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}
		return rc;
	}
}
