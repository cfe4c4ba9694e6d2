/*
 * Models the PKCS #7 EnvelopedData sequence: a version, the recipient infos and the encrypted
 * content info, encoded in the order they are added. Getters return the live components, so
 * callers fill them in or read them in place.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.Sequence;

public class EnvelopedData
    extends Sequence
{
    private Version mVersion            = new Version("version");
    private RecipientInfos mRecipientInfos;
    private EncryptedContentInfo encryptedContentInfo;

    /**
     * Creates a new EnvelopedData object.
     */
    public EnvelopedData()
    {
        addComponent(mVersion);
        // A choice between a SET OF and a SEQUENCE OF recipient infos, so both encodings are
        // accepted.
        mRecipientInfos = new RecipientInfos();
        addComponent(mRecipientInfos);
        encryptedContentInfo = new EncryptedContentInfo();
        addComponent(encryptedContentInfo);
    }

    /**
     * Creates a new EnvelopedData object.
     */
    public EnvelopedData(String identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public Version getVersion()
    {
        return mVersion;
    }

    public RecipientInfos getRecipientInfos()
    {
        return mRecipientInfos;
    }

	public EncryptedContentInfo getEncryptedContentInfo() {
		return encryptedContentInfo;
	}
}
