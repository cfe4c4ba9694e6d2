/*
 * Describes a device as an ASN.1 sequence. It has one mandatory integer id, followed by three
 * optional printable strings for type, version and a free-text comment. getObjectIdentifier
 * supplies the dotted identifier that labels this structure. The getters return the same component
 * objects that were registered with the sequence, so setting a value on them changes what the
 * sequence holds.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.PrintableString;
import com.zentafen.security.asn1.Sequence;


public class KLDeviceInfo extends Sequence {

	private AsnInteger deviceId = new AsnInteger("deviceId");
	private PrintableString deviceType;
	private PrintableString version;
	private PrintableString comment;

	public static ObjectIdentifier getObjectIdentifier() {
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.4.2");
		return object;
	}

	public KLDeviceInfo() {
		// The id is the only required field; the three strings after it may be left out.
		addComponent(deviceId);
		deviceType = new PrintableString("PrintableString");
		deviceType.setOptional(true);
		addComponent(deviceType);
		version = new PrintableString("PrintableString");
		version.setOptional(true);
		addComponent(version);
		comment = new PrintableString("PrintableString");
		comment.setOptional(true);
		addComponent(comment);
	}

	public KLDeviceInfo(String identifier) {
		this();
		setIdentifier(identifier);
	}

	public AsnInteger getDeviceId() {
		return deviceId;
	}

	public PrintableString getVersion() {
		return version;
	}

	public PrintableString getComment() {
		return comment;
	}

	public PrintableString getdeviceType() {
		return deviceType;
	}

}
