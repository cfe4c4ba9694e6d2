/*
 * Holds named ObjectIdentifier constants for directory attribute types, plus two lookup tables
 * that map short uppercase abbreviations to those identifiers and back. The constants are built
 * with only a name. The static block runs after every field initializer above it, gives each
 * constant its dotted value and registers the abbreviations through addAbbreviation. getIdentifier
 * turns a string into an identifier, by table lookup or by treating it as a dotted value, and
 * getAbbreviation goes the other way, falling back to the identifier's own text. Both tables are
 * static and shared, so an abbreviation added at run time is seen by every caller.
 */
package com.zentafen.security.pki.x520;

import com.zentafen.security.asn1.ObjectIdentifier;

import java.util.Hashtable;

public class Identifiers
{
	public final static ObjectIdentifier commonName = new ObjectIdentifier(
			"commonName" );

	public final static ObjectIdentifier surName = new ObjectIdentifier(
			"surName" );

	public final static ObjectIdentifier givenName = new ObjectIdentifier(
			"givenName" );

	public final static ObjectIdentifier initials = new ObjectIdentifier(
			"initials" );

	public final static ObjectIdentifier countryName = new ObjectIdentifier(
			"countryName" );

	public final static ObjectIdentifier localityName = new ObjectIdentifier(
			"localityName" );

	public final static ObjectIdentifier stateOrProvinceName = new ObjectIdentifier(
			"stateOrProvinceName" );

	public final static ObjectIdentifier streetAddress = new ObjectIdentifier(
			"streetAddress" );

	public final static ObjectIdentifier organizationName = new ObjectIdentifier(
			"organizationName" );

	public final static ObjectIdentifier organizationalUnitName = new ObjectIdentifier(
			"organizationalUnitName" );

	public final static ObjectIdentifier title = new ObjectIdentifier( "title" );

	public final static ObjectIdentifier telephoneNumber = new ObjectIdentifier(
			"telephoneNumber" );

	public final static ObjectIdentifier facsimileTelephoneNumber = new ObjectIdentifier(
			"facsimileTelephoneNumber" );
	
	public final static ObjectIdentifier rsaEmailAddr = new ObjectIdentifier(
    "rsaEmailAddr" );
	
	public final static ObjectIdentifier distinguishedName = new ObjectIdentifier(
			"distinguishedName" );

	public final static ObjectIdentifier alias = new ObjectIdentifier( "alias" );

	public final static ObjectIdentifier objectClass = new ObjectIdentifier(
			"objectClass" );

	public final static ObjectIdentifier aliasedObjectName = new ObjectIdentifier(
			"aliasedObjectName" );

	public final static ObjectIdentifier knowledgeInformation = new ObjectIdentifier(
			"knowledgeInformation" );

	public final static ObjectIdentifier serialNumber = new ObjectIdentifier(
			"serialNumber" );

	public final static ObjectIdentifier description = new ObjectIdentifier(
			"description" );

	public final static ObjectIdentifier searchGuide = new ObjectIdentifier(
			"searchGuide" );

	public final static ObjectIdentifier businessCategory = new ObjectIdentifier(
			"businessCategory" );

	public final static ObjectIdentifier postalAddress = new ObjectIdentifier(
			"postalAddress" );

	public final static ObjectIdentifier postalCode = new ObjectIdentifier(
			"postalCode" );

	public final static ObjectIdentifier postOfficeBox = new ObjectIdentifier(
			"postOfficeBox" );

	public final static ObjectIdentifier physicalDeliveryOfficeName = new ObjectIdentifier(
			"physicalDeliveryOfficeName" );

	public final static ObjectIdentifier telexNumber = new ObjectIdentifier(
			"telexNumber" );

	public final static ObjectIdentifier teletexTerminalIdentifier = new ObjectIdentifier(
			"teletexTerminalIdentifier" );

	public final static ObjectIdentifier x121Address = new ObjectIdentifier(
			"x121Address" );

	public final static ObjectIdentifier internationaliSDNNumber = new ObjectIdentifier(
			"internationaliSDNNumber" );

	public final static ObjectIdentifier registeredAddress = new ObjectIdentifier(
			"registeredAddress" );

	public final static ObjectIdentifier destinationIndicator = new ObjectIdentifier(
			"destinationIndicator" );

	public final static ObjectIdentifier preferredDeliveryMethod = new ObjectIdentifier(
			"preferredDeliveryMethod" );

