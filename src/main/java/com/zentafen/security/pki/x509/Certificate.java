package com.zentafen.security.pki.x509;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;

import java.security.PublicKey;

/**
 * X.509 certificate.
 *
 * <pre>
 * Certificate ::= SIGNED { TBSCertificate }   -- tbsCertificate, signatureAlgorithm, signature
 * </pre>
 *
 * The to-be-signed part is always a TBSCertificate, and every getter below casts to that type.
 */
public class Certificate extends SIGNED {
	public Certificate()
	{
		super();
		setToBeSigned(new TBSCertificate("tbsCertificate"));
	}

	public Certificate(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public Name getIssuer()
	{
		return ((TBSCertificate) getToBeSigned()).m_issuer;
	}

	public CertificateSerialNumber getSerialNumber()
	{
		return ((TBSCertificate) getToBeSigned()).m_serialNumber;
	}

	public SubjectPublicKeyInfo getSubjectPublicKeyInfo()
	{
		return ((TBSCertificate) getToBeSigned()).m_subjectPublicKeyInfo;
	}

	/**
	 * The JCA key of the subject, made from the SubjectPublicKeyInfo.
	 */
	public PublicKey getPublicKey()
	{
		return getSubjectPublicKeyInfo().getPublicKey();
	}

	/**
	 * <pre>
	 * TBSCertificate ::= SEQUENCE {
	 *     version         [0] EXPLICIT Version DEFAULT v1,
	 *     serialNumber         CertificateSerialNumber,
	 *     signature            AlgorithmIdentifier,
	 *     issuer               Name,
	 *     validity             Validity,
	 *     subject              Name,
	 *     subjectPublicKeyInfo SubjectPublicKeyInfo,
	 *     issuerUniqueID  [1] IMPLICIT UniqueIdentifier OPTIONAL,
	 *     subjectUniqueID [2] IMPLICIT UniqueIdentifier OPTIONAL,
	 *     extensions      [3] EXPLICIT Extensions OPTIONAL }
	 * </pre>
	 */
	public static class TBSCertificate extends Sequence {
		private Version m_version;
		private CertificateSerialNumber m_serialNumber;
		private AlgorithmIdentifier m_signature;
		private Name m_issuer;
		private Validity m_validity;
		private Name m_subject;
		private SubjectPublicKeyInfo m_subjectPublicKeyInfo;
		private UniqueIdentifier m_issuerUniqueID;
		private UniqueIdentifier m_subjectUniqueID;
		private Extensions m_extensions;

		public TBSCertificate()
		{
			m_version = new Version("version");
			// v1 is the default, so a v1 certificate carries no version field.
			m_version.setDefaultValue(Version.v1);
			m_version.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
			addComponent(m_version);

			m_serialNumber = new CertificateSerialNumber("serialNumber");
			addComponent(m_serialNumber);

			m_signature = new AlgorithmIdentifier("signature");
			addComponent(m_signature);

			m_issuer = new Name("issuer");
			addComponent(m_issuer);

			m_validity = new Validity("validity");
			addComponent(m_validity);

			m_subject = new Name("subject");
			addComponent(m_subject);

			m_subjectPublicKeyInfo = new SubjectPublicKeyInfo("subjectPublicKeyInfo");
			addComponent(m_subjectPublicKeyInfo);

			m_issuerUniqueID = new UniqueIdentifier("issuerUniqueID");
			m_issuerUniqueID.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
			addComponent(m_issuerUniqueID);

			m_subjectUniqueID = new UniqueIdentifier("subjectUniqueID");
			m_subjectUniqueID.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, true);
			addComponent(m_subjectUniqueID);

			m_extensions = new Extensions("extensions");
			m_extensions.setTag(AsnObject.CONTEXT, 3, AsnObject.EXPLICIT, true);
			addComponent(m_extensions);
		}

		public TBSCertificate(String identifier)
		{
			this();
			setIdentifier(identifier);
		}
	}
}
