/*
 * Models a PKCS#7 ContentInfo as an ASN.1 sequence of a content type OID followed by an Any
 * holding the content. During decoding, a listener on the content type fires once the OID has been
 * read and calls determineContentType. That method installs a concrete Data, SignedData,
 * EncryptedData or OctetString as the Any's actual type, so the content bytes that follow decode
 * into it. An authenticated type mapper set beforehand is handed on to a SignedData content.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.TypeMapper;

public class ContentInfo
    extends Sequence {
    ContentType mContentType;
    Any mContent;

    /**
     * Read only when a signedData OID is decoded, so it must be set before decoding; setting it
     * afterwards does not reach a SignedData already created.
     */
    TypeMapper mAuthenticatedTypeMapper;

    public ContentInfo () {
        mContentType = new ContentType ("contentType");
        addComponent (mContentType);

        mContent = new Any ("content");
        mContent.setTag (128, 0, 2, true);
        addComponent (mContent);
        // The content type decodes before the content, so its listener sets the content's type in
        // time.
        mContentType.addDecodeListener (new DecodeListener () {
            public void objectDecoded (AsnObject component)
                throws DecodeException {
                determineContentType (component);
            }
        });
    }

    public ContentInfo (String tag) {
        this ();
        setIdentifier (tag);
    }

    public void setAuthenticatedTypeMapper (TypeMapper typemapper) {
        mAuthenticatedTypeMapper = typemapper;
    }

    // Selects the concrete type of the content from the decoded content type OID.
    private void determineContentType (AsnObject contentType)
        throws DecodeException {
        // Makes sure the Identifiers static block has assigned the OID values before they are
        // compared.
        Identifiers.touch ();
        if (contentType.equals (Identifiers.data)) {
            mContent.setActual (
                new Data ("data"));
        }
        else if (contentType.equals (Identifiers.signedData)) {
            SignedData signedData = new SignedData ("signedData");
            signedData.setAuthenticatedTypeMapper (
                mAuthenticatedTypeMapper);
            mContent.setActual (signedData);
        }
        else if (contentType.equals (Identifiers.encryptedData)) {
            mContent.setActual (
                new EncryptedData ("encryptedData"));
        }
        else if (contentType.equals (Identifiers.tstinfo)) {
            // A tstinfo content is kept as a raw OctetString; its inner structure is not decoded
            // here.
            mContent.setActual (
                new OctetString ());
        }
        else {
            // Any other OID fails the whole decode, including envelopedData,
            // signedAndEnvelopedData and digestedData, which Identifiers defines but this method
            // does not handle.
            throw new DecodeException (
                "unimplemented pkcs7.ContentType "
                    + contentType.toString ());
        }
    }

    public ContentType getContentType () {
        return mContentType;
    }

    public Any getContent () {
        return mContent;
    }
}
