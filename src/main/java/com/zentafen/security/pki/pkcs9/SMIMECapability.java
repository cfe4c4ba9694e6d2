package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.Any;
import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeListener;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

/**
   ASN.1 class representing an S/MIME capability

   <pre>
   SMIMECapability ::== SEQUENCE 
   {
       capabilityID         OBJECT IDENTIFIER,
       parameters           ANY DEFINED BY capabilityID OPTIONAL
   }
   </pre>

   @see com.zentafen.security.pki.pkcs9.SMIMECapabilities
*/

public class SMIMECapability  extends Sequence {

  ObjectIdentifier capabilityID ;
  Any parameters ;
  /** Creates a new instance */

  public SMIMECapability() {

    super();
    
    capabilityID = new ObjectIdentifier("capabilityID") ;
    addComponent(capabilityID);
    parameters = new Any("parameters") ;
    parameters.setOptional(true);
    addComponent(parameters);
    
    //
    // utilize a decode listener to detect when our identifier for the value
    // has been decoded and figure out what the payload is supposed to be
    // so that we can decode the rest of it
    //
    
    capabilityID.addDecodeListener(new DecodeListener() {
      public void objectDecoded(AsnObject object) throws DecodeException {
	
	determineContentType(object);
      }
    });
  }


  /** Creates a new instance with the given identifier  */

  public SMIMECapability(String identifier) {

    this();

    setIdentifier(identifier);
    
  }
  
  /**
     Determine type of component and set up the object accordingly
  */

  private void determineContentType(AsnObject obj) throws DecodeException {

    if (com.zentafen.security.pki.cms.Identifiers.rc2_cbc.equals(obj)) {

      AsnInteger keyLen = new AsnInteger("rc2_cbc") ;
      parameters.setActual(keyLen) ;

    } 
    else if ( com.zentafen.security.pki.cms.Identifiers.des_cbc.equals(obj) ) {
      // DES CBC takes no parameters
    }

    
  } // End determineContentType().

  


} // End SMIMECapability.
