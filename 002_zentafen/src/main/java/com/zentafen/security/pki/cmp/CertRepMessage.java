/*
 * Models a CMP certificate response message with two lists: caPubs, a tagged list of Certificate
 * elements, and response, a list of CertResponse elements. Both element classes are found by name
 * the first time a message is built. They are kept in the static fields, so later instances skip
 * the lookup.
 */
package com.zentafen.security.pki.cmp;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;

public class CertRepMessage extends Sequence
{
	private SequenceOf m_caPubs = new SequenceOf("caPubs");
	private SequenceOf m_response;

	static Class certificateClass;
	static Class certResponseClass;

	public CertRepMessage()
	{
		m_caPubs.setComponentClass(certificateClass == null ?
			(certificateClass = loadClass("com.zentafen.security.pki.x509.Certificate")) : certificateClass);
		m_caPubs.setTag(128, 1, 2, true);
		addComponent(m_caPubs);

		m_response = new SequenceOf("response");
		m_response.setComponentClass(certResponseClass == null ?
			(certResponseClass = loadClass("com.zentafen.security.pki.cmp.CertResponse")) : certResponseClass);
		addComponent(m_response);
	}

	public CertRepMessage(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public SequenceOf getCaPubs()
	{
		return m_caPubs;
	}

	public SequenceOf getResponse()
	{
		return m_response;
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing class surfaces as an
	 * unchecked Error thrown from the constructor.
	 */
	static Class loadClass(String c)
	{
		Class rc;

		try{
			rc = Class.forName(c);
		}
		catch(ClassNotFoundException cnf) {
			throw new NoClassDefFoundError(cnf.getMessage());
		}
		return rc;
	}
}
