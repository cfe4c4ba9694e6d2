/*
 * Models a choice among three alternatives, an octet string, an object identifier and a UTF-8
 * string, each built and registered once in the constructor. Callers pick one by passing a getter
 * result to setActual, as Attributes does with getString before setting the text.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.UTF8String;

public class IetfAttrSyntaxSingleValue extends Choice {

	private OctetString octets;
	private ObjectIdentifier oid;
	private UTF8String string;

	public IetfAttrSyntaxSingleValue() {
		octets = new OctetString("octets");
		addComponent(octets);
		oid = new ObjectIdentifier("oid");
		addComponent(oid);
		string = new UTF8String("string");
		addComponent(string);
	}

	public IetfAttrSyntaxSingleValue(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public OctetString getOctets() {
		return octets;
	}

	public ObjectIdentifier getOid() {
		return oid;
	}

	public UTF8String getString() {
		return string;
	}
}
