/*
 * A device-enumeration request declared as a SEQUENCE OF OctetString. It starts with one optional
 * device element and has a fixed OID that Identifiers maps back to this class.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.SequenceOf;

public class KLDeviceEnumReq extends SequenceOf {
    private OctetString device;

    public static ObjectIdentifier getObjectIdentifier() 
    {
        ObjectIdentifier object = new ObjectIdentifier();
        object.setValue("2.16.156.1.11000.4.1");
        return object;
    }


    public KLDeviceEnumReq()
    {
        // Sets OctetString as the element type before adding the single optional device element,
        // which getDeviceId returns.
        setComponentClass(OctetString.class);
        device = new OctetString("device");
        device.setOptional(true);
        addComponent(device);
    }

    public KLDeviceEnumReq (String identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public OctetString getDeviceId() 
    {
        return device;
    }
}
