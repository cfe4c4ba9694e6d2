/*
 * An ASN.1 SEQUENCE of a GeneralName service, a GeneralName ident and an optional OctetString
 * authInfo, added in that order. The getters return the component objects themselves, so values
 * are set on them directly rather than through setters on this class.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.pki.x509.GeneralName;

public class SvceAuthInfo extends com.zentafen.security.asn1.Sequence
{

private GeneralName service = new GeneralName("service");
private GeneralName ident;
private com.zentafen.security.asn1.OctetString authInfo;// optional

    public SvceAuthInfo()
    {
        addComponent(service);
        ident = new GeneralName("ident");
        addComponent(ident);

        authInfo = new OctetString("authInfo");
        // Only authInfo is marked optional; service and ident are added without that flag.
        authInfo.setOptional(true);
        addComponent(authInfo);
    }



    public SvceAuthInfo(String identifier)
    {
        this();
        setIdentifier(identifier);
    }



    public com.zentafen.security.pki.x509.GeneralName getService()
    {
        return service;
    }


    public com.zentafen.security.pki.x509.GeneralName getIdent()
    {
        return ident;
    }

    public com.zentafen.security.asn1.OctetString getAuthInfo()
    {
        return authInfo;
    }
}
