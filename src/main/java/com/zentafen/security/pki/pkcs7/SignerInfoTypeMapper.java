/*
 * Maps an authenticated attribute OID to the class its value decodes into: ContentType,
 * OctetString for the message digest, or SigningTime. ContentInfo creates it by default for
 * SignedData content. It is Serializable with a fixed serialVersionUID.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.TypeMapper;

import java.io.Serializable;

/**
 * Maps authenticated attribute types of a signer info to their value classes.
 */
public class SignerInfoTypeMapper
    implements TypeMapper, Serializable
{
    private static final long serialVersionUID = 1L;

    public Class<?> getActualClass(ObjectIdentifier oid)
    {
        if (com.zentafen.security.pki.pkcs9.Identifiers.contentType.equals(oid)) {
            return(ContentType.class);
        }
        if (com.zentafen.security.pki.pkcs9.Identifiers.messageDigest.equals(oid)) {
            return(OctetString.class);
        }
        if (com.zentafen.security.pki.pkcs9.Identifiers.signingTime.equals(oid)) {
            return(SigningTime.class);
        }
        // S/MIME capabilities, like any type not listed above, map to null, so no specific value
        // class is given.
        if (com.zentafen.security.pki.pkcs9.Identifiers.SMIMECapabilities.equals(oid)) {
            return(null);
        }
        return(null);
    }
}
