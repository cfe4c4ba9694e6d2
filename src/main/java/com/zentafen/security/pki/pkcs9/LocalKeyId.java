package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.pki.x509.Certificate;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.security.MessageDigest;

/**
   ASN.1 class representing the LocalKeyId
*/

public class LocalKeyId  extends OctetString {
  

  /** Creates a new instance */

  public LocalKeyId() {

    super();
  }

  /** Creates a new instance with the given identifier  */

  public LocalKeyId(String identifier) {

    this();

    setIdentifier(identifier);
  }


 /** Creates a new instance with the given Certificate  */

  public LocalKeyId(Certificate x509Cert)
  {
     this("mLocalId"); 
     SubjectPublicKeyInfo subjectPublicKeyInfo = new SubjectPublicKeyInfo("pub key info");

     try {

      subjectPublicKeyInfo.decode(x509Cert.getPublicKey().getEncoded());
       
      MessageDigest sha1DigestFactory = MessageDigest.getInstance("SHA1");
      byte [] result = sha1DigestFactory.digest((byte [])subjectPublicKeyInfo.getPublicKeyValue());
     
      setValue(result);
     }
     catch (Exception e) {
       e.printStackTrace();
     }

  }


} // End LocalKeyId.
