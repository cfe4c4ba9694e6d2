/*
 * Holds a SET OF SignerInfo and hands one authenticated type mapper to each SignerInfo as it is
 * added, including entries created while decoding.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.SetOf;
import com.zentafen.security.asn1.TypeMapper;

public class SignerInfos
    extends SetOf {

    private TypeMapper mAuthenticatedTypeMapper;

    public SignerInfos () {
        this.setComponentClass (SignerInfo.class);
    }

    public SignerInfos (String tag) {
        this ();
        setIdentifier (tag);
    }

    public void setAuthenticatedTypeMapper (TypeMapper typemapper) {
        mAuthenticatedTypeMapper = typemapper;
    }

    /**
     * Only entries added after setAuthenticatedTypeMapper receive the mapper; earlier entries are
     * not updated.
     */
    public void addComponent (AsnObject component) {
        super.addComponent (component);
        SignerInfo signerinfo = (SignerInfo)component;
        signerinfo.setAuthenticatedTypeMapper (
            mAuthenticatedTypeMapper);
    }

    public SignerInfo getSignerInfo (int index) {
        return (SignerInfo)getComponent (index);
    }

    /**
     * Reports that the set is never at its default value, even when it is empty.
     */
    public boolean isDefaultValue () {
        return false;
    }
}
