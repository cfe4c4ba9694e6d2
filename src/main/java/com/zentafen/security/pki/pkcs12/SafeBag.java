/*
 * Models a PKCS #12 SafeBag whose bagValue type is chosen while decoding. The bagId component
 * carries a decode listener; once that OID decodes, determineContentType installs a matching
 * KeyBag, PKCS8ShroudedKeyBag, CertBag, CRLBag or nested SafeContents inside the Any, so the
 * following component decodes into that type. Bag attributes share one type mapper, so
 * friendlyName and localKeyId values decode as their own classes.
 */
package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ConfigurableTypeMapper;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.pkcs7.Attributes;
import com.zentafen.security.pki.pkcs9.FriendlyName;
import com.zentafen.security.pki.pkcs9.LocalKeyId;
import com.zentafen.security.pki.x501.Attribute;

/**
 * <pre>
 * SafeBag ::= SEQUENCE {
 *     bagId          BAG-TYPE.&amp;id ({PKCS12BagSet}),
 *     bagValue       [0] EXPLICIT BAG-TYPE.&amp;Type({PKCS12BagSet}{&#64;bagId}),
 *     bagAttributes  SET OF PKCS12Attribute OPTIONAL }
 * </pre>
 */
public class SafeBag extends Sequence {

    /**
     * friendlyName and localKeyId values decode as FriendlyName and LocalKeyId.
     */
    private static final ConfigurableTypeMapper TYPE_MAPPER = new ConfigurableTypeMapper();

    static {
        TYPE_MAPPER.addMapping(com.zentafen.security.pki.pkcs9.Identifiers.friendlyName, FriendlyName.class);
        TYPE_MAPPER.addMapping(com.zentafen.security.pki.pkcs9.Identifiers.localKeyId, LocalKeyId.class);
    }

    private ObjectIdentifier mBagId;
    private Any mBagValue;
    private Attributes mBagAttributes;

    public SafeBag() {
        super();
        mBagId = new ObjectIdentifier("bagId");
        // once the bagId is decoded, choose the type of bagValue
        mBagId.addDecodeListener(new DecodeListener() {
                                     public void objectDecoded(AsnObject struct_) throws DecodeException {
                                         determineContentType(struct_);
                                     }
                                 });
        addComponent(mBagId);
        mBagValue = new Any("bagValue");
        // context-specific tag [0]
        mBagValue.setTag(AsnObject.CONTEXT,0,AsnObject.EXPLICIT,false);
        addComponent(mBagValue);
        mBagAttributes = new Attributes("bagAttributes");
        // The mapper is set before any attribute is added, since Attributes passes it only to
        // elements added afterwards.
        mBagAttributes.setTypeMapper(TYPE_MAPPER);
        // Being optional, a bag may encode and decode with the attribute SET absent.
        mBagAttributes.setOptional(true);
        addComponent(mBagAttributes);
    }

    public SafeBag(String id_) {
        this();
        setIdentifier(id_);
    }

    public ObjectIdentifier getBagId() {
        return mBagId;
    }

    public Any getBagValue() {
        return mBagValue;
    }

    /**
     * Adds an attribute of the given type holding the one value.
     */
    public void addAttribute(ObjectIdentifier type_, AsnObject value_) {
        // Each call appends a new attribute, so calling twice with the same type gives two
        // attributes rather than one attribute with two values.
        Attribute attribute = new Attribute("bagAttribute");
        attribute.getType().copy(type_);
        attribute.getValues().addComponent(value_, value_.getClass());
        mBagAttributes.addComponent(attribute);
    }

    private void determineContentType(AsnObject actual_) throws DecodeException {
        // The comparison is against the decoded OID; an unknown bag type aborts decoding with a
        // DecodeException naming that OID, so supporting a new bag type means adding a branch
        // here.
        if (actual_.equals(Identifiers.keyBag)) {
            mBagValue.setActual(new KeyBag("bagValue"));
        } else if (actual_.equals(Identifiers.pkcs8ShroudedKeyBag)) {
            mBagValue.setActual(new PKCS8ShroudedKeyBag("bagValue"));
        } else if (actual_.equals(Identifiers.certBag)) {
            mBagValue.setActual(new CertBag("bagValue"));
        } else if (actual_.equals(Identifiers.crlBag)) {
            mBagValue.setActual(new CRLBag("bagValue"));
        } else if (actual_.equals(Identifiers.safeContentsBag)) {
            mBagValue.setActual(new SafeContents("bagValue"));
        } else {
            throw new DecodeException("unimplemented SafeBag.BagId " + actual_.toString());
        }
    }

}
