/*
 * A request sequence of a sequence number and a key id, followed by an optional printable reason
 * and an optional boolean access flag. All components are reached through getters that return the
 * registered objects, so callers set values on them directly.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnBoolean;
import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.PrintableString;
import com.zentafen.security.asn1.Sequence;

public class KLKeyDestroyReq extends Sequence {

	private AsnInteger m_sequenceNo = new AsnInteger("sequenceNo");
	private OctetString m_keyId;
	private PrintableString m_reason;
	private AsnBoolean m_access;

	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.5.5");
		return object;
	}

	public KLKeyDestroyReq() {
		addComponent(m_sequenceNo);
		m_keyId = new OctetString("keyId");
		addComponent(m_keyId);
		m_reason = new PrintableString("reason");
		addComponent(m_reason);
		// Both trailing fields are optional, so a request may carry only the number and the key
		// id.
		m_reason.setOptional(true);
		m_access = new AsnBoolean("access");
		addComponent(m_access);
		m_access.setOptional(true);
	}

	public KLKeyDestroyReq(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public AsnInteger getSequenceNo() {
		return m_sequenceNo;
	}

	public OctetString getKeyId() {
		return m_keyId;
	}

	public PrintableString getReason() {
		return m_reason;
	}

	public AsnBoolean getAccess() {
		return m_access;
	}
}
