/*
 * Models a PKCS #6 extended certificate: an inner info SEQUENCE of version, an X.509 certificate
 * and attributes, followed by a signature algorithm and a signature bit string. The inner SEQUENCE
 * has no class of its own, so its parts are held as fields of the outer object; only the embedded
 * certificate has a getter.
 */
package com.zentafen.security.pki.pkcs6;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.Certificate;

/**
 * PKCS #6 extended certificate.
 *
 * <pre>
 * ExtendedCertificate ::= SEQUENCE {
 *     extendedCertificateInfo ExtendedCertificateInfo,
 *     signatureAlgorithm      SignatureAlgorithmIdentifier,
 *     signature               Signature }
 *
 * ExtendedCertificateInfo ::= SEQUENCE {
 *     version     Version,
 *     certificate Certificate,
 *     attributes  Attributes }
 * </pre>
 */
public class ExtendedCertificate extends Sequence {

    private Sequence mExtendedCertificateInfo;
    private AsnInteger mVersion;
    private Certificate mCertificate;
    private Attributes mAttributes;
    private AlgorithmIdentifier mSignatureAlgorithm;
    private BitString mSignature;

    public ExtendedCertificate() {
        // The info SEQUENCE is filled before it is added, so version, certificate and attributes
        // encode inside it, in that order.
        mExtendedCertificateInfo = new Sequence("extendedCertificateInfo");
        mVersion = new AsnInteger("version");
        mExtendedCertificateInfo.addComponent(mVersion);
        mCertificate = new Certificate("certificate");
        mExtendedCertificateInfo.addComponent(mCertificate);
        mAttributes = new Attributes("attributes");
        mExtendedCertificateInfo.addComponent(mAttributes);
        addComponent(mExtendedCertificateInfo);
        // Signature algorithm and signature follow the info SEQUENCE in the outer structure,
        // matching the order the definition requires.
        mSignatureAlgorithm = new AlgorithmIdentifier("signatureAlgorithm");
        addComponent(mSignatureAlgorithm);
        mSignature = new BitString("signature");
        addComponent(mSignature);
    }

    public ExtendedCertificate(String  identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public Certificate getCertificate() {
        return mCertificate;
    }

}
