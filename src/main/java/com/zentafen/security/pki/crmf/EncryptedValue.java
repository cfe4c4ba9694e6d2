package com.zentafen.security.pki.crmf;

import com.zentafen.security.asn1.AsnObject;

/**
 * SEQUENCE of five optional fields under context tags [0] to [4], then the mandatory untagged
 * encValue BIT STRING.
 */
public class EncryptedValue extends com.zentafen.security.asn1.Sequence  {
	private com.zentafen.security.pki.x509.AlgorithmIdentifier m_intendedAlg = new com.zentafen.security.pki.x509.AlgorithmIdentifier("intendedAlg");
	private com.zentafen.security.pki.x509.AlgorithmIdentifier m_symmAlg;
	private com.zentafen.security.asn1.BitString m_encSymmKey;
	private com.zentafen.security.pki.x509.AlgorithmIdentifier m_keyAlg;
	private com.zentafen.security.asn1.OctetString m_valueHint;
	private com.zentafen.security.asn1.BitString m_encValue;

    // constructers
    public EncryptedValue() {
		// intendedAlg   [0] AlgorithmIdentifier  OPTIONAL,
		m_intendedAlg.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		addComponent(m_intendedAlg);
		// symmAlg       [1] AlgorithmIdentifier  OPTIONAL,
		m_symmAlg = new com.zentafen.security.pki.x509.AlgorithmIdentifier("symmAlg");
		m_symmAlg.setTag(AsnObject.CONTEXT, 1, AsnObject.EXPLICIT, true);
		addComponent(m_symmAlg);
		// encSymmKey    [2] BIT STRING           OPTIONAL,
		m_encSymmKey = new com.zentafen.security.asn1.BitString("encSymmKey");
		m_encSymmKey.setTag(AsnObject.CONTEXT, 2, AsnObject.EXPLICIT, true);
		addComponent(m_encSymmKey);
		// keyAlg        [3] AlgorithmIdentifier  OPTIONAL,
		m_keyAlg = new com.zentafen.security.pki.x509.AlgorithmIdentifier("keyAlg");
		m_keyAlg.setTag(AsnObject.CONTEXT, 3, AsnObject.EXPLICIT, true);
		addComponent(m_keyAlg);
		// valueHint     [4] OCTET STRING         OPTIONAL,
		m_valueHint = new com.zentafen.security.asn1.OctetString("valueHint");
		m_valueHint.setTag(AsnObject.CONTEXT, 4, AsnObject.EXPLICIT, true);
		addComponent(m_valueHint);
		// encValue       BIT STRING
		m_encValue = new com.zentafen.security.asn1.BitString("encValue");
		addComponent(m_encValue);
    }

    public EncryptedValue(String identifier)  {
		this();
		setIdentifier(identifier);
	}

	public com.zentafen.security.pki.x509.AlgorithmIdentifier getSymmAlg() {
		return m_symmAlg;
	}

	/** @return the IV that symmAlg carries, or null when its parameters are not an IV */
	public byte[] getSymmAlgIV() {
		return m_symmAlg.getParameters().getActual() instanceof com.zentafen.security.pki.cms.IV
				? (byte[]) m_symmAlg.getParameters().getValue() : null;
	}

	public com.zentafen.security.asn1.BitString getEncSymmKey() {
		return m_encSymmKey;
	}

	public com.zentafen.security.pki.x509.AlgorithmIdentifier getKeyAlg() {
		return m_keyAlg;
	}

	public com.zentafen.security.asn1.BitString getEncValue() {
		return m_encValue;
	}
}
