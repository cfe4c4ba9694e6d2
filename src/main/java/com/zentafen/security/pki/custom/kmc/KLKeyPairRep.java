/*
 * A reply sequence holding a key identifier as raw octets followed by a PKCS#10
 * CertificationRequest. Both fields are mandatory and are reached through getters that return the
 * component objects.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.pkcs10.CertificationRequest;

public class KLKeyPairRep extends Sequence {

	private OctetString m_keyId = new OctetString("keyid");
	private CertificationRequest m_pkcs10;

	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier oi = new ObjectIdentifier();
		oi.setValue("2.16.156.1.11000.4.6");
		return oi;
	}

	public KLKeyPairRep() {
		addComponent(m_keyId);
		m_pkcs10 = new CertificationRequest("pkcs10");
		addComponent(m_pkcs10);
	}

	public KLKeyPairRep(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public OctetString getKeyId() {
		return m_keyId;
	}

	public CertificationRequest getPkcs10() {
		return m_pkcs10;
	}

}
