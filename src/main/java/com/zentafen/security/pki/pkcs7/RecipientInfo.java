/*
 * Models a single PKCS #7 recipient as a sequence of version, issuer and serial number, key
 * encryption algorithm and encrypted key, encoded in that order. Each component is identified by
 * its field name. Getters return the live objects, which SignedAndEnvelopedData fills in directly.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

public class RecipientInfo
    extends Sequence
{
    private Version mVersion            = new Version("version");
    private IssuerAndSerialNumber mIssuerAndSerialNumber;
    private AlgorithmIdentifier mKeyEncryptionAlgorithmIdentifier;
    private OctetString mEncryptedKey;
    
    /**
     * Creates a new RecipientInfo object.
     */
    public RecipientInfo()
    {
        addComponent(mVersion);
        // Its issuer and serial number parts are filled in by copying from the caller's name and
        // serial number objects.
        mIssuerAndSerialNumber =new IssuerAndSerialNumber("mIssuerAndSerialNumber");
        addComponent(mIssuerAndSerialNumber);
        mKeyEncryptionAlgorithmIdentifier = new AlgorithmIdentifier("mKeyEncryptionAlgorithmIdentifier");
        addComponent(mKeyEncryptionAlgorithmIdentifier);
        mEncryptedKey = new OctetString("mEncryptedKey");
        addComponent(mEncryptedKey);
    }

    public Version getVersion()
    {
        return mVersion;
    }



	public IssuerAndSerialNumber getIssuerAndSerialNumber() {
		return mIssuerAndSerialNumber;
	}



	public AlgorithmIdentifier getKeyEncryptionAlgorithmIdentifier() {
		return mKeyEncryptionAlgorithmIdentifier;
	}



	public OctetString getEncryptedKey() {
		return mEncryptedKey;
	}

}
