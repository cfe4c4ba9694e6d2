/*
 * Models a SEQUENCE of a required integer entityID and an optional UTF8String entityDesc;
 * AttributeTypeAndValue creates it for the entity-type registration-control identifier.
 */
package com.zentafen.security.pki.custom;

public class EntityType extends com.zentafen.security.asn1.Sequence {
	private com.zentafen.security.asn1.AsnInteger m_entityID = new com.zentafen.security.asn1.AsnInteger("entityID");
	private com.zentafen.security.asn1.UTF8String m_entityDesc;
	
	public EntityType() {
		addComponent(m_entityID);
		m_entityDesc = new com.zentafen.security.asn1.UTF8String("entityDesc");
		// Optional, so an entity type that carries only its ID still decodes.
		m_entityDesc.setOptional(true);
		addComponent(m_entityDesc);
	}

	public EntityType(String id) {
		this();
		setIdentifier(id);
	}
   
   //getters
   public com.zentafen.security.asn1.UTF8String getEntityDesc() {
   	return m_entityDesc;
   }
   
   public com.zentafen.security.asn1.AsnInteger getEntityID() {
   	return m_entityID;
   }
    	
}
