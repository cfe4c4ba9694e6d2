/*
 * Describes an ASN.1 SEQUENCE whose three component objects are created once in the constructor
 * and added in a fixed order. The getters return those same component instances, not copies, so a
 * caller reads or fills values through them.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;

/**
 * issuerName is untagged and optional. The other two components carry context-specific tags
 * numbered 0 and 1, so they stay distinguishable in the encoding.
 */
public class V2Form extends Sequence
{
	  private GeneralNames m_issuerName;
	  private IssuerSerial m_baseCertificateID;
	  private ObjectDigestInfo m_objectDigestInfo;

	  public V2Form()
	  {
		    m_issuerName = new GeneralNames( "GeneralNames" );
		    m_issuerName.setOptional( true );
		    // Components are added in the order issuerName, baseCertificateID, objectDigestInfo,
		    // so reordering these calls changes the sequence's layout.
		    addComponent( m_issuerName );

		    m_baseCertificateID = new IssuerSerial( "IssuerSerial" );
		    m_baseCertificateID.setTag( AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true );
		    addComponent( m_baseCertificateID );

		    m_objectDigestInfo = new ObjectDigestInfo( "ObjectDigestInfo" );
		    m_objectDigestInfo.setTag( AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true );
		    addComponent( m_objectDigestInfo );
	  }

	  public V2Form( String identifier )
	  {
		    // Calls the no-argument constructor first so that all three components exist before
		    // the identifier is set.
		    this();
		    setIdentifier( identifier );
	  }

	  public IssuerSerial getBaseCertificateID()
	  {
		    return m_baseCertificateID;
	  }

	  public GeneralNames getIssuerName()
	  {
		    return m_issuerName;
	  }

	  public ObjectDigestInfo getObjectDigestInfo()
	  {
		    return m_objectDigestInfo;
	  }
}
