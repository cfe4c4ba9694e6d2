/*
 * Models the PKCS #7 SignedAndEnvelopedData sequence. Certificates and CRLs each have a SET OF and
 * a SEQUENCE OF alternative, distinguished by context tags. setEncPrvKeyValue fills in a version,
 * one recipient, a digest algorithm, the encrypted content and one signer info from caller values.
 * isDefaultValue replaces the base check so that signer infos and digest algorithms count as
 * default when they are empty or contain only default elements.
 */
package com.zentafen.security.pki.pkcs7;

import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.asn1.SequenceOf;
import com.zentafen.security.pki.pem2.CertificateRevocationList;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.Certificate;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.Name;

import java.math.BigInteger;

public class SignedAndEnvelopedData
    extends Sequence
{ 	
    private Version mVersion            = new Version("version");
    private RecipientInfos mRecipientInfos;
    private DigestAlgorithmIdentifiers digestAlgorithms;
    private EncryptedContentInfo encryptedContentInfo;
    private ExtendedCertificatesAndCertificates certSet;
    private SequenceOf certSequence;
    private CertificateRevocationLists crlSet;
    private SequenceOf crlSequence;
    private SignerInfos mSignerInfos;

    /**
     * Creates a new SignedAndEnvelopedData object.
     */
    public SignedAndEnvelopedData()
    {
        addComponent(mVersion);
        mRecipientInfos = new RecipientInfos();
        addComponent(mRecipientInfos);
        digestAlgorithms = new DigestAlgorithmIdentifiers();
        addComponent(digestAlgorithms);
        encryptedContentInfo = new EncryptedContentInfo();
        addComponent(encryptedContentInfo);
        // Certificates as a SET OF use implicit tag 0 and as a SEQUENCE OF use tag 2; CRLs use 1
        // and 3. Keeping the four tags distinct is what tells the alternatives apart.
        certSet = new ExtendedCertificatesAndCertificates("certSet");
        certSet.setTag(AsnObject.CONTEXT, 0, AsnObject.IMPLICIT, true);
        addComponent(certSet);
        certSequence = new SequenceOf("certSequence");
        certSequence.setComponentClass(Certificate.class);
        certSequence.setTag(AsnObject.CONTEXT, 2, AsnObject.IMPLICIT, true);
        addComponent(certSequence);
        crlSet = new CertificateRevocationLists("crlSet");
        crlSet.setTag(AsnObject.CONTEXT, 1, AsnObject.IMPLICIT, true);
        addComponent(crlSet);
        crlSequence = new SequenceOf("crlSequence");
        crlSequence.setComponentClass(CertificateRevocationList.class);
        crlSequence.setTag(AsnObject.CONTEXT, 3, AsnObject.IMPLICIT, true);
        addComponent(crlSequence);
        mSignerInfos = new SignerInfos();
        addComponent(mSignerInfos);
    }

    /**
     * Fills in one recipient, the encrypted content and one signer info.
     */
    public void setEncPrvKeyValue(
    			Name recipientIssuer,
    			CertificateSerialNumber recipientSerialNumber,
    			AlgorithmIdentifier keyEncryptionAlgorithmIdentifier,
    			byte [] encryptedKey,
    			DigestAlgorithmIdentifier digestAlgorithmIdentifier,
    			ContentEncryptionAlgorithmIdentifier contentEncryptionAlgorithmIdentifier,
    			byte [] encryptedContent,
    			ObjectIdentifier contentEncryptionTypeIdentifier)
    {
        // Sets version 1, recipient version 0 and signer version 1. The recipient and the signer
        // both use the same issuer and serial number. Each call appends another recipient and
        // another signer info, so repeated calls add entries rather than replacing them.
        mVersion.setValue(BigInteger.valueOf(1));
        RecipientInfo ri = new RecipientInfo();
        ri.getVersion().setValue(BigInteger.valueOf(0));
        ri.getIssuerAndSerialNumber().getIssuer().copy(recipientIssuer);
        ri.getIssuerAndSerialNumber().getSerialNumber().copy(recipientSerialNumber);
        ri.getKeyEncryptionAlgorithmIdentifier().copy(keyEncryptionAlgorithmIdentifier);
        ri.getEncryptedKey().setValue(encryptedKey);
        // The recipient goes into the set alternative, and that alternative is then selected so
        // the choice encodes as a SET OF.
        mRecipientInfos.getSetofRecipientInfos().addComponent(ri);
        mRecipientInfos.setActual(mRecipientInfos.getSetofRecipientInfos());
        
        // A digest algorithm whose OID is already present is skipped, so calling twice with SHA-1
        // leaves one entry.
        digestAlgorithms.addUnique(digestAlgorithmIdentifier);
        
        encryptedContentInfo.getContentType().setValue(contentEncryptionTypeIdentifier);
        encryptedContentInfo.getContentEncryptionAlgorithm().copy(contentEncryptionAlgorithmIdentifier);
        encryptedContentInfo.getEncryptedContent().setValue(encryptedContent);
                
        // The signer copies the digest algorithm OID with NULL parameters and uses rsaEncryption,
        // also with NULL parameters, as the digest encryption algorithm.
        SignerInfo si = new SignerInfo();
        si.getVersion().setValue(BigInteger.valueOf(1));
        si.getIssuerAndSerialNumber().getIssuer().copy(recipientIssuer);
        si.getIssuerAndSerialNumber().getSerialNumber().copy(recipientSerialNumber);
        si.getDigestAlgorithm().getAlgorithm().copy(digestAlgorithmIdentifier.getAlgorithm());
        si.getDigestAlgorithm().getParameters().setActual(new Null());
        si.getDigestEncryptionAlgorithm().getAlgorithm().copy(com.zentafen.security.pki.pkcs1.Identifiers.rsaEncryption);
        si.getDigestEncryptionAlgorithm().getParameters().setActual(new Null());
        /*将证书号，发证机构等若干信息进行签名：应该再写一个类，打包如上信息*/
        si.getEncryptedDigest().setValue("test".getBytes());
        // mSignerInfos never has an authenticated type mapper set in this class, so the added
        // signer info is handed null.
        mSignerInfos.addComponent(si);
    }
    public Version getVersion()
    {
        return mVersion;
    }

    public RecipientInfos getRecipientInfos()
    {
        return mRecipientInfos;
    }



	public DigestAlgorithmIdentifiers getDigestAlgorithms() {
		return digestAlgorithms;
	}



	public EncryptedContentInfo getEncryptedContentInfo() {
		return encryptedContentInfo;
	}


	public ExtendedCertificatesAndCertificates getCertSet() {
		return certSet;
	}


	public CertificateRevocationLists getCrlSet() {
		return crlSet;
	}


	public SignerInfos getSignerInfos() {
		return mSignerInfos;
	}


	public SequenceOf getCertSequence() {
		return certSequence;
	}


	public SequenceOf getCrlSequence() {
		return crlSequence;
	}
	
    /**
     * Checks every component; the signer infos are checked one by one and the digest algorithms
     * by being empty.
     */
    public boolean isDefaultValue()
    {
        // SignerInfos.isDefaultValue always returns false, so its elements are checked one by one
        // instead. Otherwise any instance containing signer infos could never count as default.
        // DigestAlgorithmIdentifiers.isDefaultValue always returns false too, so an empty set
        // counts as default here.
        if (!hasComponents()) {
            // An instance with no components counts as default.
            return(true);
        }
        // One component that is not default is enough to return false. Signer infos and digest
        // algorithms use the special rules above instead of their own isDefaultValue.
        for (int i = 0; i < this.getComponentCount(); i++) {
            AsnObject actual = getComponent(i);
            if (actual instanceof SignerInfos) {
                if (!isSignerInfosDefaultValue((SignerInfos) actual)) {
                    return false;
                }
            } else if (actual instanceof DigestAlgorithmIdentifiers) {
                if (((DigestAlgorithmIdentifiers) actual).hasComponents()) {
                    return false;
                }
            } else if (!actual.isDefaultValue()) {
                return false;
            }
        }
        return true;
    }
    private boolean isSignerInfosDefaultValue(SignerInfos signerInfos) {
        // An empty set counts as default. Otherwise the set is default only if every SignerInfo in
        // it reports itself as default.
        if (!signerInfos.hasComponents()) {
            return(true);
        }
        for (int n = 0; n < signerInfos.getComponentCount(); n++) {
            final SignerInfo signerInfo = (SignerInfo) signerInfos.getComponent(n);
            if (!signerInfo.isDefaultValue()) {
                return false;
            }
        }
        return true;
    }
}
