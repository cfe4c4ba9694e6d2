/*
 * Models a general name as a CHOICE of seven alternatives, each given a context tag in the
 * constructor: 0, 1, 2, 4, 6, 7 and 8. Tags 3 and 5 are never assigned. Only directoryName is kept
 * in a field and has a getter; the others are reached through the Choice's components.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.IA5String;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;

/**
 * <pre>
 * GeneralName ::= CHOICE {
 *     otherName                 [0] IMPLICIT OtherName,
 *     rfc822Name                [1] IMPLICIT IA5String,
 *     dNSName                   [2] IMPLICIT IA5String,
 *     directoryName             [4] EXPLICIT Name,
 *     uniformResourceIdentifier [6] IMPLICIT IA5String,
 *     iPAddress                 [7] IMPLICIT OCTET STRING,
 *     registeredID              [8] IMPLICIT OBJECT IDENTIFIER }
 * </pre>
 *
 * x400Address [3] and ediPartyName [5] are not supported.
 */
public class GeneralName extends Choice {
	private Name m_directoryName;

	public GeneralName()
	{
		OtherName otherName = new OtherName("otherName");
		otherName.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, false);
		addComponent(otherName);

		// rfc822Name, dNSName and uniformResourceIdentifier are all IA5String, so tags 1, 2 and 6
		// are what tell them apart on decode.
		IA5String rfc822Name = new IA5String("rfc822Name");
		rfc822Name.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, false);
		addComponent(rfc822Name);

		IA5String dNSName = new IA5String("dNSName");
		dNSName.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, false);
		addComponent(dNSName);

		m_directoryName = new Name("directoryName");
		// EXPLICIT keeps the Name's own tag inside the [4] wrapper, whereas the IMPLICIT
		// alternatives have their tag replace the type's own.
		m_directoryName.setTag(AsnObject.CONTEXT, 4, AsnObject.EXPLICIT, false);
		addComponent(m_directoryName);

		IA5String uniformResourceIdentifier = new IA5String("uniformResourceIdentifier");
		uniformResourceIdentifier.setTag(AsnObject.CONTEXT, 6, AsnObject.IMPLICIT, false);
		addComponent(uniformResourceIdentifier);

		OctetString iPAddress = new OctetString("iPAddress");
		iPAddress.setTag(AsnObject.CONTEXT, 7, AsnObject.IMPLICIT, false);
		addComponent(iPAddress);

		ObjectIdentifier registeredID = new ObjectIdentifier("registeredID");
		registeredID.setTag(AsnObject.CONTEXT, 8, AsnObject.IMPLICIT, false);
		addComponent(registeredID);
	}

	public GeneralName(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public Name getDirectoryName()
	{
		return m_directoryName;
	}
}
