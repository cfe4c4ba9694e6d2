/*
 * Models the PKCS #7 ContentInfo sequence, a content type followed by content wrapped in an
 * explicit context tag 0. When decoding, a listener on the content type picks the concrete class
 * for the content as soon as the type is known. SignedData content receives the shared
 * authenticated type mapper. wrapPrivateKey builds the structure instead: it packs a
 * password-encrypted private key into a PKCS #12 safe bag and stores the DER bytes of the bag as
 * Data content.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.TypeMapper;
import com.zentafen.security.provider.pki.PKIException;
import com.zentafen.security.pki.pkcs12.SafeBag;
import com.zentafen.security.pki.pkcs12.SafeContents;
import com.zentafen.security.pki.pkcs8.EncryptedPrivateKeyInfo;
import com.zentafen.security.pki.pkcs9.FriendlyName;
import com.zentafen.security.pki.pkcs9.LocalKeyId;
import com.zentafen.security.pki.x509.Certificate;

import java.security.PrivateKey;

public class ContentInfo
    extends Sequence
{
    /**
     * Added as the first component, so it comes before the content and is decoded before the
     * content is parsed.
     */
    ContentType               mContentType = new ContentType("contentType");
    Any                       mContent;
    TypeMapper mAuthenticatedTypeMapper;

    /**
     * Creates a new ContentInfo object.
     */
    public ContentInfo()
    {
        addComponent(mContentType);
        mContent = new Any("content");
        mContent.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
        addComponent(mContent);
        // Fires when the content type has been decoded. It sets the concrete class of the Any
        // before the content bytes are read, so they decode into the right structure.
        mContentType.addDecodeListener(new DecodeListener()
            {
                public void objectDecoded(AsnObject component)
                    throws DecodeException
                {
                    determineContentType(component);
                }
            });
    }

    /**
     * Creates a new ContentInfo object.
     */
    public ContentInfo(String  identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public void setAuthenticatedTypeMapper(TypeMapper mapper)
    {
        mAuthenticatedTypeMapper = mapper;
    }

    /**
     * Chooses the actual type of the content from the decoded content type.
     */
    private void determineContentType(AsnObject component)
        throws DecodeException
    {
        // Makes sure the static block of Identifiers has run, so the constants compared below hold
        // their values.
        Identifiers.touch();
        if (component.equals(Identifiers.data)) {
            mContent.setActual(new Data("data"));
        }
        else if (component.equals(Identifiers.signedData)) {
            SignedData signedData = new SignedData("signedData");
            // Created lazily and kept in the field, so later SignedData decodes in this instance
            // reuse the same mapper. A mapper set earlier through setAuthenticatedTypeMapper takes
            // precedence.
            if (mAuthenticatedTypeMapper == null) {
                mAuthenticatedTypeMapper = new SignerInfoTypeMapper();
            }            
            signedData.setAuthenticatedTypeMapper(mAuthenticatedTypeMapper);
            mContent.setActual(signedData);
        }
        else if (component.equals(Identifiers.encryptedData)) {
        	EncryptedData encryptedData = new EncryptedData("encryptedData");
            mContent.setActual(encryptedData);
        }
        else if (component.equals(Identifiers.digestedData)) {
        	// Digested data and TSTInfo content are not parsed further and are kept as a raw octet
        	// string.
        	mContent.setActual(new OctetString());
        }
        else if (component.equals(com.zentafen.security.pki.pkcs9.Identifiers.id_ct_TSTInfo)) {
        	mContent.setActual(new OctetString());
        }
        else if (component.equals(Identifiers.envelopedData)) {
        	EnvelopedData envelopedData = new EnvelopedData("envelopedData");
            mContent.setActual(envelopedData);
        }
        else {
            // Any other content type stops decoding with the type in the message.
            throw new DecodeException
                ("unimplemented pkcs7.ContentType " + component.toString());
        }
    }

    public ContentType getContentType()
    {
        return mContentType;
    }

    public Any getContent()
    {
        return mContent;
    }
    
    /**
     * Encrypts the key with the password, salt and iteration count, then labels the bag with the
     * friendly name and a local key id derived from the certificate. This overwrites the content
     * type and content of this instance with a Data object.
     */
    public void wrapPrivateKey(byte kSalt[], int iterations, PrivateKey key, Certificate certificate,
            char password[], String friendlyName) throws Exception {
    	EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(key, password, kSalt, iterations);
    	SafeBag safe = new SafeBag("safeBag");
        safe.getBagId().copy(com.zentafen.security.pki.pkcs12.Identifiers.pkcs8ShroudedKeyBag);
        safe.getBagValue().setActual(info);
        FriendlyName name = new FriendlyName("friendlyName");
        name.setValue(friendlyName);
        safe.addAttribute(com.zentafen.security.pki.pkcs9.Identifiers.friendlyName, name);
        LocalKeyId localId = new LocalKeyId(certificate);
        safe.addAttribute(com.zentafen.security.pki.pkcs9.Identifiers.localKeyId, localId);
        // Create the SafeContents
        SafeContents contents = new SafeContents("safeContents");
        contents.addComponent(safe);
        // and set my content to be a pkcs7.Data object with the 
        // DER encoding of the SafeContents
        this.getContentType().copy(Identifiers.data);
        try {
            Data data = new Data("data");
            // The content holds the encoded bytes of the SafeContents, not the object itself. An
            // encoding failure is rethrown as a PKIException that keeps the cause.
            data.setValue(contents.encode());
            this.getContent().setActual(data);
        } catch (EncodeException e) {
            throw(new PKIException
                  ("Unable to ASN.1 encode the newly created SafeContents", e));
        }
    }

}
