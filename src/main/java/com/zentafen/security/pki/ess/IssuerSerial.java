/*
 * Models a two-part ASN.1 sequence, issuer names then a certificate serial number, neither flagged
 * optional; ESSCertID embeds it as its optional issuerSerial component.
 */
package com.zentafen.security.pki.ess;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.GeneralNames;

public class IssuerSerial extends Sequence {
	private GeneralNames m_issuer;
	private CertificateSerialNumber m_serialNumber;

	public IssuerSerial() {
		m_issuer = new GeneralNames("issuer");
		addComponent(m_issuer);
		m_serialNumber = new CertificateSerialNumber("serialNumber");
		addComponent(m_serialNumber);
	}

	/**
	 * Runs the no-argument constructor first, so both components exist before the identifier is
	 * set.
	 */
	public IssuerSerial(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * @return Returns the m_issuer.
	 */
	public GeneralNames getM_issuer() {
		return m_issuer;
	}

	/**
	 * @return Returns the m_serialNumber.
	 */
	public CertificateSerialNumber getM_serialNumber() {
		return m_serialNumber;
	}
}
