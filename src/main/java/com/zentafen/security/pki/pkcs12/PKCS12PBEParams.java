/*
 * Holds PKCS #12 password-based encryption parameters as a SEQUENCE of a salt octet string
 * followed by an iteration-count integer, each exposed by a getter for filling or reading.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

/**
 * <pre>
 * pkcs-12PbeParams ::= SEQUENCE {
 *     salt       OCTET STRING,
 *     iterations INTEGER }
 * </pre>
 */
public class PKCS12PBEParams extends Sequence {
    private OctetString mSalt;
    private AsnInteger mIterations;

    public PKCS12PBEParams() {
        // Components encode and decode in the order added, so salt must be added before
        // iterations.
        mSalt = new OctetString("salt");
        addComponent(mSalt);

        mIterations = new AsnInteger("iterations");
        addComponent(mIterations);
    }

    public PKCS12PBEParams(String identifier) {
        this();
        setIdentifier(identifier);
    }

    public OctetString getSalt() {
        return mSalt;
    }

    public AsnInteger getIterations() {
        return mIterations;
    }
}
