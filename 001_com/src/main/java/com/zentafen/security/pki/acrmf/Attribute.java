/*
 * Models an attribute as a sequence of a type identifier followed by a non-empty set of values. A
 * decode listener on the type runs as soon as the type is decoded and switches the element class
 * of the values set to match it. The values that follow in the stream therefore decode as concrete
 * SvceAuthInfo, IetfAttrSyntax or RoleSyntax objects rather than AttributeValue wrappers. An
 * attribute built in code keeps AttributeValue as the element class.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.pki.x509.AttributeType;

public class Attribute extends Sequence {

	private AttributeType mType;
	private SetOf mValues;

	public Attribute() {
		mType = new AttributeType("type");
		mType.addDecodeListener(new DecodeListener() {
			public void objectDecoded(AsnObject object) throws DecodeException {
				determineContentType(object);
			}
		});
		addComponent(mType);
		mValues = new SetOf("values");
		mValues.setComponentClass(AttributeValue.class);
		mValues.setMinimumSize(1);
		addComponent(mValues);
	}

	public Attribute(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public AttributeType getType() {
		return mType;
	}

	public SetOf getValues() {
		return mValues;
	}

	/**
	 * An identifier outside the five handled here throws DecodeException, which ends the decode.
	 */
	private void determineContentType(AsnObject object) throws DecodeException {
		com.zentafen.security.pki.custom.Identifiers.touch();
		if (object.equals(Identifiers.id_aca_authenticationInfo)) {
			mValues.setComponentClass(SvceAuthInfo.class);
		} else if (object.equals(Identifiers.id_aca_accessIdentity)) {
			mValues.setComponentClass(SvceAuthInfo.class);
		} else if (object.equals(Identifiers.id_aca_chargingIdentity)) {
			mValues.setComponentClass(IetfAttrSyntax.class);
		} else if (object.equals(Identifiers.id_aca_group)) {
			mValues.setComponentClass(IetfAttrSyntax.class);
		} else if(object.equals(Identifiers.id_at_role)){
			mValues.setComponentClass(RoleSyntax.class);
		} else
			throw new DecodeException("unimplemented ContentType " + object.toString());
	}

}
