/*
 * Holds a list of ContentInfo elements and offers lookups over it: getFirst and its two public
 * wrappers return the first element with a given content type, or null when none matches.
 * getSafeBagInData looks only inside elements of the plain data type. On every call it decodes
 * each such element's bytes into a new SafeContents and returns the first bag with the requested
 * bag id.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.pkcs7.ContentInfo;
import com.zentafen.security.pki.pkcs7.Data;

/**
 * The actual pfx Body goes here!
 */
public class AuthenticatedSafe extends SequenceOf {

    public AuthenticatedSafe() {
        super();
        setComponentClass(ContentInfo.class);
    }

    public AuthenticatedSafe(String id_) {
        this();
        setIdentifier(id_);
    }

    public ContentInfo getContentInfoAt(int index_) {
        return (ContentInfo)getComponent(index_);
    }

    private ContentInfo getFirst(ObjectIdentifier contentType_) {
        for (int i=0;i<getComponentCount();i++) {
            ContentInfo ci = (ContentInfo)getComponent(i);
            if (ci.getContentType().equals(contentType_)) {
                return ci;
            }
        }
        return null;
    }

    public SafeBag getSafeBagInData(ObjectIdentifier bagId_)
        throws DecodeException
    {
        for (int i=0;i<getComponentCount();i++) {
            ContentInfo ci = (ContentInfo)getComponent(i);
            if (ci.getContentType().equals(com.zentafen.security.pki.pkcs7.Identifiers.data)) {
                SafeContents safeContents = new SafeContents("safeContents");
                // The data content's value is decoded as raw bytes; a DecodeException here stops
                // the whole search rather than skipping this element.
                safeContents.decode((byte[])((Data)ci.getContent().getActual()).getValue());
                for (int j=0;j<safeContents.getComponentCount();j++) {
                    if (safeContents.getSafeBagAt(j).getBagId().equals(bagId_)) return safeContents.getSafeBagAt(j);
                }
            }
        }
        // Null means no data element held a bag with that id.
        return null;
    }

    public ContentInfo getFirstEncryptedData() {
        return getFirst(com.zentafen.security.pki.pkcs7.Identifiers.encryptedData);
    }

    public ContentInfo getFirstEnvelopedData() {
        return getFirst(com.zentafen.security.pki.pkcs7.Identifiers.envelopedData);
    }
}
