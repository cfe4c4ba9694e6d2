/*
 * Models the top-level PKCS#12 structure: a version, an authSafe ContentInfo and optional MAC
 * data. getAuthenticatedSafe unwraps authSafe to reach the encoded AuthenticatedSafe and decodes
 * it into a new object, so each call decodes again.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.pkcs7.ContentInfo;
import com.zentafen.security.pki.pkcs7.Data;
import com.zentafen.security.pki.pkcs7.SignedData;

import java.math.BigInteger;

/**
 * class definition for PKCS#12 objects
 */
public class PFX extends Sequence {

    /**
     * The constructor leaves version without a value; this constant is available for callers that
     * set it.
     */
    public static final BigInteger V3 = new BigInteger("3");

    private AsnInteger mVersion;
    private ContentInfo mAuthSafe;
    private MacData mMacData;

    public PFX() {
        super();
        mVersion = new AsnInteger("version");
        addComponent(mVersion);
        mAuthSafe = new ContentInfo("authSafe");
        addComponent(mAuthSafe);
        mMacData = new MacData("macData");
        mMacData.setOptional(true);
        addComponent(mMacData);
    }

    public PFX(String id_) {
        this();
        setIdentifier(id_);
    }

    public AsnInteger getVersion() {
        return mVersion;
    }

    public ContentInfo getAuthSafe() {
        return mAuthSafe;
    }

    public MacData getMacData() {
        return mMacData;
    }

    public AuthenticatedSafe getAuthenticatedSafe()
        throws DecodeException
    {
        if (getAuthSafe().getContentType().equals(com.zentafen.security.pki.pkcs7.Identifiers.data)) {
            // Plain data case: the Data value holds the encoded AuthenticatedSafe bytes; when they
            // are null, an empty AuthenticatedSafe comes back without decoding.
            byte[] bArray = (byte[])((Data)getAuthSafe().getContent().getActual()).getValue();
            AuthenticatedSafe authenticatedSafe = new AuthenticatedSafe("authenticatedSafe");
            if (bArray != null)
                authenticatedSafe.decode(bArray);
            return authenticatedSafe;
        } else if (getAuthSafe().getContentType().equals(com.zentafen.security.pki.pkcs7.Identifiers.signedData)) {
            // Signed case: the bytes come from the Data inside the SignedData's own ContentInfo,
            // and only those inner bytes are read here.
            SignedData signedData = (SignedData)getAuthSafe().getContent().getActual();
            byte[] bArray = (byte[])((Data)signedData.getContentInfo().getContent().getActual()).getValue();
            AuthenticatedSafe authenticatedSafe = new AuthenticatedSafe("authenticatedSafe");
            if (bArray != null)
                authenticatedSafe.decode(bArray);
            return authenticatedSafe;
        }
        // Any other content type, such as enveloped data, ends here.
        throw new DecodeException("Unsupported AuthenticatedSafe type");
    }

}
