/*
 * Builds the PubInfo SEQUENCE: a PublicationMethod INTEGER followed by an optional GeneralName
 * location, in the order the constructor adds them.
 */
package com.zentafen.security.pki.acrmf;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.GeneralName;

/**
 * PubInfo ::= SEQUENCE { 
 *     pubMethod      PublicationMethod,
 *     pubLocation    GeneralName OPTIONAL }
 * <p>Title: com.zentafen.security.pki.acrmf.PubInfo</p>
 */
public class PubInfo extends Sequence{
    private PublicationMethod m_pubMethod = new PublicationMethod("PublicationMethod");
    private GeneralName  m_pubLocation;
    public PubInfo() {
        super();
        //pubMethod
        addComponent(m_pubMethod);
        //pubLocation
        m_pubLocation = new GeneralName("controls");
        // Marked optional to match the schema's OPTIONAL pubLocation.
        m_pubLocation.setOptional(true);
        addComponent(m_pubLocation);
        
    }
    public PubInfo(String identifier) {
        this();
        setIdentifier(identifier);
    }
   
}
