/*
 * A request sequence naming a device type, a subject Name, an algorithm given as a printable
 * string and a bit count as an integer. All four fields are mandatory.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.PrintableString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.Name;

public class KLKeyPairCreateReq extends Sequence {

	private PrintableString m_deviceType = new PrintableString("deviceType");
	private Name m_subject;
	private PrintableString m_algo;
	private AsnInteger m_bitnum;

	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier oi = new ObjectIdentifier();
		oi.setValue("2.16.156.1.11000.4.5");
		return oi;
	}

	public KLKeyPairCreateReq() {
		addComponent(m_deviceType);
		m_subject = new Name("subject");
		addComponent(m_subject);
		m_algo = new PrintableString("algo");
		addComponent(m_algo);
		// The bit count is a plain ASN.1 integer with no range enforced here, so any bound on it
		// is left to whoever builds or reads the request.
		m_bitnum = new AsnInteger("bitnum");
		addComponent(m_bitnum);
	}

	public KLKeyPairCreateReq(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public PrintableString getAlgo() {
		return m_algo;
	}

	public AsnInteger getBitnum() {
		return m_bitnum;
	}

	public PrintableString getDeviceType() {
		return m_deviceType;
	}

	public Name getSubject() {
		return m_subject;
	}

}
