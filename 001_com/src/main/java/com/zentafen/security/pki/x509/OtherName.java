/*
 * Models a name made of a type identifier and a value whose ASN.1 type depends on that identifier.
 * The value starts as an untyped Any. A listener on the identifier fires once the identifier is
 * decoded and picks the concrete type, so the identifier has to be decoded before the value. Only
 * two identifiers are recognised, one read as a UTF8String and one as an OctetString, and any
 * other makes decoding throw.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.UTF8String;

/**
 * OtherName ::= SEQUENCE {
 * type-id OBJECT IDENTIFIER,
 * value [0] EXPLICIT ANY DEFINED BY type-id }
 */

public class OtherName extends Sequence {
    private ObjectIdentifier m_type;
    private Any m_value;

    public OtherName() {
        m_type = new ObjectIdentifier("type");
        addComponent(m_type);

        m_value = new Any("value");
        // Gives the value its own tag so it is read as the tagged second field; its content type
        // stays unset until the identifier is decoded.
        m_value.setTag(0x80, 0x00, 0x02, false);

        addComponent(m_value);

        // Registered after both components exist, because the handler writes to m_value.
        m_type.addDecodeListener(new DecodeListener() {
            public void objectDecoded(AsnObject object)
                    throws DecodeException {
                determineContentType(object);
            }
        });
    }

    public ObjectIdentifier getNameType() {
        return m_type;
    }

    public Any getNameValue() {
        return m_value;
    }

    public OtherName(String identifier) {
        this();
        setIdentifier(identifier);
    }


    /**
     * Compares the decoded identifier with each known one in turn, building a fresh
     * ObjectIdentifier for each and using equals; the first match sets the Any's actual type and
     * returns.
     */
    private void determineContentType(AsnObject object)
            throws DecodeException {

        Identifiers.touch();

        ObjectIdentifier idx;

        idx = new ObjectIdentifier("1.3.6.1.4.1.311.20.2.3");
        idx.setValue("1.3.6.1.4.1.311.20.2.3");
        if (object.equals(idx)) {
            m_value.setActual(new UTF8String("is"));
            return;
        }

        idx = new ObjectIdentifier("1.3.6.1.4.1.311.25.1");
        idx.setValue("1.3.6.1.4.1.311.25.1");
        if (object.equals(idx)) {
            m_value.setActual(new OctetString("os"));
            return;
        }

        // Any identifier not matched above ends here with a DecodeException that names it.
        throw new DecodeException("unimplemented ContentType "
                + object.toString());
    }

}
