/*
 * Holds an ASN.1 sequence of an object identifier followed by an open value whose concrete type is
 * chosen during decoding. The type component is added first and carries a decode listener. When
 * the identifier is decoded, the listener calls determineContentType, which sets the Any's actual
 * object so the value that follows decodes into the matching class. An identifier with no mapping
 * ends the decode with a DecodeException.
 */
package com.zentafen.security.pki.custom;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.UTCTime;

public class AttributeTypeAndValue extends Sequence
{
	private ObjectIdentifier m_type = new ObjectIdentifier("type");
	private Any m_value;
	
	public AttributeTypeAndValue()
	{
		addComponent(m_type);
		m_value = new Any("value");
		addComponent(m_value);
		
		m_type.addDecodeListener(new DecodeListener(){
			public void objectDecoded(AsnObject decodedTag) throws DecodeException
			{
				determineContentType(decodedTag);
			}
		});
	}
	
	public AttributeTypeAndValue(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
	
	public ObjectIdentifier getAttributeType()
	{
		return m_type;
	}
	
	public Any getAttributeValue()
	{
		return m_value;
	}
	
	private void determineContentType(AsnObject decodedType) throws DecodeException
	{
		// 强制加载Identifiers类
		Identifiers.touch();
		
		// The identifiers compared here get their dotted values in the Identifiers static block.
		// For example, a decoded 2.16.156.1.11000.10.21 equals id_koal_pki_keynotbefore and
		// selects a UTCTime, as does ...10.22.
		if (decodedType.equals(Identifiers.id_koal_pki_cacertreq)) {
			m_value.setActual(new CACertReq("caCertReq"));
		} else if (decodedType.equals(Identifiers.id_regCtrl_entityType)) {
			m_value.setActual(new EntityType("entityType"));
		} else if (decodedType.equals(Identifiers.id_koal_pki_keynotbefore)) {
			m_value.setActual(new UTCTime());
		} else if (decodedType.equals(Identifiers.id_koal_pki_keynotafter)) {
			m_value.setActual(new UTCTime());
		} else {
			// Any other identifier fails the whole decode, including ones defined in Identifiers
			// such as id_koal_pki_userInfo.
			throw new DecodeException("unimplemented ContentType " + decodedType.toString());
		}
	}
}
