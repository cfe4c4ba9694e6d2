/*
 * Models an X.509 attribute certificate as a signed wrapper around an inner to-be-signed sequence.
 * The constructor installs an AttributeCertificateInfo, and every getter casts the to-be-signed
 * object back to that class and returns one of its component fields by reference. Callers
 * therefore fill or read the certificate by copying values into those live components.
 * setAlgorithmIdentifierValues keeps the outer signature algorithm and the inner signature field
 * in step. main builds a sample certificate field by field, encodes a CRL distribution point
 * extension into it, then decodes a Base64 certificate and reads and appends role attributes.
 */
package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.IA5String;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.acrmf.Attributes;
import com.zentafen.security.util.Base64;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

public class AttributeCertificate extends SIGNED {

  /**
   * Holds the fields covered by the signature; components are added in the constructor in the
   * order they are encoded and expected on decode, so reordering the addComponent calls changes
   * the encoding.
   */
  public class AttributeCertificateInfo extends Sequence 
  {
	private AttCertVersion m_version = new AttCertVersion("version");
	private Holder m_holder = null;
	private AttCertIssuer m_issuer = null;
	private AlgorithmIdentifier m_signature = null;
	private CertificateSerialNumber m_serialNumber = null;
	private AttCertValidityPeriod m_attrCertValidityPeriod = null;
	private Attributes m_attribute = null;
	private UniqueIdentifier m_issuerUniqueID = null;
	private Extensions m_extensions = null;
	public AttributeCertificateInfo() 
	{
	  addComponent(m_version);    //版本号必须设置
	  m_holder = new Holder("Holder");
	  addComponent(m_holder);
	  m_issuer = new AttCertIssuer("AttCertIssuer");
	  addComponent(m_issuer);
	  m_signature = new AlgorithmIdentifier("AlgorithmIdentifier");
	  addComponent(m_signature);
	  m_serialNumber = new CertificateSerialNumber ("CertificateSerialNumber");
	  addComponent(m_serialNumber);
	  m_attrCertValidityPeriod = new AttCertValidityPeriod("AttCertValidityPeriod");
	  addComponent(m_attrCertValidityPeriod);
	  m_attribute = new Attributes("attributes"); 
	  addComponent(m_attribute);

	  m_issuerUniqueID = new UniqueIdentifier("UniqueIdentifier");
	  // Only the last two components are optional; the seven added before them are required in
	  // every encoded or decoded certificate.
	  m_issuerUniqueID.setOptional(true); 
	  addComponent(m_issuerUniqueID);   //可选的

	  m_extensions = new Extensions("extensions");
	  m_extensions.setOptional(true);
	  addComponent(m_extensions);
	}

	/**
	 * Creates an instance of <code>AttributeCertificateInfo</code> with the given 
	 * identifier.
	 * @param identifier identifies this <code>AttributeCertificateInfo</code>.
	 */
	public AttributeCertificateInfo(String identifier) 
	{
	  this();
	  setIdentifier(identifier);
	}
  }

  public AttributeCertificate() 
  {
	// Every getter below depends on the to-be-signed object being an AttributeCertificateInfo;
	// installing another type there would make their casts throw ClassCastException.
	setToBeSigned(new AttributeCertificateInfo("AttributeCertificateInfo"));
  }

  /**
   * Creates an instance of <code>AttributeCertificate</code> with the given 
   * identifier.
   * @param identifier identifies this <code>AttributeCertificate</code>.
   */
  public AttributeCertificate(String identifier) 
  {
	this();
	setIdentifier(identifier);
  }

  public void setAlgorithmIdentifierValues(ObjectIdentifier algid, AsnObject params) 
  {
	super.setAlgorithmIdentifierValues (algid, params);
	// The same OID is also written into the signature field inside the signed body, so the
	// algorithm named inside and outside the signed part agree.
	getToBeSignedSignature ().getAlgorithm ().copy (algid);
	// A null params argument becomes an explicit ASN.1 NULL, so the parameters field is never left
	// without an actual value.
	if (params == null) 
	  getToBeSignedSignature ().getParameters ().setActual (new Null ("null"));
	else
	  getToBeSignedSignature ().getParameters ().setActual (params);   
  }

