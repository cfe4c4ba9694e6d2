/*
 * Models the integrity data of a PKCS#12 file as a sequence of the MAC digest info, its salt and
 * an iteration count, with getters that return the live components.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.pkcs7.DigestInfo;

import java.math.BigInteger;

public class MacData extends Sequence {

    private DigestInfo mMac;
    private OctetString mMacSalt;
    private AsnInteger mIterations;  /** Default = 1. ie. Optional */

    public MacData() {
        super();
        mMac = new DigestInfo("mac");
        addComponent(mMac);
        mMacSalt = new OctetString("macSalt");
        addComponent(mMacSalt);
        mIterations = new AsnInteger("iterations");
        // Iterations is the only optional field here and is added last, after mac and macSalt; its
        // default of 1 stands for an absent count.
        mIterations.setDefaultValue(new BigInteger("1"));
        mIterations.setOptional(true);
        addComponent(mIterations);
    }

    public MacData(String id_) {
        this();
        setIdentifier(id_);
    }

    public DigestInfo getMac() {
        return mMac;
    }

    public OctetString getMacSalt() {
        return mMacSalt;
    }

    public AsnInteger getIterations() {
        return mIterations;
    }

}
