/*
 * Wraps an attribute value as an Any whose copy recognises the three concrete value types used by
 * acrmf attributes.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;

public class AttributeValue extends Any {

	public AttributeValue() {
	}

	public AttributeValue(String identifier) {
		this();
		setIdentifier(identifier);
	}
	
	/**
	 * For a SvceAuthInfo, IetfAttrSyntax or RoleSyntax source, a new instance of that type
	 * receives the copy and becomes the actual value; any other source uses the Any copy.
	 */
	public void copy(AsnObject rhs) {
		if (rhs instanceof SvceAuthInfo) {
			SvceAuthInfo gn = new SvceAuthInfo("svceAuthInfo");
			gn.copy(rhs); // cannot be an Any
			setActual(gn);
		} else if (rhs instanceof IetfAttrSyntax) {
			IetfAttrSyntax gn = new IetfAttrSyntax("ietfAttrSyntax");
			gn.copy(rhs); // cannot be an Any
			setActual(gn);
		}else if (rhs instanceof RoleSyntax) {
			RoleSyntax gn = new RoleSyntax("roleSyntax");
			gn.copy(rhs); // cannot be an Any
			setActual(gn);
		}
		else
			super.copy(rhs);
	}

}
