/*
 * Represents a PKCS#10 certification request as an ASN.1 tree: an outer sequence holds the request
 * info, the signature algorithm and the signature bits, and the nested info sequence carries
 * version, subject, public key info and attributes. The outer constructor builds the info with
 * itself as owner. The outer getters read the info's private fields directly, which the nested
 * class allows. Every getter returns the live component, so filling it or decoding into it changes
 * this request.
 */
package com.zentafen.security.pki.pkcs10;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.pkcs6.Attributes;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.Name;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;
import com.zentafen.security.pki.x509.Version;
import com.zentafen.security.pki.x520.Identifiers;

import java.math.BigInteger;

/**
 * class definition for PKCS#10 Certificate
 * Signing Request.
 */
public class CertificationRequest extends Sequence
{
    /** PKCS#10 */
    private CertificationRequestInfo m_certificationRequestInfo;
    private AlgorithmIdentifier m_signatureAlgorithm;
    private BitString m_signature;

    /**
     * Default constructor creates the object tree.
     */
    public CertificationRequest()
    {
        // The info must be added first, then signatureAlgorithm and then signature, matching the
        // field order of a PKCS#10 request.
        m_certificationRequestInfo = new CertificationRequestInfo(this, "certificationRequestInfo");

        addComponent(m_certificationRequestInfo);
        m_signatureAlgorithm = new AlgorithmIdentifier("signatureAlgorithm");
        addComponent(m_signatureAlgorithm);
        m_signature = new BitString("signature");
        addComponent(m_signature);
    }

    public CertificationRequest(String id_)
    {
        this();
        setIdentifier(id_);
    }

    public Version getVersion()
    {
        return m_certificationRequestInfo.m_version;
    }

    public Name getSubject()
    {
        return m_certificationRequestInfo.m_subject;
    }

    public SubjectPublicKeyInfo getSubjectPublicKeyInfo()
    {
        return m_certificationRequestInfo.m_subjectPKInfo;
    }

    public String getSubjectCommonName()
    {
        // Calling a static method forces the x520 Identifiers class to initialize before
        // commonName is read; the subject Name does the attribute lookup itself.
        Identifiers.touch();
        return getSubject().getAttributeValue(Identifiers.commonName);
    }

    public CertificationRequestInfo getCertificationRequestInfo()
    {
        return m_certificationRequestInfo;
    }

    public BitString getSignature()
    {
        return m_signature;
    }

    public AlgorithmIdentifier getSignatureAlgorithm()
    {
        return m_signatureAlgorithm;
    }

    public Attributes getAttributes()
    {
        return m_certificationRequestInfo.m_attributes;
    }

    public static class CertificationRequestInfo extends Sequence
    {
        private Version m_version;
        private Name m_subject;
        private SubjectPublicKeyInfo m_subjectPKInfo;
        private Attributes m_attributes;
        private final CertificationRequest owner;

        /**
         * Default constructor creates the object tree.
         */
        public CertificationRequestInfo(CertificationRequest theCertificationRequest)
        {
        	owner = theCertificationRequest;
            m_version = new Version("version");
            // The version starts with the value 0, which differs from the default of -1 set just
            // above, and the field is marked optional.
            m_version.setDefaultValue(BigInteger.valueOf(-1));
            m_version.setOptional(true);
            m_version.setValue(BigInteger.valueOf(0));
            addComponent(m_version);
            m_subject = new Name("subject");
            addComponent(m_subject);
            m_subjectPKInfo = new SubjectPublicKeyInfo("subjectPKInfo");
            addComponent(m_subjectPKInfo);
            // The attributes are re-tagged below with an implicit context tag, so the encoding
            // carries [0] in place of the set's own tag.
            m_attributes = new Attributes("attributes");
            // context-specific tag [0]
            m_attributes.setTag(AsnObject.CONTEXT,0,AsnObject.IMPLICIT,false);
            addComponent(m_attributes);
        }

        public CertificationRequestInfo(CertificationRequest theCertificationRequest, String id_)
        {
            this(theCertificationRequest);
            setIdentifier(id_);
        }
    }

}
