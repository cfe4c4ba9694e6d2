package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.BMPString;

/**
   ASN.1 class representing the SzOID_LOCAL_MACHINE_KEYSET
*/

public class SzOID_LOCAL_MACHINE_KEYSET  extends BMPString {
  /** Creates a new instance */

  public SzOID_LOCAL_MACHINE_KEYSET() {

    super();
  }

  /** Creates a new instance with the given identifier  */

  public SzOID_LOCAL_MACHINE_KEYSET(String identifier) {

    this();

    setIdentifier(identifier);
  }

} // End SzOID_LOCAL_MACHINE_KEYSET.
