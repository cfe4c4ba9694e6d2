package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.Set;

/**
   ASN.1 class representing a set holding an extension request

   <pre>
   ExtensionRequestSet ::==  SET OF ExtensionRequest
   </pre>

   @see com.zentafen.security.pki.pkcs9.ExtensionRequest
*/

public class ExtensionRequestSet extends Set {

  /** the extension request */
  
  private ExtensionRequest m_extensionRequest;

  /** Creates a new <code>ExtensionRequestSet</code> */
  
  public ExtensionRequestSet() {

    super();
    
    m_extensionRequest = new ExtensionRequest("certOrEncCert");
    addComponent(m_extensionRequest);
    
  } // End ExtensionRequestSet().

  /** Creates a new named <code>ExtensionRequestSet</code> */
  
  public ExtensionRequestSet(String identifier) {

    this();

    setIdentifier(identifier);
    
  } // End ExtensionRequestSet().

  
} // End ExtensionRequestSet.
