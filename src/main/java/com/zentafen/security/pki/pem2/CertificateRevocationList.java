/*
 * Builds a signed Certificate Revocation List: the SIGNED base holds the outer signature parts,
 * and the nested ToBeSigned sequence holds the signature algorithm, issuer, last and next update
 * times and the list of revoked entries. The constructor installs a ToBeSigned, and every accessor
 * reaches it by casting getToBeSigned() back to that type. Replacing it through setToBeSigned with
 * any other object therefore makes those accessors throw ClassCastException. Entries are appended
 * one at a time with addCRLEntry.
 */
package com.zentafen.security.pki.pem2;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.asn1.UTCTime;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.Name;
import com.zentafen.security.pki.x509.SIGNED;

/**
 * A Certificate Revocation List (CRL) object
 */
public class CertificateRevocationList extends SIGNED {

    public CertificateRevocationList() {
        super();
        setToBeSigned(new ToBeSigned(this,"tbs"));
    }

    public CertificateRevocationList(String id_) {
        this();
        setIdentifier(id_);
    }

    /**
     * Sets both the outer and inner algorithm identifiers for
     * the signature.
     * @see #getToBeSignedSignature
     */
    public void setAlgorithmIdentifierValues(ObjectIdentifier algid_,AsnObject params_) {
        // SIGNED sets the outer identifier first; the next two lines mirror the same algorithm
        // into the inner signature field, the algorithm through copy and the parameters through
        // setActual.
        super.setAlgorithmIdentifierValues(algid_,params_);
        getToBeSignedSignature().getAlgorithm().copy(algid_);
        getToBeSignedSignature().getParameters().setActual(params_);
    }

    public AlgorithmIdentifier getToBeSignedSignature() {
        return ((ToBeSigned)getToBeSigned()).getSignature();
    }

    public Name getIssuer() {
        return ((ToBeSigned)getToBeSigned()).getIssuer();
    }

    public UTCTime getLastUpdate() {
        return ((ToBeSigned)getToBeSigned()).getLastUpdate();
    }

    public UTCTime getNextUpdate() {
        return ((ToBeSigned)getToBeSigned()).getNextUpdate();
    }

    public SequenceOf getRevokedCertificates() {
        return ((ToBeSigned)getToBeSigned()).getRevokedCertificates();
    }

    public void addCRLEntry(CRLEntry crlEntry_) {
        // Appends to the live revokedCertificates list, so entries stay in the order they are
        // added.
        getRevokedCertificates().addComponent(crlEntry_);
    }

    /**
     * Holds its fields in the order they are added in the constructor: signature, issuer,
     * lastUpdate, nextUpdate, revokedCertificates.
     */
    static class ToBeSigned extends Sequence {
        private AlgorithmIdentifier mSignature;
        private Name                mIssuer;
        private UTCTime             mLastUpdate;
        private UTCTime             mNextUpdate;
        private SequenceOf          mRevokedCertificates;
        private final CertificateRevocationList owner;

        public ToBeSigned(CertificateRevocationList theCertificateRevocationList_) {
            super();
            owner = theCertificateRevocationList_;
            mSignature = new AlgorithmIdentifier("signature");
            addComponent(mSignature);
            mIssuer = new Name("issuer");
            addComponent(mIssuer);
            mLastUpdate = new UTCTime("lastUpdate");
            addComponent(mLastUpdate);
            mNextUpdate = new UTCTime("nextUpdate");
            addComponent(mNextUpdate);
            // Entries are typed as CRLEntry, and the whole list is the only field of this sequence
            // marked optional; nextUpdate is not optional here.
            mRevokedCertificates = new SequenceOf("revokedCertificates");
            mRevokedCertificates.setComponentClass(CRLEntry.class);
            mRevokedCertificates.setOptional(true);
            addComponent(mRevokedCertificates);
        }

        public ToBeSigned(CertificateRevocationList theCertificateRevocationList_,String id_) {
            this(theCertificateRevocationList_);
            setIdentifier(id_);
        }

        public AlgorithmIdentifier getSignature() {
            return mSignature;
        }

        public Name getIssuer() {
            return mIssuer;
        }

        public UTCTime getLastUpdate() {
            return mLastUpdate;
        }

        public UTCTime getNextUpdate() {
            return mNextUpdate;
        }

        public SequenceOf getRevokedCertificates() {
            return mRevokedCertificates;
        }
    }
}
