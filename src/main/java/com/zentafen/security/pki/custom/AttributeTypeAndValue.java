/*
 * Models a SEQUENCE of an object-identifier type and an ANY value whose concrete type depends on
 * that type. A decode listener on the type component calls determineContentType as soon as the
 * type is decoded. That method installs the matching concrete object into the Any, so the value
 * component that follows can be decoded as that type.
 */
package com.zentafen.security.pki.custom;

public class AttributeTypeAndValue extends com.zentafen.security.asn1.Sequence {

    private  com.zentafen.security.asn1.ObjectIdentifier m_type = new com.zentafen.security.asn1.ObjectIdentifier("type");
    private  com.zentafen.security.asn1.Any m_value;
    
    
    // constructers
    public AttributeTypeAndValue() {
        addComponent(m_type);

		m_value = new com.zentafen.security.asn1.Any("value");
		addComponent(m_value);
		
		// when object is decoded
        m_type.addDecodeListener(new com.zentafen.security.asn1.DecodeListener() {
        	public void objectDecoded(com.zentafen.security.asn1.AsnObject object) throws com.zentafen.security.asn1.DecodeException{
        		determineContentType(object);	
            }
		});			
    }

 	public AttributeTypeAndValue(String id) {
 		this();
 		setIdentifier(id);
    }
   
   //getters
   public com.zentafen.security.asn1.ObjectIdentifier getAttributeType() {
   	return m_type;
   }
   
   public com.zentafen.security.asn1.Any getAttributeValue() {
   	return m_value;
   }
   
   
  
  	private void determineContentType(com.zentafen.security.asn1.AsnObject object) throws com.zentafen.security.asn1.DecodeException {
    	// Forces Identifiers to initialize, so its constants hold values before the comparisons
    	// below.
    	Identifiers.touch();
        if (object.equals(Identifiers.id_koal_pki_cacertreq)) {
            m_value.setActual(new CACertReq("caCertReq"));    
    	}
        else if (object.equals(Identifiers.id_regCtrl_entityType)) {
            m_value.setActual(new EntityType("entityType"));    
    	}
        else if (object.equals(Identifiers.id_koal_pki_keynotbefore)) {
            // Both key-validity identifiers map to a UTCTime value.
            m_value.setActual(new com.zentafen.security.asn1.UTCTime());    
    	}
        else if (object.equals(Identifiers.id_koal_pki_keynotafter)) {
            m_value.setActual(new com.zentafen.security.asn1.UTCTime());    
    	}
    	else {
    		// Any other type stops decoding with a DecodeException that names the identifier.
    		throw new com.zentafen.security.asn1.DecodeException("unimplemented ContentType "+object.toString());
    	}
    }
}
