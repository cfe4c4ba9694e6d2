/*
 * Models the SignedData structure as an ASN.1 sequence of six components: version, digest
 * algorithms, content info, certificates, crls and signer infos. The constructor creates and
 * registers them in that order and keeps each in a field, so the getters return the objects the
 * sequence holds. The CRL and signer accessors delegate to the two set components for counts,
 * indexed reads and adds. A type mapper for authenticated attributes is forwarded to SignerInfos,
 * which hands it to each SignerInfo as it is added.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.TypeMapper;
import com.zentafen.security.pki.pem2.CertificateRevocationList;

public class SignedData
    extends Sequence {
    private Version mVersion;
    private DigestAlgorithmIdentifiers mDigestAlgorithms;
    private ContentInfo mContentInfo;
    private ExtendedCertificatesAndCertificates mCertificates;
    private CertificateRevocationLists mCrls;
    private SignerInfos mSignerInfos;

    /**
     * Components follow the SignedData field order. Certificates and crls get different tags so
     * the decoder can tell the two sets apart.
     */
    public SignedData () {
        // Each addComponent call fixes a position, so reordering these blocks reorders the encoded
        // fields.
        mVersion = new Version ("version");
        addComponent (mVersion);

        mDigestAlgorithms = new DigestAlgorithmIdentifiers ("digestAlgorithms");
        addComponent (mDigestAlgorithms);

        mContentInfo = new ContentInfo ("contentInfo");
        addComponent (mContentInfo);

        mCertificates = new ExtendedCertificatesAndCertificates ("certificates");
        mCertificates.setTag (AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
        addComponent (mCertificates);

        mCrls = new CertificateRevocationLists ("crls");
        mCrls.setTag (AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
        addComponent (mCrls);

        mSignerInfos = new SignerInfos ("signerInfos");
        addComponent (mSignerInfos);
    }

    public SignedData (String tag) {
        this ();
        setIdentifier (tag);
    }

    /**
     * Reaches only signer infos added afterwards, because SignerInfos passes the mapper on at add
     * time. Call it before decoding.
     */
    public void setAuthenticatedTypeMapper (TypeMapper typemapper) {
        mSignerInfos.setAuthenticatedTypeMapper (typemapper);
    }

    public Version getVersion () {
        return mVersion;
    }

    public DigestAlgorithmIdentifiers getDigestAlgorithms () {
        return mDigestAlgorithms;
    }

    public ContentInfo getContentInfo () {
        return mContentInfo;
    }

    public ExtendedCertificatesAndCertificates getCertificates () {
        return mCertificates;
    }

    public CertificateRevocationLists getCrls () {
        return mCrls;
    }

    /**
     * Counts the crls currently in the set, which is 0 when none have been added or decoded.
     */
    public int getCrlCount () {
        return mCrls.getComponentCount ();
    }

    /**
     * index runs from 0 to getCrlCount() - 1.
     */
    public CertificateRevocationList getCrl (int index) {
        return mCrls.getCrl (index);
    }

    /**
     * Appends to the crls set without checking for duplicates.
     */
    public void addCrl (CertificateRevocationList crl) {
        mCrls.addComponent (crl);
    }

    public SignerInfos getSignerInfos () {
        return mSignerInfos;
    }

    public int getSignerCount () {
        return mSignerInfos.getComponentCount ();
    }

    public SignerInfo getSignerInfo (int index) {
        // Delegates to SignerInfos, which casts the element. The index runs from 0 to
        // getSignerCount() - 1.
        return mSignerInfos.getSignerInfo (index);
    }
}
