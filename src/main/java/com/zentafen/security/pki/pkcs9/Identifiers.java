/*
 * Holds object identifier constants, each created with a name and then given its value in a static
 * block placed right after it. Most values are set relative to a parent constant, so the chain
 * id_us, id_rsadsi, id_pkcs, id_pkcs9 must already be filled in when a child is set. Java runs
 * static initialisers in textual order, which guarantees this as long as each parent stays above
 * its children. Calling touch() triggers that initialisation.
 */
package com.zentafen.security.pki.pkcs9;

import com.zentafen.security.asn1.ObjectIdentifier;

/**
   <p>This class is simply a container for various OID constants related to pkcs9</p>
*/

public class Identifiers {
  
  /** us: 1.2.840 */
  
  public static final ObjectIdentifier id_us = new ObjectIdentifier("id_us");
  static {

    // This is the only root given as a full dotted string, and every chained value below rests on
    // it.
    id_us.setValue("1.2.840");
  }
  
  /** rsadsi: us 113549 */
  
  public static final ObjectIdentifier id_rsadsi = new ObjectIdentifier("id_rsadsi");
  static {

    id_rsadsi.setValue(id_us, "113549");
  }
  
  /** pkcs: rsadsi 1 */
  
  public static final ObjectIdentifier id_pkcs = new ObjectIdentifier("id_pkcs");
  static {

    id_pkcs.setValue(id_rsadsi, "1");
  }
  
  /** pkcs9: pkcs 9 */
  
  public static final ObjectIdentifier id_pkcs9 = new ObjectIdentifier("id_pkcs9");
  static {

    // Chains to 1.2.840.113549.1.9, the parent of the attribute identifiers that follow.
    id_pkcs9.setValue(id_pkcs, "9");
  }
  
  /** contentType: pkcs9 3 */
  
  public static final ObjectIdentifier contentType = new ObjectIdentifier("contentType");
  static {

    // With id_pkcs9 set above, this yields 1.2.840.113549.1.9.3.
    contentType.setValue(id_pkcs9, "3");
  }
  
  /** messageDigest: pkcs9 4 */
  
  public static final ObjectIdentifier messageDigest = new ObjectIdentifier("messageDigest");
  static {

    messageDigest.setValue(id_pkcs9, "4");
  }
  
  /** signingTime: pkcs9 5 */
  
  public static final ObjectIdentifier signingTime = new ObjectIdentifier("signingTime");
  static {

    signingTime.setValue(id_pkcs9, "5");
  }
  
  /** SMIME Capabilities: pkcs9 15 */
  
  public static final ObjectIdentifier SMIMECapabilities = new ObjectIdentifier("SMIMECapabilities");
  static {

    SMIMECapabilities.setValue(id_pkcs9, "15");
  }
  

  // cert types 
  public static final ObjectIdentifier certTypes = new ObjectIdentifier("certTypes");
  static {

    // certTypes and crlTypes have no doc comment; their arcs are 22 and 23 under pkcs9.
    certTypes.setValue(id_pkcs9, "22");
  }
  
  // crl types 
  public static final ObjectIdentifier crlTypes = new ObjectIdentifier("crlTypes");
  static {

    crlTypes.setValue(id_pkcs9, "23");
  }
  

  /** extension request: pkcs9 14 */
  public static final ObjectIdentifier extensionRequest =
    new ObjectIdentifier("pkcs-9-at-extensionRequest");
  static {
    
    // The name given to the constructor is the hyphenated form, not the field name.
    extensionRequest.setValue(id_pkcs9, "14");
  }
  
  /** FriendlyName: pkcs9 20 */
  
  public static final ObjectIdentifier friendlyName = new ObjectIdentifier("pkcs-9-at-friendlyName");
  static {

    friendlyName.setValue(id_pkcs9, "20");
  }
  
  /** LocalKeyId: pkcs9 21 */
  
  public static final ObjectIdentifier localKeyId = new ObjectIdentifier("pkcs-9-at-localKeyId");
  static {

    localKeyId.setValue(id_pkcs9, "21");
  }
  
  /** szOID_LOCAL_MACHINE_KEYSET: MSFT  */
  
  public static final ObjectIdentifier szOID_LOCAL_MACHINE_KEYSET = new ObjectIdentifier("szOID_LOCAL_MACHINE_KEYSET");
  static {
    
    // This is set from a full dotted string rather than chained, so it does not depend on
    // id_pkcs9.
    szOID_LOCAL_MACHINE_KEYSET.setValue("1.3.6.1.4.1.311.17.1");
  }
  
  
  
  /** S/MIME Authenticated Attributes */
  
  public static final ObjectIdentifier id_pkcs9_sime = new ObjectIdentifier("id_pkcs9_sime");
  static {

    id_pkcs9_sime.setValue(id_pkcs9, "16");
  }
  
  /** id_pkcs9_sime_ct EncapsulatedContentType */
  
  public static final ObjectIdentifier id_pkcs9_sime_ct = new ObjectIdentifier("id_pkcs9_sime_ct");
  static {

    // This sits two levels below pkcs9, so id_pkcs9_sime must be set first, and id_ct_TSTInfo
    // below depends on this one in turn.
    id_pkcs9_sime_ct.setValue(id_pkcs9_sime, "1");
  }
      
  /** id_ct_TSTInfo */
  
  public static final ObjectIdentifier id_ct_TSTInfo = new ObjectIdentifier("id_ct_TSTInfo");
  static {

    id_ct_TSTInfo.setValue(id_pkcs9_sime_ct, "4");
  }
     
  

  /** Forces the class, and with it the identifiers, to be initialised */

  public final static void touch() {
    
  } // End touch().
  
} // End Identifiers.
