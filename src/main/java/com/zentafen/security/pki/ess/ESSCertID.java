/*
 * Models an ASN.1 sequence of a required-by-default certHash octet string followed by an
 * issuerSerial element; both are built once in the constructor and handed out by the getters.
 */
package com.zentafen.security.pki.ess;

import com.zentafen.security.asn1.Sequence;

public class ESSCertID extends Sequence {
	private Hash m_certHash;
	private IssuerSerial m_issuerSerial;

	public ESSCertID() {
		m_certHash = new Hash("certHash");
		addComponent(m_certHash);
		m_issuerSerial = new IssuerSerial("issuerSerial");
		// Only issuerSerial is flagged optional, and certHash is left as is.
		m_issuerSerial.setOptional(true);
		addComponent(m_issuerSerial);
	}

	public ESSCertID(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * @return Returns the m_certHash.
	 */
	public Hash getM_certHash() {
		return m_certHash;
	}

	/**
	 * @return Returns the m_issuerSerial.
	 */
	public IssuerSerial getM_issuerSerial() {
		return m_issuerSerial;
	}
}
