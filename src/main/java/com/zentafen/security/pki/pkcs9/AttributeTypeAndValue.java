package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

/**
   ASN.1 class implementing AttributeTypeAndValue 

   <pre>
   AttributeTypeAndValue ::= SEQUENCE
   {
       type               OBJECT IDENTIFIER,
       value              ANY
   }
   </pre>

   @see com.zentafen.security.pki.x501.Attribute
*/

public class AttributeTypeAndValue extends Sequence {
  
  /** The type of the attribute */
  
  private ObjectIdentifier m_type;

  /** The value of the attribute */
  
  private Any m_value;

  /** Creates a new <code>AttributeTypeAndValue</code> */
  
  public AttributeTypeAndValue() {

    super();

    // since the value of this class varies, we use Any

    m_type = new ObjectIdentifier("type");
    addComponent(m_type);

    m_value = new Any("value");
    addComponent(m_value);

    //
    // install a decode listener so we can get notified when the type
    // has been decoded in order to determine what kind of object it
    // represents
    //

    m_type.addDecodeListener(new DecodeListener() {
      public void objectDecoded(AsnObject component) throws DecodeException {

        //
        // the type we care about is:
        //
        // extensionRequest
        //
        // everything else is kept as a generic Any
                
        determineContentType(component);
       
      }
    });
  } // End AttributeTypeAndValue().

  /** Creates a new named <code>AttributeTypeAndValue</code> */
  
  public AttributeTypeAndValue(String identifier) {

    this();

    setIdentifier(identifier);
  }

  /** Gets the value of m_type */
  
  public ObjectIdentifier getAttributeType() {

    return m_type ;
    
  } // End getAttributeType().



  /** Gets the value of m_value */
  
  public Any getAttributeValue() {

    return m_value ;
    
  } // End getAttributeValue().
  
  /**
     Determine type of component and set up the object accordingly
  */
  
  private void determineContentType(AsnObject component) throws DecodeException {

    // make sure the identifiers are initialised
    Identifiers.touch();

    if (component.equals(Identifiers.extensionRequest)) {

      m_value.setActual(new ExtensionRequestSet("ExtensionRequestSet"));
    } 
    else {
      // other types are kept as a generic Any
      
      m_value.setActual(new Any("certID"));
    }
    
  } // End determineContentType().
  

  
} // End AttributeTypeAndValue.
