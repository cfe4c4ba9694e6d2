/*
 * A sequence of a version integer followed by an EncryptedContentInfo, added in that encode and
 * decode order. The getters return the component objects themselves, so callers fill them in or
 * read them in place.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.Sequence;

public class EncryptedData
    extends Sequence {
    private Version mVersion;
    private EncryptedContentInfo mEncryptedContentInfo;

    public EncryptedData () {
        mVersion = new Version ("version");
        addComponent (mVersion);
        mEncryptedContentInfo =
            new EncryptedContentInfo ("encryptedContentInfo");
        addComponent (mEncryptedContentInfo);
    }

    public EncryptedData (String tag) {
        this ();
        setIdentifier (tag);
    }

    public Version getVersion () {
        return mVersion;
    }

    public EncryptedContentInfo getEncryptedContentInfo () {
        return mEncryptedContentInfo;
    }
}
