/*
 * Models an X.509 attribute certificate as a signed ASN.1 structure. Its to-be-signed body is the
 * nested AttributeCertificateInfo sequence. The constructor installs that body, and each accessor
 * casts it back and hands out the live component object, so callers fill or read the certificate
 * by changing those components in place. setAlgorithmIdentifierValues writes the signature
 * algorithm through the superclass and also into the body's own signature field, so the two stay
 * equal. main shows the call pattern: fill each body field, add an encoded extension, set the
 * algorithm, and decode a Base64 encoding into a fresh instance.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.pki.acrmf.Attributes;

import java.math.BigInteger;

public class AttributeCertificate  extends SIGNED{
	public AttributeCertificate()
	{
		super();
		// Every getter below casts getToBeSigned() to AttributeCertificateInfo, so the body
		// installed here must stay that type or they throw ClassCastException.
		setToBeSigned(new AttributeCertificateInfo(this, "AttributeCertificateInfo"));
	}
	
	public AttributeCertificate(java.lang.String identifier)
	{
		this();
		setIdentifier(identifier);
	}
	
	public void setAlgorithmIdentifierValues(ObjectIdentifier algid, AsnObject params)
	{
		// A null params becomes an ASN.1 NULL, so neither algorithm identifier is left without
		// parameters.
		if(params == null)
			params = new Null("null");
		super.setAlgorithmIdentifierValues(algid, params);
	
		// Runs after the superclass call and puts the same OID and parameters into the body's
		// signature field, keeping it equal to the algorithm given to the superclass; main relies
		// on this one call to set both.
		getToBeSignedSignature().getAlgorithm().copy(algid);
		getToBeSignedSignature().getParameters().setActual(params);
	}
	
	/**
	 * Each getter returns the body's own component object, not a copy, so callers fill or read the
	 * certificate by calling setters and copy on what it returns.
	 */
	public AlgorithmIdentifier getToBeSignedSignature() {
		return ((AttributeCertificateInfo) getToBeSigned()).m_signature;
	}
	public com.zentafen.security.pki.x509.AttCertVersion getAttCertVersion(){
		return ((AttributeCertificateInfo) getToBeSigned()).m_version;
	}
	public com.zentafen.security.pki.x509.Holder getHolder(){
		return ((AttributeCertificateInfo) getToBeSigned()).m_holder;
	}
	public com.zentafen.security.pki.x509.AttCertIssuer getAttCertIssuer(){
		return ((AttributeCertificateInfo) getToBeSigned()).m_issuer;
	}
	public com.zentafen.security.pki.x509.CertificateSerialNumber getSerialNumber(){
		return ((AttributeCertificateInfo) getToBeSigned()).m_serialNumber;
	}
	
	public com.zentafen.security.pki.x509.AttCertValidityPeriod getAttCertValidityPeriod(){
		return ((AttributeCertificateInfo) getToBeSigned()).m_attrCertValidityPeriod;
	}
	public com.zentafen.security.pki.acrmf.Attributes getAttribute(){
		return ((AttributeCertificateInfo) getToBeSigned()).m_attribute;
	}
	public UniqueIdentifier getIssuerUniqueID(){
		return ((AttributeCertificateInfo) getToBeSigned()).m_issuerUniqueID;
	}
	public Extensions getExtensions(){
		return ((AttributeCertificateInfo) getToBeSigned()).m_extensions;
	}
	
	public java.util.Date getValidFromValue()
	{
		// Reads notBefore through the live validity period and casts its value to Date, so the
		// result reflects whatever was last set or decoded.
		return (java.util.Date) getAttCertValidityPeriod().getNotBefore().getValue();
	}
	
	public java.util.Date getValidToValue()
	{
		return (java.util.Date) getAttCertValidityPeriod().getNotAfter().getValue();
	}
	
	/**
	 * Walks the extensions in stored order and returns the extnValue of the first entry whose
	 * extnID equals oid. If nothing matches, or the optional extensions list has no components,
	 * the loop ends and null is returned.
	 */
	public com.zentafen.security.asn1.OctetString getExtension(com.zentafen.security.asn1.ObjectIdentifier oid)
	{
		Extensions exts = getExtensions();
		for(int i=0; i<exts.getComponentCount(); i++)
		{
			Extension ext = exts.getExtension(i);
			if(ext.getExtnID().equals(oid))
				return ext.getExtnValue();
		}
		return null;
	}
	
	
	/**
	 * Builds one certificate by copying prepared component objects into its body, then decodes a
	 * Base64 string into a second certificate and prints its attributes.
	 */
	public static void main(String[] args) {
		AttributeCertificate cert = new AttributeCertificate("attrcert");
		cert.getAttCertVersion().setValue(com.zentafen.security.asn1.AsnInteger.makeValue("1"));
		cert.getSerialNumber().setValue(BigInteger.valueOf(123));
		AlgorithmIdentifier signature = new AlgorithmIdentifier();
		ObjectIdentifier oid = new ObjectIdentifier("sha1WithRSAEncryption");
		oid.setValue("1.2.840.113549.1.1.5");
		signature.getAlgorithm().copy(oid);
		signature.getParameters().setActual(new Null("null"));
		cert.getToBeSignedSignature().copy(signature);
		
		java.util.Date notbefore = null;
		java.util.Date notafter = null;
		java.util.Calendar cal = java.util.Calendar.getInstance();
		notbefore = new java.util.Date(System.currentTimeMillis());
		cal.setTime(notbefore);	
		cal.add(java.util.Calendar.DATE, 0);
		notbefore = cal.getTime();
		// notAfter is 120 calendar days after notBefore, with Calendar rolling over month and year
		// ends.
		cal.add(java.util.Calendar.DATE,120);
		notafter = cal.getTime();
		AttCertValidityPeriod acvp = new AttCertValidityPeriod("test");
		acvp.getNotBefore().setValue(notbefore);
		acvp.getNotAfter().setValue(notafter);
		// The period is built in a separate object and its two times are copied across, because
		// the certificate's period object is fixed at construction and only its contents change.
		cert.getAttCertValidityPeriod().getNotAfter().copy(acvp.getNotAfter());
		cert.getAttCertValidityPeriod().getNotBefore().copy(acvp.getNotBefore());
		GeneralName gn= new GeneralName("gn");
		// setActual picks the directoryName alternative of the GeneralName choice; the RDN string
		// is then added to that same directory name.
		gn.setActual(gn.getDirectoryName());
		gn.getDirectoryName().addRDNs("CN=test,O=exampleorg,OU=exampleorg","PrintableString");
		IssuerSerial is = new IssuerSerial("IssuerSerial");
		is.getIssuer().addComponent(gn);
		is.getSerial().setValue(BigInteger.valueOf(123));
		 Holder hd = new Holder("Holder");
		 // The holder is identified by baseCertificateID, an IssuerSerial made of the issuer name
		 // plus serial number 123.
		 hd.getBaseCertificateID().copy(is);
		 cert.getHolder().copy(hd);
		 gn = new GeneralName("issuercn");
		 gn.setActual(gn.getDirectoryName());
		 gn.getDirectoryName().addRDNs("CN=test","PrintableString");
		 AttCertIssuer aci = new AttCertIssuer("AttCertIssuer");
		 // The issuer choice is set to v2Form, and the issuer name goes into its issuerName list.
		 aci.setActual(aci.getV2Form());
		 aci.getV2Form().getIssuerName().addComponent(gn);
		 cert.getAttCertIssuer().copy(aci);
	
		 Attributes attrs = new Attributes("Attributes");
		 attrs.addRDNs("CN=test,O=kk,OU=kk,C=cn","PrintableString");
		 cert.getAttribute().copy(attrs);
		
		CRLDistributionPoints crl = new CRLDistributionPoints("crl");
		DistributionPoint dp = new DistributionPoint("dp");
	
		gn = new GeneralName("gn");
		java.lang.String crlstring = "";
		
		crlstring="CN=test,O=exampleorg";
		gn.getDirectoryName().addRDNs(crlstring,"PrintableString");
		gn.setActual(gn.getDirectoryName());
	
		// The distribution point's name choice is set to fullName, which then receives the
		// directory name built above.
		dp.getDistributionPoint().setActual(dp.getDistributionPoint().getFullName());
		dp.getDistributionPoint().getFullName().addComponent(gn);
		crl.addComponent(dp);
	
		com.zentafen.security.pki.x509.Extensions extensions = new com.zentafen.security.pki.x509.Extensions("sdfsdf");
		com.zentafen.security.pki.x509.Extension ext = new com.zentafen.security.pki.x509.Extension(
				com.zentafen.security.pki.x509.Identifiers.id_ce_cRLDistributionPoints.toString());
		
		ext.getExtnID().setValue(com.zentafen.security.pki.x509.Identifiers.id_ce_cRLDistributionPoints.toString());
		ext.getCritical().setValue(new Boolean(false));
		
		byte[] crlvalue = null;
		try{
			// The CRL distribution points are encoded to bytes first, and those bytes become the
			// extension's value.
			crlvalue = crl.encode();
			ext.setExtValue(crlvalue);
		}catch(java.lang.Exception ee){
		}
		
		extensions.addComponent(ext);
		new CRLDistributionPoints("test");
	
		
		cert.getExtensions().copy(extensions);
		
		ObjectIdentifier oid2 = new ObjectIdentifier("sha1WithRSAEncryption");
		oid2.setValue("1.2.840.113549.1.1.5");
		// One call sets the superclass algorithm and, through the override above, the body's
		// signature field, both to the same OID with NULL parameters.
		cert.setAlgorithmIdentifierValues(oid, new Null("null"));
		java.lang.String value = "MIIDeTCCAuICAQIwggF+oHMwY6RhMF8xFTATBgNVBAMeDGg8XBQAQwBBi8FOZjEVMBMGA1UECh4MZXBbV4vBTmZOLV/DMQ8wDQYDVQQHHgZOCm13XgIxDzANBgNVBAgeBk4KbXdeAjENMAsGA1UEBh4EAEMATgIMPKo/XmPLAVAiqq8/oYHbpIHYMIHVMSkwJwYJKoZIhvcNAQkBHhoAdQBzAGUAcgBAAG0AYQBpAGwALgBuAGUAdDEnMCUGA1UEAx4eADEAOQAyAC4AMQA2ADgALgAxADAAMQAuADEAMQAxMQ0wCwYDVQQLHgQASQBUMSswKQYDVQQKHiIAWQBvAHUAcgAgAE8AcgBnAGEAbgBpAHoAYQB0AGkAbwBuMRkwFwYDVQQHHhAAUwBoAGEAbgBnAEgAYQBpMRkwFwYDVQQIHhAAUwBoAGEAbgBnAGgAYQBpMQ0wCwYDVQQGHgQAQwBOoikKAQAwDQYJKoZIhvcNAQEFBQADFQCBPMyCV1J3Gp8tCRqlXtavbmzxiKBhMF+kXTBbMQ0wCwYDVQQGHgQAQwBOMQ8wDQYDVQQIHgZOCm13XgIxDzANBgNVBAceBk4KbXdeAjEPMA0GA1UECh4GAFAASwBJMRcwFQYDVQQDHg4ATgBlAHcAUwBPAEEANTANBgkqhkiG9w0BAQUFAAIMJK7HihXqFSj6bHrXMCIYDzIwMDQwNDE0MDYzNTIzWhgPMjAwNDA4MDMwNjM1MjNaMEAwCwYDVQQDMQQeAgAxMAsGA1UEKjEEHgIAMTALBgNVBAwxBB4CADEwFwYJKoZIhvcNAQkBMQoeCAAxAEAAMQAxMHUwcwYDVR0fAQEABGkwZzBloGOgYaRfMF0xDzANBgNVBAoTBmtvYWxjYTEcMBoGA1UECxMTQ1JMRGlzdHJpYnV0ZVBvaW50czEQMA4GA1UECxMHTmV3U09BNTEaMBgGA1UEAxMRZW50aXR5aWQ4Z3JvdXBpZDAwDQYJKoZIhvcNAQEFBQADgYEAhjULEu0O+GlCRUA+KPGiViAyQaxpa+iKEjPcy2nt7esTHk45ZtQOOe5/as4mvPeVNUXrpNPGFZBaf+kh3FLvvl591Da4q4/wjge28/NpQgCrtAwGCyRCeOfZiVHyJNjqHQERP/Z6vLAA96ch2ztPbTqrJUiAMutSCgZdeNH1zDk=";
		setTraceEnable(true);
		
		AttributeCertificate cert2= new AttributeCertificate("cert2");
		new AttCertIssuer("AttCertIssuer2");
		try{
			// The Base64 text is decoded to bytes and then parsed into cert2's body; an exception
			// anywhere in the try is printed and main carries on.
			cert2.decode(com.zentafen.security.util.Base64.decode(value.getBytes()));
			// After decoding, a further BMPString attribute of type BC is added, and getRDNValue
			// then reads it back by that type name.
			cert2.getAttribute().addRDNs("BC=tt", "BMPString");
			System.out.println("the bc is :"+cert2.getAttribute().toString());
			System.out.println("the bc is :"+cert2.getAttribute().getRDNValue("BC"));
		}catch(java.lang.Exception ee){
			ee.printStackTrace();
		}
		System.out.println("Everything is ok");
	}
	/**
	 * The order of the addComponent calls below fixes the sequence order used for encoding and
	 * decoding.
	 */
	public static class AttributeCertificateInfo extends com.zentafen.security.asn1.Sequence {
		public AttributeCertificateInfo(AttributeCertificate owner) {
			this.owner = owner;
			
			m_version= new AttCertVersion("version");
			addComponent(m_version);
			m_holder = new Holder("Holder");
			addComponent(m_holder);
			
			m_issuer = new AttCertIssuer("AttCertIssuer");
			addComponent(m_issuer);
			
			m_signature = new AlgorithmIdentifier("AlgorithmIdentifier");
			addComponent(m_signature);
			
			m_serialNumber = new CertificateSerialNumber("CertificateSerialNumber");
			addComponent(m_serialNumber); 
			
			m_attrCertValidityPeriod = new AttCertValidityPeriod("AttCertValidityPeriod");
			addComponent(m_attrCertValidityPeriod);
			
			m_attribute = new Attributes("attributes");
			addComponent(m_attribute);
			
			m_issuerUniqueID = new UniqueIdentifier("UniqueIdentifier");
			// setOptional marks only these last two components as allowed to be absent; the seven
			// before them are not marked.
			m_issuerUniqueID.setOptional(true);
			addComponent(m_issuerUniqueID); 
			
			m_extensions = new Extensions("extensions");
			m_extensions.setOptional(true);
			addComponent(m_extensions);
		}
		
		public AttributeCertificateInfo(AttributeCertificate owner, java.lang.String identifier) {
			this(owner);
			setIdentifier(identifier);
		}
		
		private AttCertVersion m_version;
		private  Holder m_holder;
		private  AttCertIssuer m_issuer;
		private  AlgorithmIdentifier m_signature;
		private  CertificateSerialNumber m_serialNumber;
		private  AttCertValidityPeriod m_attrCertValidityPeriod;
		private  Attributes m_attribute;
		private  UniqueIdentifier m_issuerUniqueID;
		private  Extensions m_extensions;
		private final com.zentafen.security.pki.x509.AttributeCertificate owner;
	}
}
