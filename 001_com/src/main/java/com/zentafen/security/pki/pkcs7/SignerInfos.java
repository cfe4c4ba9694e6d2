package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.asn1.TypeMapper;

/**
 * A SET OF SignerInfo. Each element added gets the authenticated type mapper held at the moment it
 * is added.
 */
public class SignerInfos
    extends SetOf
{
    private TypeMapper mAuthenticatedTypeMapper;

    static {
        System.out.println("20140826fixed: Adjust SignerInfos class compatibility with WIN7.");
    }

    /**
     * Creates a new SignerInfos object.
     */
    public SignerInfos()
    {
        setComponentClass(SignerInfo.class);
    }

    /**
     * Creates a new SignerInfos object.
     */
    public SignerInfos(String identifier)
    {
        this();
        setIdentifier(identifier);
    }


    /**
     * Affects only signer infos added after this call.
     */
    public void setAuthenticatedTypeMapper(TypeMapper mapper)
    {
        mAuthenticatedTypeMapper = mapper;
    }

    /**
     * Adds the signer info and hands it the authenticated type mapper.
     */
    public void addComponent(AsnObject component)
    {
        super.addComponent(component);
        // A component that is not a SignerInfo throws ClassCastException here, after the super
        // call has already stored it.
        SignerInfo signerInfo = (SignerInfo)component;
        signerInfo.setAuthenticatedTypeMapper(mAuthenticatedTypeMapper);
    }

    public SignerInfo getSignerInfo(int index)
    {
        return (SignerInfo)getComponent(index);
    }

    /**
     * Never treated as a default value.
     */
    public boolean isDefaultValue()
    {
        return false;
    }
    
}