  /**
   * Return this AttrCert's signature algorithm.
   * <BR><BR><B>PLEASE NOTE:</B></BR></BR> any changes made to the 
   * returned object will affect the internal representation of this
   * object. To avoid unexpected behavior, you must copy the returned
   * object separately before making any changes to it.
   * @return a reference to the signature algorithm.
   */
  public AlgorithmIdentifier getToBeSignedSignature() 
  {
	// Reaches the inner signature field directly through the cast, not through the outer algorithm
	// that SIGNED keeps.
	return (((AttributeCertificateInfo)getToBeSigned ()).m_signature);
  }

  public AttCertVersion getAttCertVersion() 
  {
	return (((AttributeCertificateInfo)getToBeSigned ()).m_version);
  }

  public Holder getHolder() 
  {
	return (((AttributeCertificateInfo)getToBeSigned()).m_holder);
  }

  public AttCertIssuer getAttCertIssuer()
  {
	return (((AttributeCertificateInfo)getToBeSigned()).m_issuer);
  }

  public CertificateSerialNumber getSerialNumber() 
  {
	return (((AttributeCertificateInfo)getToBeSigned()).m_serialNumber);
  }

  public AttCertValidityPeriod getAttCertValidityPeriod() 
  {
	return (((AttributeCertificateInfo)getToBeSigned()).m_attrCertValidityPeriod);
  }

  public Attributes getAttribute() 
  {
	return (((AttributeCertificateInfo)getToBeSigned()).m_attribute);
  }

  public UniqueIdentifier getIssuerUniqueID() 
  {
	return (((AttributeCertificateInfo)getToBeSigned()).m_issuerUniqueID);
  }

  public Extensions getExtensions() 
  {
	return (((AttributeCertificateInfo)getToBeSigned()).m_extensions);
  }
    
  public Date getValidFromValue() 
  {
	// The notBefore value is cast to Date, so this relies on the time component holding a Date
	// once set or decoded.
	return ((Date)getAttCertValidityPeriod().getNotBefore().getValue());
  }
  
  public Date getValidToValue() 
  {
	return ((Date)getAttCertValidityPeriod().getNotAfter().getValue());
  }

  /**
   * Get the value of given extension.
   */
  public OctetString getExtension(ObjectIdentifier oid) 
  {
	Extensions exts = getExtensions();
	// Linear scan in encoded order; the first extension whose extnID equals the OID wins, so a
	// duplicated OID returns the earlier entry's value.
	for (int i = 0; i < exts.getComponentCount(); i ++) 
	{
	  Extension ext = exts.getExtension(i);
	  if (ext.getExtnID().equals(oid)) 
	  {
		return (ext.getExtnValue());
	  }
	}
	// No match, including an empty extension list, yields null rather than an exception.
	return (null);
  }

