package com.zentafen.security.pki.crmf;

/**
 * SEQUENCE of the MAC algorithm and the MAC value over the public key.
 */
public class PKMACValue extends com.zentafen.security.asn1.Sequence  {
	private com.zentafen.security.pki.x509.AlgorithmIdentifier m_algId = new com.zentafen.security.pki.x509.AlgorithmIdentifier("algId");
	private com.zentafen.security.asn1.BitString m_value;

    // constructers
    public PKMACValue() {
		addComponent(m_algId);
		m_value = new com.zentafen.security.asn1.BitString("value");
		addComponent(m_value);
    }

    public PKMACValue(String identifier)  {
		this();
		setIdentifier(identifier);
	}
}
