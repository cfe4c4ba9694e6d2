/*
 * Models the PKCS #7 DigestedData sequence. The order of the addComponent calls fixes the encoding
 * order: version, digest algorithm, the inner content info and the digest. Getters return these
 * same component objects, so callers fill them in or read them in place.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.Sequence;

public class DigestedData 
	extends Sequence
{
    private Version mVersion            = new Version("version");
    private DigestAlgorithmIdentifier mDigestAlgorithm;
    private ContentInfo mContentInfo;
    private Digest mDigest;
    /**
     * Creates a new DigestedData object.
     */
    public DigestedData()
    {
        addComponent(mVersion);
        mDigestAlgorithm = new DigestAlgorithmIdentifier("digestAlgorithm");
        addComponent(mDigestAlgorithm);
        // The nested ContentInfo chooses its own content class through its content type listener
        // while decoding.
        mContentInfo = new ContentInfo("contentInfo");
        addComponent(mContentInfo);
        mDigest = new Digest("digest");
        addComponent(mDigest);
    }

    /**
     * Creates a new DigestedData object.
     */
    public DigestedData(String name)
    {
        this();
        setIdentifier(name);
    }

    public DigestAlgorithmIdentifier getDigestAlgorithm()
    {
        return mDigestAlgorithm;
    }    

    public Digest getDigest()
    {
        return mDigest;
    }    

    public Version getVersion()
    {
        return mVersion;
    }

	public ContentInfo getContentInfo() {
		return mContentInfo;
	}
}
