/*
 * Models a CMP key recovery response: a status, then three tagged parts, a new signing
 * certificate, a list of CA certificates and a history of key pairs. Only keyPairHist varies. Its
 * element class is taken from the static version flag inside the constructor, so changing the flag
 * affects only objects built afterwards.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x509.Certificate;

import koal.security.KoalAsnVersion;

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

	public KeyRecRepContent()
	{
		addComponent(m_status);

		m_newSigCert = new Certificate("newSigCert");
		m_newSigCert.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_newSigCert);

		m_caCerts = new SequenceOf("caCerts");
		// caCerts holds Certificate elements and keyPairHist holds CertifiedKeyPair elements.
		m_caCerts.setComponentClass(Certificate.class);
		m_caCerts.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
		addComponent(m_caCerts);

		m_keyPairHist = new SequenceOf("keyPairHist");
		// Any value other than V1_0_X, including the default V1_5_X, selects CertifiedKeyPair.
		m_keyPairHist.setComponentClass(m_koalAsnVersion == KoalAsnVersion.V1_0_X ? CertifiedKeyPairOld.class : CertifiedKeyPair.class);
		m_keyPairHist.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, true);
		addComponent(m_keyPairHist);
	}

	public KeyRecRepContent(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	/**
	 * A null argument also selects CertifiedKeyPair for later objects, since the identity test
	 * against V1_0_X then fails.
	 */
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
}
