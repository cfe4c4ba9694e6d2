package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnBoolean;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

/**
 * <pre>
 * Extension ::= SEQUENCE {
 *     extnID    OBJECT IDENTIFIER,
 *     critical  BOOLEAN DEFAULT FALSE,
 *     extnValue OCTET STRING }
 * </pre>
 *
 * A critical FALSE that was set is left out, as DER asks; a FALSE that was decoded is encoded
 * again, so certificates that carry an explicit FALSE re-encode unchanged.
 */
public class Extension extends Sequence {
	private ObjectIdentifier m_extnID;
	private AsnBoolean m_critical;
	private OctetString m_extnValue;

	public Extension()
	{
		m_extnID = new ObjectIdentifier("extnID");
		addComponent(m_extnID);

		m_critical = new AsnBoolean("critical");
		m_critical.setOptional(true);
		m_critical.setDefaultValue(Boolean.FALSE);
		addComponent(m_critical);

		m_extnValue = new OctetString("extnValue");
		addComponent(m_extnValue);
	}

	public Extension(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public ObjectIdentifier getExtnID()
	{
		return m_extnID;
	}

	public AsnBoolean getCritical()
	{
		return m_critical;
	}

	public OctetString getExtnValue()
	{
		return m_extnValue;
	}

	public byte[] getExtnValueValue()
	{
		return (byte[]) m_extnValue.getValue();
	}

	public void setExtValue(byte[] value)
	{
		m_extnValue.setValue(value);
	}
}
