package com.zentafen.security.provider.kmc;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;
import java.util.Arrays;

/**
 * Handle to a private key held by the KMC service. No key material is exported, so getEncoded and
 * getPrivateExponent return null and the format is "NONE".
 */
public class KMCPrivateKey implements RSAPrivateKey {
    /**
     * The keySize 128
     */
    private final int KEYSIZE = 128;

    /**
     * The modulus
     */
    private BigInteger m_modulus;

    /**
     * The kmc key id
     */
    private byte[] m_keyId;

    /**
     * Constructor.
     * @param modulus the modulus
     * @param keyId the kmc key id
     */
    public KMCPrivateKey(BigInteger modulus, byte[] keyId) {
        m_modulus = modulus;
        m_keyId = keyId;
    }

    /**
     * Constructor.
     * @param keyId the kmc key id
     */
    public KMCPrivateKey(byte[] keyId) {
        // Leaves the modulus null.
        m_keyId = keyId;
    }

    /**
     * Constructor.
     */
    public KMCPrivateKey() {

    }

    /**
     * Get the encryption algorithm.
     * @return The encryption algorithm.
     */
    public String getAlgorithm() {
        return "RSA";
    }

    /**
     * Get the key encoding.
     * @return null
     */
    public byte[] getEncoded() {
        return null;
    }

    /**
     * Get the key format.
     * @return The key format "none" for kmc keys
     */
    public String getFormat() {
        return "NONE";
    }

    /**
     * In KMCCryto, the private key is kept inside the HSM so we cant
     * return it.
     */
    public BigInteger getPrivateExponent() {
        return null;
    }

    /**
     * Get the key modulus.
     * @return the modulus, or null if the key was built without one
     */
    public BigInteger getModulus() {
        return m_modulus;
    }

    /**
     * equals the modulus and keyid of two objects
     * @return true if both the modulus and the key id match
     */
    public boolean equals(Object o) {
        if (o instanceof KMCPrivateKey) {
            KMCPrivateKey privateKey = (KMCPrivateKey) o;
            // Two null moduli, like two null ids, compare equal.
            BigInteger modulus = this.getModulus();
            boolean sameModulus = (modulus == null)
                ? privateKey.getModulus() == null
                : modulus.equals(privateKey.getModulus());
            if (sameModulus
                && Arrays.equals(this.getKeyId(), privateKey.getKeyId())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Hash of the key id, so that equal keys hash alike
     */
    public int hashCode() {
        return Arrays.hashCode(getKeyId());
    }

    public byte[] getKeyId() {
        return m_keyId;
    }

    public int getKeySize() {
        return KEYSIZE;
    }
}
