/*
 * A sequence of a digest algorithm identifier followed by the digest bytes; the constructor adds
 * both components in the order they encode and decode.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.Sequence;

public class DigestInfo
    extends Sequence {
    private DigestAlgorithmIdentifier mDigestAlgorithm;
    private Digest mDigest;

    public DigestInfo () {
        mDigestAlgorithm = new DigestAlgorithmIdentifier ("digestAlgorithm");
        addComponent (mDigestAlgorithm);
        mDigest = new Digest ("digest");
        addComponent (mDigest);
    }

    public DigestInfo (String name) {
        this ();
        setIdentifier (name);
    }

    public DigestAlgorithmIdentifier getDigestAlgorithm () {
        return mDigestAlgorithm;
    }

    public Digest getDigest () {
        return mDigest;
    }
}
