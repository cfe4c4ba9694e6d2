/*
 * Identifies a certificate by its issuer names and serial number, plus an optional issuer unique
 * ID, as a three-component SEQUENCE read and written in that order.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;

/**
 * <pre>
 * IssuerSerial ::= SEQUENCE {
 *     issuer    GeneralNames,
 *     serial    CertificateSerialNumber,
 *     issuerUID UniqueIdentifier OPTIONAL }
 * </pre>
 */
public class IssuerSerial extends Sequence {
	private GeneralNames m_issuer;
	private CertificateSerialNumber m_serial;
	private UniqueIdentifier m_issuerUID;

	public IssuerSerial()
	{
		m_issuer = new GeneralNames("issuer");
		addComponent(m_issuer);

		m_serial = new CertificateSerialNumber("serial");
		addComponent(m_serial);

		m_issuerUID = new UniqueIdentifier("issuerUID");
		// Only issuerUID is optional; issuer and serial are required, and they are the two with
		// getters.
		m_issuerUID.setOptional(true);
		addComponent(m_issuerUID);
	}

	public IssuerSerial(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public GeneralNames getIssuer()
	{
		return m_issuer;
	}

	public CertificateSerialNumber getSerial()
	{
		return m_serial;
	}
}