	public final static ObjectIdentifier presentationAddress = new ObjectIdentifier(
			"presentationAddress" );

	public final static ObjectIdentifier supportedApplicationContext = new ObjectIdentifier(
			"supportedApplicationContext" );

	public final static ObjectIdentifier member = new ObjectIdentifier(
			"member" );

	public final static ObjectIdentifier owner = new ObjectIdentifier( "owner" );

	public final static ObjectIdentifier roleOccupant = new ObjectIdentifier(
			"roleOccupant" );

	public final static ObjectIdentifier seeAlso = new ObjectIdentifier(
			"seeAlso" );

	public final static ObjectIdentifier userPassword = new ObjectIdentifier(
			"userPassword" );

	public final static ObjectIdentifier name = new ObjectIdentifier( "name" );

	/**
	 * Both tables must be declared above the static block: Java runs static initializers in
	 * textual order, so moving the block above them would make addAbbreviation write into null
	 * tables.
	 */
	private static Hashtable mIdentifiers = new Hashtable(); // key =
	// String,
	// value =
	// ObjectIdentifier
	private static Hashtable mAbbreviations = new Hashtable(); // key =
	// ObjectIdentifier,
	// value =
	// String

	public final static ObjectIdentifier domainComponent = new ObjectIdentifier(
     "domainComponent" );

	/**
	 * Registers both directions. Each put replaces any earlier entry for the same key, so when two
	 * abbreviations share one identifier, getAbbreviation returns the one added last.
	 * getIdentifier upper-cases its argument before the lookup, so an abbreviation registered with
	 * any lowercase letter can never be found. Hashtable rejects null keys and values, so a null
	 * argument throws NullPointerException.
	 */
	public static void addAbbreviation( String abbreviation,
			ObjectIdentifier oid )
	{
		mAbbreviations.put( oid, abbreviation );
		mIdentifiers.put( abbreviation, oid );
	}

	/**
	 * Builds a new identifier whose name and value are both the dotted string, then registers it
	 * like the other overload; for example, addAbbreviation("X", "1.2.3") maps X to a new
	 * identifier valued 1.2.3.
	 */
	public static void addAbbreviation( String abbreviation, String stroid )
	{
		ObjectIdentifier oid = new ObjectIdentifier( stroid );
		oid.setValue( stroid );
		mAbbreviations.put( oid, abbreviation );
		mIdentifiers.put( abbreviation, oid );
	}

	/**
	 * Calling any static method forces class initialization, so a call to this empty method runs
	 * the static block and fills both tables if that has not already happened.
	 */
	public static void touch()
	{
	}

