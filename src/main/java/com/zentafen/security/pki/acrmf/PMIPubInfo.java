package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;

/**
 * PMIPubInfo ::= SEQUENCE {  
 *     pubMethod    INTEGER,
 *     pubInfos     SEQUENCE OF PubInfo }
 * <p>Title: com.zentafen.security.pki.acrmf.PMIPubInfo</p>
 */
public class PMIPubInfo extends Sequence{
    /**
     * The pubMethod INTEGER; it comes before pubInfos.
     */
    private AsnInteger m_pubMethod = new AsnInteger("pubMethod");
    private SequenceOf m_pubInfos;
    public PMIPubInfo() {
        super();
        addComponent(m_pubMethod);
        
        // This is a plain SequenceOf with PubInfo elements and no minimum size, so an empty list
        // is accepted.
        m_pubInfos = new SequenceOf("PubInfos");
        m_pubInfos.setComponentClass(PubInfo.class);
        addComponent(m_pubInfos);
        
    }
    public PMIPubInfo(String identifier) {
        this();
        setIdentifier(identifier);
    }
}