  public static void main(String[] argc) 
  {
	AttributeCertificate cert = new AttributeCertificate("attrcert");
	// Value 1 is v2 in AttCertVersion's numbering, where v1 is 0, v2 is 1 and v3 is 2.
	cert.getAttCertVersion().setValue(AsnInteger.makeValue("1"));    //版本号
	cert.getSerialNumber().setValue(java.math.BigInteger.valueOf(123));
	AlgorithmIdentifier m_signature = new AlgorithmIdentifier();
	ObjectIdentifier oid = new ObjectIdentifier("sha1WithRSAEncryption");
	oid.setValue("1.2.840.113549.1.1.5");
	m_signature.getAlgorithm().copy(oid);
	m_signature.getParameters().setActual(new Null("null"));
	// copy writes the values into the component the inner sequence already holds; assigning the
	// getter's result elsewhere would not change the certificate.
	cert.getToBeSignedSignature().copy(m_signature);      //签名算法标识符
    Date notbefore = null;
    Date notafter = null;
    Calendar cal  = Calendar.getInstance();
    notbefore = new Date(System.currentTimeMillis());
    cal.setTime(notbefore);
    // Adding zero days leaves the start at the current instant, and the following add of 120 moves
    // the same calendar on, so notAfter ends up exactly 120 days after notBefore.
    cal.add(Calendar.DATE, 0);
    notbefore = cal.getTime();
    cal.add(Calendar.DATE, 120);    //###########属性证书有效期：120天
	notafter = cal.getTime();

	AttCertValidityPeriod acvp = new AttCertValidityPeriod("test");
	acvp.getNotBefore().setValue(notbefore);
	acvp.getNotAfter().setValue(notafter);     //设置有效期
	cert.getAttCertValidityPeriod().getNotAfter().copy(acvp.getNotAfter());
	cert.getAttCertValidityPeriod().getNotBefore().copy(acvp.getNotBefore());   
	GeneralName gn = new GeneralName("gn");
	// The directory-name alternative of the GeneralName choice is selected before it is filled, so
	// that alternative is the one encoded.
	gn.setActual(gn.getDirectoryName());
	gn.getDirectoryName().addRDNs("CN=test,O=exampleorg,OU=exampleorg", "PrintableString");
	IssuerSerial is = new IssuerSerial("IssuerSerial");
	is.getIssuer().addComponent(gn);
	is.getSerial().setValue(java.math.BigInteger.valueOf(123));
	Holder hd = new Holder("Holder");
	// The holder is identified through baseCertificateID, pairing the issuer name with serial 123.
	hd.getBaseCertificateID().copy(is);
	cert.getHolder().copy(hd);
	GeneralName issuerdn = new GeneralName("issuercn");
	issuerdn.setActual(issuerdn.getDirectoryName());
	issuerdn.getDirectoryName().addRDNs("CN=test", "PrintableString");
	AttCertIssuer aci = new AttCertIssuer("AttCertIssuer");
	// Selects the v2Form alternative of the issuer choice; the issuer name is then added inside
	// that form.
	aci.setActual(aci.getV2Form());
	aci.getV2Form().getIssuerName().addComponent(issuerdn);
	cert.getAttCertIssuer().copy(aci);  							 //属性证书Issuer

	Attributes attrs = new Attributes("Attributes");
	IA5String roleName = new IA5String();
	roleName.setValue("DAU123456789");
	// The role is stored in a local Attributes object first and copied into the certificate on the
	// next line.
	attrs.addRole(roleName);
	cert.getAttribute().copy(attrs);   																 //属性项，包括角色

	CRLDistributionPoints crl = new CRLDistributionPoints("crl");
	DistributionPoint dp = new DistributionPoint("dp");
	gn = new GeneralName("gn");
	String crlstring = "";

	crlstring = "CN=test,O=exampleorg";
	gn.getDirectoryName().addRDNs(crlstring, "PrintableString");
	gn.setActual(gn.getDirectoryName());
	// Chooses the fullName alternative of the distribution point, which then receives the
	// directory name built above.
	dp.getDistributionPoint().setActual(dp.getDistributionPoint().getFullName());
	dp.getDistributionPoint().getFullName().addComponent(gn);
	crl.addComponent(dp);
	Extensions m_extensions = new Extensions("sdfsdf");
	// The extension's identifier string and its extnID value are both taken from the CRL
	// distribution points OID.
	Extension ext = new Extension(Identifiers.id_ce_cRLDistributionPoints.toString());
	ext.getExtnID().setValue(Identifiers.id_ce_cRLDistributionPoints.toString());
	ext.getCritical().setValue(new Boolean(false));    //扩展项，CRL分发点
	byte[] crlvalue = null;
	try 
	{
	  // The distribution points, which need at least one entry and get one at the earlier
	  // addComponent call, are encoded to bytes that become the extension's value.
	  crlvalue = crl.encode();
	  ext.setExtValue(crlvalue);
	} catch (Exception e) {}
	m_extensions.addComponent(ext);
	CRLDistributionPoints crlt = new CRLDistributionPoints("test");
	cert.getExtensions().copy(m_extensions);
	ObjectIdentifier oid2 = new ObjectIdentifier("sha1WithRSAEncryption");
	oid2.setValue("1.2.840.113549.1.1.5");
	// Sets the outer and inner signature algorithm together, with an explicit NULL as parameters.
	cert.setAlgorithmIdentifierValues(oid,new Null("null"));

	String value = "MIIDeTCCAuICAQIwggF+oHMwY6RhMF8xFTATBgNVBAMeDGg8XBQAQwBBi8FOZjEVMBMGA1UECh4MZXBbV4vBTmZOLV/DMQ8wDQYDVQQHHgZOCm13XgIxDzANBgNVBAgeBk4KbXdeAjENMAsGA1UEBh4EAEMATgIMPKo/XmPLAVAiqq8/oYHbpIHYMIHVMSkwJwYJKoZIhvcNAQkBHhoAdQBzAGUAcgBAAG0AYQBpAGwALgBuAGUAdDEnMCUGA1UEAx4eADEAOQAyAC4AMQA2ADgALgAxADAAMQAuADEAMQAxMQ0wCwYDVQQLHgQASQBUMSswKQYDVQQKHiIAWQBvAHUAcgAgAE8AcgBnAGEAbgBpAHoAYQB0AGkAbwBuMRkwFwYDVQQHHhAAUwBoAGEAbgBnAEgAYQBpMRkwFwYDVQQIHhAAUwBoAGEAbgBnAGgAYQBpMQ0wCwYDVQQGHgQAQwBOoikKAQAwDQYJKoZIhvcNAQEFBQADFQCBPMyCV1J3Gp8tCRqlXtavbmzxiKBhMF+kXTBbMQ0wCwYDVQQGHgQAQwBOMQ8wDQYDVQQIHgZOCm13XgIxDzANBgNVBAceBk4KbXdeAjEPMA0GA1UECh4GAFAASwBJMRcwFQYDVQQDHg4ATgBlAHcAUwBPAEEANTANBgkqhkiG9w0BAQUFAAIMJK7HihXqFSj6bHrXMCIYDzIwMDQwNDE0MDYzNTIzWhgPMjAwNDA4MDMwNjM1MjNaMEAwCwYDVQQDMQQeAgAxMAsGA1UEKjEEHgIAMTALBgNVBAwxBB4CADEwFwYJKoZIhvcNAQkBMQoeCAAxAEAAMQAxMHUwcwYDVR0fAQEABGkwZzBloGOgYaRfMF0xDzANBgNVBAoTBmtvYWxjYTEcMBoGA1UECxMTQ1JMRGlzdHJpYnV0ZVBvaW50czEQMA4GA1UECxMHTmV3U09BNTEaMBgGA1UEAxMRZW50aXR5aWQ4Z3JvdXBpZDAwDQYJKoZIhvcNAQEFBQADgYEAhjULEu0O+GlCRUA+KPGiViAyQaxpa+iKEjPcy2nt7esTHk45ZtQOOe5/as4mvPeVNUXrpNPGFZBaf+kh3FLvvl591Da4q4/wjge28/NpQgCrtAwGCyRCeOfZiVHyJNjqHQERP/Z6vLAA96ch2ztPbTqrJUiAMutSCgZdeNH1zDk=";
	AttributeCertificate.setTraceEnable(true);
	AttributeCertificate cert2= new AttributeCertificate("cert2");
	AttCertIssuer aci2 = new AttCertIssuer("AttCertIssuer2");
	try 
	{
	  // The Base64 text is turned into DER bytes, and decoding fills cert2's inner components in
	  // their declared order.
	  cert2.decode(Base64.decode(value.getBytes()));
	  System.out.println("the bc is :" + cert2.getAttribute().getRole()[0].toString());
	  IA5String roleName2 = new IA5String();
	  roleName2.setValue("TDAU123456789");
	  cert2.getAttribute().addRole(roleName2);
	  // Index 0 holds the role read from the decoded data; index 1 is the role appended just
	  // above.
	  System.out.println("the bc is :" + cert2.getAttribute().getRole()[1].toString());
	} catch (Exception ex) 
	{
	   ex.printStackTrace();
	}
	System.out.println("Everything is ok");
  }
}
