package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.SequenceOf;

/**
   ASN.1 class representing a list of S/MIME capabilities

   <pre>
   SMIMECapabilities ::== SEQUENCE OF SMIMECapability
   </pre>

   @see com.zentafen.security.pki.pkcs9.SMIMECapability
*/

public class SMIMECapabilities  extends SequenceOf {

  /** Creates a new instance */

  public SMIMECapabilities() {

    super();
    setComponentClass(SMIMECapability.class);
    setMinimumSize(1);
  }


  /** Creates a new instance with the given identifier  */

  public SMIMECapabilities(String identifier) {

    this();

    setIdentifier(identifier);
  }


} // End SMIMECapabilities.
