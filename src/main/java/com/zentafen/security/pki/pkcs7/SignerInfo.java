/*
 * Models a SignerInfo as an ASN.1 sequence of seven components: version, issuer and serial number,
 * digest algorithm, authenticated attributes, digest encryption algorithm, encrypted digest and
 * unauthenticated attributes. The constructor builds and registers them once, in that order, and
 * the getters hand back those same objects for reading or filling. SignerInfos calls
 * setAuthenticatedTypeMapper on each SignerInfo it adds, so the mapper reaches the authenticated
 * attribute set and no other component.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.TypeMapper;

public class SignerInfo
    extends Sequence {
    private Version mVersion;
    private IssuerAndSerialNumber mIssuerAndSerialNumber;
    private DigestAlgorithmIdentifier mDigestAlgorithm;
    private Attributes mAuthenticatedAttributes;
    private DigestEncryptionAlgorithmIdentifier mDigestEncryptionAlgorithm;
    private EncryptedDigest mEncryptedDigest;
    private Attributes mUnauthenticatedAttributes;

    /**
     * Components follow the SignerInfo field order. The two attribute sets differ in tag, which
     * separates authenticated from unauthenticated attributes when decoding.
     */
    public SignerInfo () {
        // Version is added first, and each later addComponent call takes the next position in the
        // sequence.
        mVersion = new Version ("version");
        addComponent (mVersion);

        mIssuerAndSerialNumber = new IssuerAndSerialNumber ("issuerAndSerialNumber");
        addComponent (mIssuerAndSerialNumber);

        mDigestAlgorithm = new DigestAlgorithmIdentifier ("digestAlgorithm");
        addComponent (mDigestAlgorithm);

        // The authenticated attributes sit between the digest algorithm and the digest encryption
        // algorithm, and context tag 0 marks them there.
        mAuthenticatedAttributes = new Attributes ("authenticatedAttributes");
        mAuthenticatedAttributes.setTag (AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
        addComponent (mAuthenticatedAttributes);

        mDigestEncryptionAlgorithm = new DigestEncryptionAlgorithmIdentifier ("digestEncryptionAlgorithm");
        addComponent (mDigestEncryptionAlgorithm);

        mEncryptedDigest = new EncryptedDigest ("encryptedDigest");
        addComponent (mEncryptedDigest);

        mUnauthenticatedAttributes = new Attributes ("unauthenticatedAttributes");
        mUnauthenticatedAttributes.setTag (AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
        addComponent (mUnauthenticatedAttributes);
    }

    /**
     * The default constructor runs first, so every component exists before the identifier is set.
     */
    public SignerInfo (String tag) {
        this ();
        setIdentifier (tag);
    }

    /**
     * Only the authenticated attributes get the mapper, and the unauthenticated ones keep none.
     * Run this before attributes are added, since Attributes applies the mapper to each element as
     * it is added.
     */
    public void setAuthenticatedTypeMapper (TypeMapper typemapper) {
        mAuthenticatedAttributes.setTypeMapper (typemapper);
    }

    public Version getVersion () {
        return mVersion;
    }

    public IssuerAndSerialNumber getIssuerAndSerialNumber () {
        return mIssuerAndSerialNumber;
    }

    public DigestAlgorithmIdentifier getDigestAlgorithm () {
        return mDigestAlgorithm;
    }

    public Attributes getAuthenticatedAttributes () {
        // This is the set that setAuthenticatedTypeMapper configures. Attributes added before that
        // call do not get the mapper.
        return mAuthenticatedAttributes;
    }

    public DigestEncryptionAlgorithmIdentifier getDigestEncryptionAlgorithm () {
        return mDigestEncryptionAlgorithm;
    }

    public EncryptedDigest getEncryptedDigest () {
        return mEncryptedDigest;
    }

    public Attributes getUnauthenticatedAttributes () {
        return mUnauthenticatedAttributes;
    }
}
