/*
 * Holds an ASN.1 sequence of four components in fixed order: an enumerated digested-object type,
 * an optional object identifier, a digest algorithm and the digest bits. Each getter returns the
 * component object that was added, so values are read or set on it directly.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.Enumerated;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;

public class ObjectDigestInfo
  extends Sequence
{
  private Enumerated m_digestedObjectType;
  private ObjectIdentifier m_otherObjectTypeID;
  private AlgorithmIdentifier m_digestAlgorithm;
  private BitString m_objectDigest;
  
  public ObjectDigestInfo()
  {
    // Each component's identifier is its ASN.1 type name rather than a field name.
    m_digestedObjectType = new Enumerated("Enumerated");
    addComponent(m_digestedObjectType);
    m_otherObjectTypeID = new ObjectIdentifier("ObjectIdentifier");
    // Marked optional so the sequence can be handled without this identifier present.
    m_otherObjectTypeID.setOptional(true);
    addComponent(m_otherObjectTypeID);
    m_digestAlgorithm = new AlgorithmIdentifier("AlgorithmIdentifier");
    addComponent(m_digestAlgorithm);
    m_objectDigest = new BitString("BitString");
    addComponent(m_objectDigest);
  }
  
  public ObjectDigestInfo(String identifier)
  {
    this();
    setIdentifier(identifier);
  }
  
  public AlgorithmIdentifier getDigestAlgorithm()
  {
    return m_digestAlgorithm;
  }
  
  public Enumerated getDigestedObjectType()
  {
    return m_digestedObjectType;
  }
  
  public BitString getObjectDigest()
  {
    return m_objectDigest;
  }
  
  public ObjectIdentifier getOtherObjectTypeID()
  {
    return m_otherObjectTypeID;
  }
}
