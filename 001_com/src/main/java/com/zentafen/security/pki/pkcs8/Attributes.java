package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ConfigurableTypeMapper;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.x501.Attribute;
import com.zentafen.security.pki.x509.Identifiers;
import com.zentafen.security.pki.x509.KeyUsage;

/**
   ASN.1 class representing PKCS8 Attributes

   <pre>
   Attributes ::== SET OF Attribute
   </pre>
*/

public class Attributes extends SequenceOf {
  static private final ConfigurableTypeMapper TYPE_MAPPER;

  static {
    
    TYPE_MAPPER = new ConfigurableTypeMapper();
    TYPE_MAPPER.addMapping(Identifiers.id_ce_keyUsage, KeyUsage.class);
  }
  

  /** Creates a new instance */

  public Attributes() {
    super();
    setComponentClass(Attribute.class);
  }

  /** Creates a new instance with the given identifier */

  public Attributes(String identifier) {
    this();

    setIdentifier(identifier);
  }
  
  public void addComponent(AsnObject component) {
    
    super.addComponent(component);
    
    Attribute attribute = (Attribute)component;
    
    // install the type mapper
    attribute.setTypeMapper(TYPE_MAPPER);
    
  } // End addComponent().
  
} // End Attributes.
