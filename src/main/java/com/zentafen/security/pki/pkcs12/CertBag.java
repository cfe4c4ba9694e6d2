/*
 * Models a bag holding one certificate as a sequence of a type identifier and a value whose ASN.1
 * type depends on that identifier. A decode listener on certId picks the concrete type of
 * certValue as soon as the identifier is decoded. Because certId is added first, that choice is
 * made before certValue is reached.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.IA5String;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;

public class CertBag extends Sequence {

    private ObjectIdentifier mCertId;
    private Any mCertValue;

    public CertBag() {
        super();
        mCertId = new ObjectIdentifier("certId");
        // once the certId is decoded, choose the type of certValue
        mCertId.addDecodeListener(new DecodeListener() {
                                      public void objectDecoded(AsnObject struct_) throws DecodeException {
                                          determineContentType(struct_);
                                      }
                                  });
        addComponent(mCertId);
        mCertValue = new Any("certValue");
        // context-specific tag [0]
        mCertValue.setTag(AsnObject.CONTEXT,0,AsnObject.EXPLICIT,false);
        addComponent(mCertValue);
    }

    public CertBag(String id_) {
        this();
        setIdentifier(id_);
    }

    public ObjectIdentifier getCertId() {
        return mCertId;
    }

    public Any getCertValue() {
        return mCertValue;
    }

    /**
     * An x509Certificate id selects an OctetString and an sdsiCertificate id selects an IA5String;
     * any other id fails the decode, with the id's text in the message. This listener path is the
     * only place the value type is chosen.
     */
    private void determineContentType(AsnObject actual_) throws DecodeException {
        if (actual_.equals(Identifiers.x509Certificate)) {
            mCertValue.setActual(new OctetString("certValue"));
        } else if (actual_.equals(Identifiers.sdsiCertificate)) {
            mCertValue.setActual(new IA5String("certValue"));
        } else {
            throw new DecodeException("unimplemented CertBag.CertId " + actual_.toString());
        }

    }

}