	/**
	 * Within each group the dotted values are assigned before the abbreviations are registered, so
	 * each identifier already carries its value when it is stored as a key in the reverse table.
	 */
	static
	{
		objectClass.setValue( "2.5.4.0" );
		aliasedObjectName.setValue( "2.5.4.1" );
		knowledgeInformation.setValue( "2.5.4.2" );
		commonName.setValue( "2.5.4.3" );
		surName.setValue( "2.5.4.4" );
		serialNumber.setValue( "2.5.4.5" );
		countryName.setValue( "2.5.4.6" );
		localityName.setValue( "2.5.4.7" );
		stateOrProvinceName.setValue( "2.5.4.8" );
		streetAddress.setValue( "2.5.4.9" );
		organizationName.setValue( "2.5.4.10" );
		organizationalUnitName.setValue( "2.5.4.11" );
		title.setValue( "2.5.4.12" );
		addAbbreviation( "OBJECTCLASS", objectClass );
		addAbbreviation( "ALIAS", aliasedObjectName );
		addAbbreviation( "KNOWLEDGEINFORMATION", knowledgeInformation );
		addAbbreviation( "CN", commonName );
		addAbbreviation( "SURNAME", surName );
		addAbbreviation( "SN", serialNumber );
		addAbbreviation( "C", countryName );
		addAbbreviation( "L", localityName );
		// S and ST both map to stateOrProvinceName. ST is added second, so
		// getAbbreviation(stateOrProvinceName) returns "ST", while getIdentifier accepts either.
		addAbbreviation( "S", stateOrProvinceName );
		addAbbreviation( "ST", stateOrProvinceName );
		addAbbreviation( "STREET", streetAddress );
		addAbbreviation( "O", organizationName );
		addAbbreviation( "OU", organizationalUnitName );
		addAbbreviation( "T", title );

		description.setValue( "2.5.4.13" );
		searchGuide.setValue( "2.5.4.14" );
		businessCategory.setValue( "2.5.4.15" );
		postalAddress.setValue( "2.5.4.16" );
		postalCode.setValue( "2.5.4.17" );
		postOfficeBox.setValue( "2.5.4.18" );
		physicalDeliveryOfficeName.setValue( "2.5.4.19" );
		telephoneNumber.setValue( "2.5.4.20" );
		telexNumber.setValue( "2.5.4.21" );
		teletexTerminalIdentifier.setValue( "2.5.4.22" );
		facsimileTelephoneNumber.setValue( "2.5.4.23" );
		addAbbreviation( "DESC", description );
		addAbbreviation( "SEARCHGUID", searchGuide );
		// The same holds for businessCategory: BC and BUSINESSCATEGORY both resolve to it, and the
		// reverse lookup yields BUSINESSCATEGORY.
		addAbbreviation( "BC", businessCategory );
		addAbbreviation( "BUSINESSCATEGORY", businessCategory );
		addAbbreviation( "POSTADDRESS", postalAddress );
		addAbbreviation( "POSTCODE", postalCode );
		addAbbreviation( "POSTOFFICENAME", physicalDeliveryOfficeName );
		addAbbreviation( "PHONE", telephoneNumber );
		addAbbreviation( "TELEXNUMBER", telexNumber );
		addAbbreviation( "TELEXTERMINALID", teletexTerminalIdentifier );
		addAbbreviation( "FAX", facsimileTelephoneNumber );

		x121Address.setValue( "2.5.4.24" );
		internationaliSDNNumber.setValue( "2.5.4.25" );
		registeredAddress.setValue( "2.5.4.26" );
		destinationIndicator.setValue( "2.5.4.27" );
		preferredDeliveryMethod.setValue( "2.5.4.28" );
		presentationAddress.setValue( "2.5.4.29" );
		supportedApplicationContext.setValue( "2.5.4.30" );
		member.setValue( "2.5.4.31" );
		owner.setValue( "2.5.4.32" );
		roleOccupant.setValue( "2.5.4.33" );
		seeAlso.setValue( "2.5.4.34" );
		userPassword.setValue( "2.5.4.35" );
		name.setValue( "2.5.4.41" );
		givenName.setValue( "2.5.4.42" );
		initials.setValue( "2.5.4.43" );
		rsaEmailAddr.setValue("1.2.840.113549.1.9.1");
		domainComponent.setValue("0.9.2342.19200300.100.1.25");
		addAbbreviation( "X121ADDRESS", x121Address );
		addAbbreviation( "ISDN", internationaliSDNNumber );
		addAbbreviation( "REGADDRESS", registeredAddress );
		addAbbreviation( "DESTINDICATOR", destinationIndicator );
		addAbbreviation( "PREFERREDDELIVERYMETHOD", preferredDeliveryMethod );
		addAbbreviation( "PREENTATIONADDRESS", presentationAddress );
		addAbbreviation( "SUPPORTEDAPPLICATIONCONTEXT",
				supportedApplicationContext );
		addAbbreviation( "MEMBER", member );
		addAbbreviation( "OWNER", owner );
		addAbbreviation( "ROLEOCCUPANT", roleOccupant );
		addAbbreviation( "SEEALSO", seeAlso );
		addAbbreviation( "USERPWD", userPassword );
		addAbbreviation( "NAME", name );
		addAbbreviation( "G", givenName );
		addAbbreviation( "I", initials );
		addAbbreviation( "E", rsaEmailAddr );
		addAbbreviation( "DC", domainComponent );
	}

	public static ObjectIdentifier getIdentifier( String abbreviation )
	{
		if ( abbreviation.indexOf( '.' ) != abbreviation.lastIndexOf( '.' ) )
		{
			ObjectIdentifier unknown = new ObjectIdentifier( abbreviation );
			unknown.setValue( abbreviation );
			return unknown;
		}
		return (ObjectIdentifier) mIdentifiers.get( abbreviation.toUpperCase() );
	}

	/**
	 * Uses the identifier as a key in the reverse table, so the result depends on how
	 * ObjectIdentifier compares keys. With no entry, the identifier's own toString is returned, as
	 * happens for an identifier that getIdentifier built from a dotted string.
	 */
	public static String getAbbreviation( ObjectIdentifier oid )
	{
		if ( mAbbreviations.get( oid ) != null )
		{
			return (String) mAbbreviations.get( oid );
		}
		return oid.toString();
	}
}
