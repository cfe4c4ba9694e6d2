/*
 * Holds a two-string sequence pairing a check item's name with its result, each stored as a
 * UTF8String.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.UTF8String;

public class KLCheckEntry extends Sequence
{
	private UTF8String m_name;
	private UTF8String m_result;
	
	public KLCheckEntry()
	{
		m_name = new UTF8String();
		addComponent(m_name);
		
		m_result = new UTF8String();
		addComponent(m_result);
		
		setIdentifier(KLCheckEntry.class.getName());
	}
	
	/**
	 * Builds an entry ready for encoding, setting both strings before their components are added.
	 */
	public KLCheckEntry(String identifier, String name, String result)
	{
		m_name = new UTF8String();
		m_name.setValue(name);
		addComponent(m_name);
		
		m_result = new UTF8String();
		m_result.setValue(result);
		addComponent(m_result);
		
		setIdentifier(KLCheckEntry.class.getName());		
	}
	
	/**
	 * Both getters cast the stored value to String, which assumes UTF8String keeps its value as a
	 * String.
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
