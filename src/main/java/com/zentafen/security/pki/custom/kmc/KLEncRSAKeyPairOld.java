/*
 * Holds an RSA key pair as an ASN.1 SEQUENCE of a public key and a CRMF-style encrypted private
 * key, and converts it into a KLEncRSAKeyPair. Conversion copies the public key as is and, when a
 * private key is present, re-wraps its symmetric algorithm, IV, encrypted session key and
 * ciphertext into a SignedAndEnvelopedData addressed to a fixed recipient. Getters return the live
 * components, so a caller decodes or fills this object first and converts afterwards.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cms.IV;
import com.zentafen.security.pki.crmf.EncryptedValue;
import com.zentafen.security.pki.pkcs7.ContentEncryptionAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.DigestAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.Name;
import com.zentafen.security.pki.x509.RSAPublicKey;

import java.math.BigInteger;

public class KLEncRSAKeyPairOld extends Sequence {
    private RSAPublicKey m_publicKey = new RSAPublicKey("RSAPublicKey");
    private EncryptedValue m_encPrivateKey;

    public KLEncRSAKeyPairOld() {
        this.addComponent(this.m_publicKey);
        this.m_encPrivateKey = new EncryptedValue("KLEncryptedValue");
        this.addComponent(this.m_encPrivateKey);
    }

    /**
     * Same layout as the no-argument constructor, with a caller-chosen identifier set afterwards.
     */
    public KLEncRSAKeyPairOld(String identifier) {
        this();
        this.setIdentifier(identifier);
    }

    public EncryptedValue getEncPrivateKey() {
        return this.m_encPrivateKey;
    }

    public RSAPublicKey getPublicKey() {
        return this.m_publicKey;
    }

    /**
     * The content octets are the component encodings joined in the order they were added: the
     * public key first, then the encrypted private key.
     */
    protected byte[] makeContentsOctets() throws EncodeException {
        return this.catentateComponentEncodings(this.encodeComponents());
    }

    public KLEncRSAKeyPair toNewKLEncRSAKeyPair() {
        KLEncRSAKeyPair erk = new KLEncRSAKeyPair("CertifiedKeyPair");
        erk.getPublicKey().copy(this.m_publicKey);
        // A private key still at its default value is skipped, leaving the new pair's private-key
        // field as its constructor made it.
        if (!this.getEncPrivateKey().isDefaultValue()) {
            EncryptedValue privateKey = this.getEncPrivateKey();
            // The digest is always SHA-1; the IV is the one symmAlg carries, and without one the
            // content-encryption parameters come out as ASN.1 NULL.
            SignedAndEnvelopedData sed = makeSignedAndEnvelopedData(privateKey.getSymmAlg().getAlgorithm(), privateKey.getKeyAlg().getAlgorithm(), com.zentafen.security.pki.pkcs1.Identifiers.id_SHA1, privateKey.getSymmAlgIV(), (byte[]) privateKey.getEncSymmKey().getValue(), (byte[]) privateKey.getEncValue().getValue());
            erk.getEncPrivateKey().copy(sed);
        }
        return erk;
    }

    /**
     * Builds the envelope with a fixed recipient, issuer CN=CA and serial number 1, whatever pair
     * is converted. asymIdentifier becomes the key-encryption algorithm paired with
     * encryptedSessionKey, and symIdentifier the content-encryption algorithm paired with
     * encryptedPrivateKey.
     */
    private static SignedAndEnvelopedData makeSignedAndEnvelopedData(ObjectIdentifier symIdentifier, ObjectIdentifier asymIdentifier, ObjectIdentifier digestIdentifier, byte[] ivdata, byte[] encryptedSessionKey, byte[] encryptedPrivateKey) {
        SignedAndEnvelopedData sed = new SignedAndEnvelopedData();
        Name recipientIssuer = new Name();
        recipientIssuer.addRDNs("CN=CA");
        CertificateSerialNumber recipientSerialNumber = new CertificateSerialNumber();
        recipientSerialNumber.setValue(BigInteger.valueOf(1L));
        ContentEncryptionAlgorithmIdentifier contentEncryptionAlgorithmIdentifier = new ContentEncryptionAlgorithmIdentifier();
        contentEncryptionAlgorithmIdentifier.getAlgorithm().setValue(symIdentifier);
        if (ivdata == null) {
            contentEncryptionAlgorithmIdentifier.getParameters().setActual(new Null("Null"));
        } else {
            IV iv = new IV("iv");
            iv.setValue(ivdata);
            contentEncryptionAlgorithmIdentifier.getParameters().setActual(iv);
        }
        // The digest and key-encryption algorithm identifiers both carry an explicit ASN.1 NULL as
        // their parameters.
        DigestAlgorithmIdentifier digestAlgorithmIdentifier = new DigestAlgorithmIdentifier();
        digestAlgorithmIdentifier.getAlgorithm().setValue(digestIdentifier);
        digestAlgorithmIdentifier.getParameters().setActual(new Null());
        AlgorithmIdentifier keyEncryptionAlgorithmIdentifier = new AlgorithmIdentifier();
        keyEncryptionAlgorithmIdentifier.getAlgorithm().setValue(asymIdentifier);
        keyEncryptionAlgorithmIdentifier.getParameters().setActual(new Null());
        // The inner content type is marked as enveloped data.
        ObjectIdentifier contentEncryptionTypeIdentifier = com.zentafen.security.pki.cms.Identifiers.id_envelopedData;
        sed.setEncPrvKeyValue(recipientIssuer, recipientSerialNumber, keyEncryptionAlgorithmIdentifier, encryptedSessionKey, digestAlgorithmIdentifier, contentEncryptionAlgorithmIdentifier, encryptedPrivateKey, contentEncryptionTypeIdentifier);
        return sed;
    }
}
