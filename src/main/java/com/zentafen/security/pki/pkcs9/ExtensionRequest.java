package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.pki.x509.Extensions;

/**
   ASN.1 class representing ExtensionRequest

   <pre>
   ExtensionRequest ::== Extensions
   </pre>

   @see com.zentafen.security.pki.x509.Extensions
*/

public class ExtensionRequest extends Extensions {

  /** Creates a new instance */

  public ExtensionRequest(String identifier) {

    super(identifier);
    
  } // End ExtensionRequest().
  
  

} // End ExtensionRequest.
