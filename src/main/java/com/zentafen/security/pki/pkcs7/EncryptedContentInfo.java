/*
 * Models an ASN.1 sequence that holds a content type, a content encryption algorithm and the
 * encrypted content. The constructor builds all three once and keeps each in a field. The getters
 * return those same instances, so callers fill or read the objects that the sequence itself holds.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;

public class EncryptedContentInfo
    extends Sequence {
    private ContentType mContentType;
    private ContentEncryptionAlgorithmIdentifier mContentEncryptionAlgorithm;
    private EncryptedContent mEncryptedContent;

    /**
     * Content type, then algorithm, then encrypted content, in encoding order.
     */
    public EncryptedContentInfo () {
        mContentType = new ContentType ("contentType");
        addComponent (mContentType);
        mContentEncryptionAlgorithm =
            new ContentEncryptionAlgorithmIdentifier ("contentEncryptionAlgorithm");
        addComponent (mContentEncryptionAlgorithm);
        mEncryptedContent =
            new EncryptedContent ("encryptedContent");
        // The encrypted content is the only component here given a tag of its own.
        mEncryptedContent.setTag (AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
        addComponent (mEncryptedContent);
    }

    /**
     * The default constructor runs first, so all three components exist before the identifier is
     * set.
     */
    public EncryptedContentInfo (String name) {
        this ();
        setIdentifier (name);
    }

    public ContentType getContentType () {
        return mContentType;
    }

    public ContentEncryptionAlgorithmIdentifier getContentEncryptionAlgorithm () {
        return mContentEncryptionAlgorithm;
    }

    public EncryptedContent getEncryptedContent () {
        // This is the same instance that was added as the third component, so changes made through
        // it are changes to the sequence's own content.
        return mEncryptedContent;
    }
}
