/*
 * Models directory text as a CHOICE among five string types, added as alternatives in the order
 * teletex, printable, UTF-8, BMP, IA5. Each alternative is also kept in a field, so the getters
 * return the same component objects the Choice holds. getActualValue reads the text of whichever
 * alternative is chosen.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.BMPString;
import com.zentafen.security.asn1.Choice;
import com.zentafen.security.asn1.IA5String;
import com.zentafen.security.asn1.PrintableString;
import com.zentafen.security.asn1.T61String;
import com.zentafen.security.asn1.UTF8String;

/**
 * <pre>
 * DirectoryString ::= CHOICE {
 *     teletexString   TeletexString,
 *     printableString PrintableString,
 *     utf8String      UTF8String,
 *     bmpString       BMPString }
 * </pre>
 *
 * IA5String is an alternative too, because e-mail addresses in names are written as IA5String.
 */
public class DirectoryString extends Choice {
	/**
	 * These are the same objects passed to addComponent, so a value set through a getter is set on
	 * the Choice's own alternative.
	 */
	private T61String m_teletexString;
	private PrintableString m_printableString;
	private UTF8String m_utf8String;
	private BMPString m_bmpString;
	private IA5String m_ia5String;

	public DirectoryString()
	{
		m_teletexString = new T61String("teletexString");
		addComponent(m_teletexString);

		m_printableString = new PrintableString("printableString");
		addComponent(m_printableString);

		m_utf8String = new UTF8String("utf8String");
		addComponent(m_utf8String);

		m_bmpString = new BMPString("bmpString");
		addComponent(m_bmpString);

		m_ia5String = new IA5String("ia5String");
		addComponent(m_ia5String);
	}

	public DirectoryString(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public T61String getT61String()
	{
		return m_teletexString;
	}

	public PrintableString getPrintableString()
	{
		return m_printableString;
	}

	public UTF8String getUTF8String()
	{
		return m_utf8String;
	}

	public BMPString getBMPString()
	{
		return m_bmpString;
	}

	public IA5String getIA5String()
	{
		return m_ia5String;
	}

	/**
	 * The text of the chosen alternative.
	 */
	public String getActualValue()
	{
		// The cast assumes the chosen alternative holds its value as a String; any other value
		// type throws ClassCastException.
		return (String) getActual().getValue();
	}
}
