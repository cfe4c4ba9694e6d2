/*
 * Models a CMP message as an ASN.1 SEQUENCE of header, body, protection and extraCerts, added in
 * that order by the constructor. Only header and body have getters.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x509.Certificate;

/**
 * header and body are mandatory and untagged. protection [0] and extraCerts [1] are optional; they
 * are read when a reply carries them.
 */
public class PKIMessage extends Sequence
{
	private PKIHeader m_header = new PKIHeader("header");
	private PKIBody m_body;
	private BitString m_protection;
	private SequenceOf m_extraCerts;

	public PKIMessage()
	{
		addComponent(m_header);

		m_body = new PKIBody("body");
		addComponent(m_body);

		m_protection = new BitString("protection");
		// Explicit context tag [0] wraps the protection bit string.
		m_protection.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_protection);

		m_extraCerts = new SequenceOf("extraCerts");
		m_extraCerts.setComponentClass(Certificate.class);
		m_extraCerts.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
		// When extraCerts is present, it must hold at least one Certificate.
		m_extraCerts.setMinimumSize(1);
		addComponent(m_extraCerts);
	}

	public PKIMessage(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public PKIHeader getHeader()
	{
		return m_header;
	}

	public PKIBody getBody()
	{
		return m_body;
	}
}
