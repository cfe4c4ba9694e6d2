/*
 * Defines a device-enumeration request whose identifier, 2.16.156.1.11000.4.1, is built anew on
 * every getObjectIdentifier call. Its elements are OctetStrings, and it adds one optional device
 * component that getDeviceId returns.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.SequenceOf;

public class KLDeviceEnumReq extends SequenceOf
{
	private OctetString device;
	
	/**
	 * A fresh instance per call means no caller can change a shared value. Identifiers matches it
	 * against its map by value.
	 */
	public static ObjectIdentifier getObjectIdentifier()
	{
		ObjectIdentifier object = new ObjectIdentifier();
		object.setValue("2.16.156.1.11000.4.1");
		return object;
	}
	
	public KLDeviceEnumReq()
	{		
		setComponentClass(OctetString.class);
		device =  new OctetString("device");
		device.setOptional(true);
		addComponent(device);
	}
	
	public KLDeviceEnumReq(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
	
	public OctetString getDeviceId()
	{
		return device;
	}
}
