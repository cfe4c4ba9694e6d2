/*
 * Models a bag holding a CRL as an object identifier followed by an explicitly tagged [0] value
 * whose concrete type is chosen while decoding. The listener on the identifier calls
 * determineContentType, which sets the value's actual type before the value itself is read.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

public class CRLBag extends Sequence {

    private ObjectIdentifier mCrlId;
    private Any mCrlValue;

    public CRLBag() {
        super();
        mCrlId = new ObjectIdentifier("crlId");
        // once the crlId is decoded, choose the type of crlValue
        mCrlId.addDecodeListener(new DecodeListener() {
                                     public void objectDecoded(AsnObject struct_) throws DecodeException {
                                         determineContentType(struct_);
                                     }
                                 });
        // The identifier is added ahead of the value, so it decodes first and its listener can set
        // the value's type in time.
        addComponent(mCrlId);
        mCrlValue = new Any("crlValue");
        // context-specific tag [0]
        mCrlValue.setTag(AsnObject.CONTEXT,0,AsnObject.EXPLICIT,false);
        addComponent(mCrlValue);
    }

    public CRLBag(String id_) {
        this();
        setIdentifier(id_);
    }

    public ObjectIdentifier getCrlId() {
        return mCrlId;
    }

    public Any getCrlValue() {
        return mCrlValue;
    }

    /**
     * Called only from the identifier's decode listener, with the decoded identifier passed as
     * actual_.
     */
    private void determineContentType(AsnObject actual_) throws DecodeException {
        // Only x509CRL is accepted; it is read as an octet string. Any other id throws, which
        // stops the whole decode.
        if (actual_.equals(Identifiers.x509CRL)) {
            mCrlValue.setActual(new OctetString("crlValue"));
        } else {
            throw new DecodeException("unimplemented CertBag.CertId " + actual_.toString());
        }
    }

}
