/*
 * Describes the issuing distribution point structure of a CRL as an ASN.1 Sequence of six
 * components. Each component gets a tag through setTag, with the second argument running 0 to 5 in
 * field order. The four boolean flags are marked optional and default to FALSE, while the
 * distribution point name and the reason flags are tagged but not marked optional here. The
 * getters return the same component objects registered with the Sequence.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnBoolean;
import com.zentafen.security.asn1.Sequence;

public class issuingDistributionPoint extends Sequence
{
	private DistributionPointName distributionPoint;
	private AsnBoolean onlyContainsUserCerts;
	private AsnBoolean onlyContainsCACerts;
	private ReasonFlags onlySomeReasons;
	private AsnBoolean indirectCRL;
	private AsnBoolean onlyContainsAttributeCerts;

	public issuingDistributionPoint()
	{
		distributionPoint = new DistributionPointName( "distributionPoint" );
		distributionPoint.setTag( 0x80, 0, 2, true );
		addComponent( distributionPoint );

		// All four AsnBoolean flags follow one setup pattern: their own tag number, FALSE as the
		// default and the optional mark. No two components share a tag number, so a new flag would
		// need the next free one.
		onlyContainsUserCerts = new AsnBoolean( "onlyContainsUserCerts" );
		onlyContainsUserCerts.setTag( 0x80, 1, 1,
				false );
		onlyContainsUserCerts.setDefaultValue( Boolean.FALSE );
		onlyContainsUserCerts.setOptional( true );
		addComponent( onlyContainsUserCerts );

		onlyContainsCACerts = new AsnBoolean( "onlyContainsCACerts" );
		onlyContainsCACerts.setTag( 0x80, 2, 1, false );
		onlyContainsCACerts.setDefaultValue( Boolean.FALSE );
		onlyContainsCACerts.setOptional( true );
		addComponent( onlyContainsCACerts );

		onlySomeReasons = new ReasonFlags( "onlySomeReasons" );
		onlySomeReasons.setTag( 0x80, 3, 1, true );
		addComponent( onlySomeReasons );

		indirectCRL = new AsnBoolean( "indirectCRL" );
		indirectCRL.setTag( 0x80, 4, 1, false );
		indirectCRL.setDefaultValue( Boolean.FALSE );
		indirectCRL.setOptional( true );
		addComponent( indirectCRL );

		onlyContainsAttributeCerts = new AsnBoolean(
				"onlyContainsAttributeCerts" );
		onlyContainsAttributeCerts.setTag( 0x80, 5,
				1, false );
		onlyContainsAttributeCerts.setDefaultValue( Boolean.FALSE );
		onlyContainsAttributeCerts.setOptional( true );
		addComponent( onlyContainsAttributeCerts );
	}

	public issuingDistributionPoint( String identifier )
	{
		this();
		setIdentifier( identifier );
	}

	public DistributionPointName getDistributionPoint()
	{
		return distributionPoint;
	}

	public AsnBoolean getIndirectCRL()
	{
		return indirectCRL;
	}

	public AsnBoolean getOnlyContainsAttributeCerts()
	{
		return onlyContainsAttributeCerts;
	}

	public AsnBoolean getOnlyContainsCACerts()
	{
		return onlyContainsCACerts;
	}

	public AsnBoolean getOnlyContainsUserCerts()
	{
		return onlyContainsUserCerts;
	}

	public ReasonFlags getOnlySomeReasons()
	{
		return onlySomeReasons;
	}
}
