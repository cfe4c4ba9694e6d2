/*
 * An ASN.1 SEQUENCE of two UTF8 strings, a check name followed by its result, read back as
 * Strings.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.UTF8String;

public class KLCheckEntry extends Sequence {
    private UTF8String m_name = new UTF8String();
    private UTF8String m_result;

    public KLCheckEntry()
    {
        addComponent(m_name);
        m_result = new UTF8String();
        addComponent(m_result);
        setIdentifier(KLCheckEntry.class.getName());
    }
    
    /**
     * Sets both values before registering the components. The identifier parameter is not used,
     * and the identifier becomes the class name, as in the no-argument constructor.
     */
    public KLCheckEntry (String identifier, String name, String result)
    {
        m_name.setValue (name);
    	addComponent (m_name);
        m_result = new UTF8String();
        m_result.setValue (result);
    	addComponent (m_result);
    	setIdentifier(KLCheckEntry.class.getName());
    }
    
    /**
     * Casts getValue to String, so the component must hold a String value.
     */
    public String getEntryName()
    {
        return (String)m_name.getValue();
    }
    
    public String getEntryResult()
    {
        return (String)m_result.getValue();
    }
}
