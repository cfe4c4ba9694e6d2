/*
 * Models the body of a certificate revocation list that gets signed, as an ASN.1 Sequence whose
 * seven components the constructor creates and registers in the order the structure lists them.
 * Each getter returns the same component object the Sequence holds, so a value set through a
 * getter is the one the Sequence sees. Entries of the revoked list are instances of the nested
 * RevokedCertificate class. Its Class object is loaded by name once and cached in a static field.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;

import java.math.BigInteger;

public class TBSCertList extends Sequence
{
	private Version m_version;
	private AlgorithmIdentifier m_signature;
	private Name m_issuer;
	private Time m_thisUpdate;
	private Time m_nextUpdate;
	private SequenceOf m_revokedCertificates;
	private Extensions m_crlExtensions;

	/**
	 * One entry of the revoked list: a serial number, its revocation date and optional per-entry
	 * extensions, registered in that order.
	 */
	public static class RevokedCertificate extends Sequence
	{
		private CertificateSerialNumber m_userCertificate;
		private Time m_revocationDate;
		private Extensions m_crlEntryExtensions;

		final private TBSCertList tbsCertList;

		public RevokedCertificate( TBSCertList tbsCertList )
		{
			this.tbsCertList = tbsCertList;

			m_userCertificate = new CertificateSerialNumber( "userCertificate" );
			addComponent( m_userCertificate );

			m_revocationDate = new Time( "revocationDate" );
			addComponent( m_revocationDate );

			m_crlEntryExtensions = new Extensions( "crlEntryExtensions" );
			m_crlEntryExtensions.setOptional( true );
			addComponent( m_crlEntryExtensions );
		}

		public RevokedCertificate( TBSCertList tbsCertList,
				String identifier )
		{
			this( tbsCertList );
			setIdentifier( identifier );
		}

		public Time getRevocationDate()
		{
			return m_revocationDate;
		}

		public CertificateSerialNumber getUserCertificate()
		{
			return m_userCertificate;
		}

		public Extensions getCrlEntryExtensions()
		{
			return m_crlEntryExtensions;
		}
	}

	public TBSCertList()
	{
		// Sequence components are ordered, so the addComponent calls below must keep this order.
		m_version = new Version( "version" );
		m_version.setDefaultValue( BigInteger.valueOf( 2 ) );
		m_version.setOptional( true );
		addComponent( m_version );

		m_signature = new AlgorithmIdentifier( "signature" );
		addComponent( m_signature );

		m_issuer = new Name( "issuer" );
		addComponent( m_issuer );

		m_thisUpdate = new Time( "thisUpdate" );
		addComponent( m_thisUpdate );

		m_nextUpdate = new Time( "nextUpdate" );
		m_nextUpdate.setOptional( true );
		addComponent( m_nextUpdate );

		m_revokedCertificates = new SequenceOf( "revokedCertificates" );
		m_revokedCertificates.setOptional( true );
		// The nested class is looked up by name only on the first construction; later
		// constructions reuse the Class cached in revokedCertificateClass.
		m_revokedCertificates
				.setComponentClass( revokedCertificateClass == null
						? (revokedCertificateClass = loadClass( "com.zentafen.security.pki.x509.TBSCertList$RevokedCertificate" ))
						: revokedCertificateClass );
		addComponent( m_revokedCertificates );

		m_crlExtensions = new Extensions( "crlExtensions" );
		m_crlExtensions.setTag( 0x80, 0, 2, true );
		addComponent( m_crlExtensions );
	}

	public TBSCertList( String identifier )
	{
		this();
		setIdentifier( identifier );
	}

	public Time getNextUpdate()
	{
		return m_nextUpdate;
	}

	public AlgorithmIdentifier getSignature()
	{
		return m_signature;
	}

	public Time getThisUpdate()
	{
		return m_thisUpdate;
	}

	public Version getVersion()
	{
		return m_version;
	}

	public Name getIssuer()
	{
		return m_issuer;
	}

	public SequenceOf getRevokedCertificates()
	{
		return m_revokedCertificates;
	}

	public Extensions getCrlExtensions()
	{
		return m_crlExtensions;
	}

	static java.lang.Class revokedCertificateClass;

	/**
	 * A Class.forName failure is rethrown as NoClassDefFoundError, an unchecked Error, so the
	 * constructor that calls this needs no throws clause.
	 */
	static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
