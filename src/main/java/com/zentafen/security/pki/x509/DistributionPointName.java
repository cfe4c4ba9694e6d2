/*
 * Models a CRL distribution point name as a CHOICE between a GeneralNames list at context tag 0
 * and a relative distinguished name at context tag 1, both tagged IMPLICIT.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Choice;

/**
 * <pre>
 * DistributionPointName ::= CHOICE {
 *     fullName                [0] IMPLICIT GeneralNames,
 *     nameRelativeToCRLIssuer [1] IMPLICIT RelativeDistinguishedName }
 * </pre>
 */
public class DistributionPointName extends Choice {
	private GeneralNames m_fullName;

	public DistributionPointName()
	{
		m_fullName = new GeneralNames("fullName");
		m_fullName.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, false);
		addComponent(m_fullName);

		// Only fullName has a field and a getter, so this alternative is reached only through the
		// Choice's components.
		RelativeDistinguishedName nameRelativeToCRLIssuer = new RelativeDistinguishedName("nameRelativeToCRLIssuer");
		nameRelativeToCRLIssuer.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, false);
		addComponent(nameRelativeToCRLIssuer);
	}

	public DistributionPointName(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public GeneralNames getFullName()
	{
		return m_fullName;
	}
}
