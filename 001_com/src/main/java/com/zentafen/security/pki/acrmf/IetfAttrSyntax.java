/*
 * Models a two-component sequence: a policyAuthority GeneralNames, retagged with setTag before it
 * is added, followed by an IetfAttrSyntaxValues list. Attributes fills that list with
 * IetfAttrSyntaxSingleValue entries for charging identities and groups.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.GeneralNames;

public class IetfAttrSyntax extends Sequence {

	GeneralNames policyAuthority;
	IetfAttrSyntaxValues values;

	public IetfAttrSyntax() {
		policyAuthority = new GeneralNames("policyAuthority");
		policyAuthority.setTag(128, 0, 2, true);
		addComponent(policyAuthority);
		values = new IetfAttrSyntaxValues("values");
		addComponent(values);
	}

	public IetfAttrSyntax(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public GeneralNames getPolicyAuthority() {
		return policyAuthority;
	}
	
	public IetfAttrSyntaxValues getValues() {
		return values;
	}
}
