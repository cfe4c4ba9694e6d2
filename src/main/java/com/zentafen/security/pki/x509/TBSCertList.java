/*
 * The to-be-signed body of a CRL, built as a Sequence whose components are added in the order they
 * are encoded and decoded. Version, nextUpdate and revokedCertificates are optional, and
 * crlExtensions carries an explicit context tag [0]. The getters return the live component
 * objects, so changing them changes this structure.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;

import java.math.BigInteger;

public class TBSCertList extends Sequence {
    
	/**
	 * v1 = 0; v2 = 1; v3 = 2;
	 */
	private Version         m_version           = new Version("version");
	private AlgorithmIdentifier m_signature;
	private Name            m_issuer;
	private Time            m_thisUpdate;
	private Time            m_nextUpdate;
	private RevokedCertificates m_revokedCertificates;
	private Extensions      m_crlExtensions;

	public TBSCertList() {
		// An absent version means v1 (0).
		m_version.setDefaultValue(BigInteger.valueOf(0));
		// Marking the version optional lets a CRL without a version field decode, and the default
		// above then applies.
		m_version.setOptional(true);
		addComponent(m_version);

		m_signature = new AlgorithmIdentifier("signature");
		addComponent(m_signature);

		m_issuer = new Name("issuer");
		addComponent(m_issuer);

		m_thisUpdate = new Time("thisUpdate");
		addComponent(m_thisUpdate);

		m_nextUpdate = new Time("nextUpdate");
		// nextUpdate may be missing from a decoded CRL.
		m_nextUpdate.setOptional(true);
		addComponent(m_nextUpdate);

		// The Ex subclass is used so that entries are stored in the object-or-bytes form that
		// RevokedCertificatesEx defines.
		m_revokedCertificates = new RevokedCertificatesEx("revokedCertificates");
		m_revokedCertificates.setOptional(true);
		addComponent(m_revokedCertificates);

		m_crlExtensions = new Extensions("crlExtensions");
		// An explicit context-specific [0] tag wraps the extensions, so the decoder tells them
		// apart from the untagged components before them.
		m_crlExtensions.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_crlExtensions);
	}

	public TBSCertList(String id) {
		this();
		setIdentifier(id);
	}

	public Time getNextUpdate() {
		return m_nextUpdate;
	}

	public AlgorithmIdentifier getSignature() {
		return m_signature;
	}

	public Time getThisUpdate() {
		return m_thisUpdate;
	}

	public Version getVersion() {
		return m_version;
	}

	public Name getIssuer() {
		return m_issuer;
	}

	public RevokedCertificates getRevokedCertificates() {
		return m_revokedCertificates;
	}

	public Extensions getCrlExtensions() {
		return m_crlExtensions;
	}

}
