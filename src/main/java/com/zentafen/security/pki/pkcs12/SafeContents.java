package com.zentafen.security.pki.pkcs12;

import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.SequenceOf;

/**
 * SafeContents ::= SEQUENCE OF SafeBag
 */
public class SafeContents extends SequenceOf {

    public SafeContents() {
        super();
        setComponentClass(SafeBag.class);
    }

    public SafeContents(String id_) {
        this();
        setIdentifier(id_);
    }

    public SafeBag getSafeBagAt(int index_) {
        return (SafeBag)getComponent(index_);
    }

    /**
     * The first bag with the given id, or null if none has it.
     */
    public SafeBag getSafeBag(ObjectIdentifier bagId_) {
        for (int i=0;i<getComponentCount();i++) {
            if (getSafeBagAt(i).getBagId().equals(bagId_)) return getSafeBagAt(i);
        }
        return null;
    }

}
