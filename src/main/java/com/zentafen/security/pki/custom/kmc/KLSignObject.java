package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.PrintableString;
import com.zentafen.security.asn1.Sequence;

/**
 *
 * The definition of ASN.1 structure:
 * <pre>
 * KLSignObject ::= SEQUENCE {
 *     content OCTET STRING ,
 *     algo    PrintableString
 * }
 * </pre>
 */
public class KLSignObject extends Sequence
{
	private OctetString m_content;
	private PrintableString m_algo;
	
	/**
	* Construct function.
	*/
	public KLSignObject() {
		// content is added before algo to match the SEQUENCE. Both are mandatory and untagged, so
		// swapping them changes the encoding.
		m_content = new OctetString("content");
		addComponent(m_content);
		m_algo = new PrintableString("algo");
		addComponent(m_algo);
	}

	/**
	* Construct function.
	* @param identifier Indicate the component identifier.
	*/
	public KLSignObject(String identifier) {
		this();
		setIdentifier(identifier);
	}
	/**
	 * 获取m_algo
	 * @return
	 */
	public	PrintableString getAlgo( ) {
		return this.m_algo;
	}
	/**
	 * 获取m_content
	 * @return
	 */
	public	OctetString getContent( ) {
		return this.m_content;
	}
}
