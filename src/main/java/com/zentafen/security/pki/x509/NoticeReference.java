/*
 * Pairs an organization's display text with a list of notice numbers, held in a plain SequenceOf
 * whose components are created as AsnInteger. Neither component is kept in a field.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;

/**
 * <pre>
 * NoticeReference ::= SEQUENCE {
 *     organization  DisplayText,
 *     noticeNumbers SEQUENCE OF INTEGER }
 * </pre>
 */
public class NoticeReference extends Sequence {
	public NoticeReference()
	{
		addComponent(new DisplayText("organization"));

		SequenceOf noticeNumbers = new SequenceOf("noticeNumbers");
		noticeNumbers.setComponentClass(AsnInteger.class);
		addComponent(noticeNumbers);
	}

	public NoticeReference(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
}
