package com.zentafen.security.provider.mac;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Random HMAC key generator. Subclasses supply the default key size in bits.
 */
public abstract class HmacKeyGenerator extends KeyGeneratorSpi {
    /**
     * The actual key length (in bits) that will be gnerated
     */
    private int mKeySize;

    /** The JCA SecureRandom used to generate key bytes */
    private SecureRandom mRandom;

    /**
     * The minimum key size allowed
     */
    private int mMinimumKeySize;

    /**
     * The name of the Hmac that this KeyGenerator is generating a key for
     */
    private String mAlgorithmName;

    public HmacKeyGenerator(int keySize, String algorithmName) {
        mKeySize = keySize;
        // The constructor size is also the floor, so keys can only be made longer than the
        // default.
        mMinimumKeySize = keySize;
        mAlgorithmName = algorithmName;
        mRandom = new SecureRandom();
    }

    /**
     * Generate a key for use in HMac
     * @return A new SecretKey of the appropriate algorithm type
     */
    public SecretKey engineGenerateKey() {
        // Bits are truncated to whole bytes; for example, 100 bits gives 12 bytes (96 bits).
        byte[] keyBytes = new byte[mKeySize/8];
        mRandom.nextBytes(keyBytes);
        return new SecretKeySpec(keyBytes, mAlgorithmName);
    }

    /**
     * Engine Initialise the key generator with a given random source and an
     * AlgorithmParameterSpec
     * @param params The AlgorithmParameterSpec; must be null, as HMac keys
     * accept no parameters
     * @param random The source of randomness for the key 
     */
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException 
        {
            // Any non-null spec is refused; only the random source changes.
            if(params != null) {
                throw new InvalidAlgorithmParameterException(mAlgorithmName+
                            " does not accept an AlgorithmParameterSpec" );
            }
            mRandom = random;
        }

    /**
     * Set the key size and a source of randomness for key generation
     * @param keySize      the size of the key for this KeyGenerator.
     * @param random The source of randomness for the key generation
     */
    protected void engineInit(int keySize, SecureRandom random)
        throws InvalidParameterException 
        {
            // The random source is replaced even when the size check below throws.
            mRandom = random;
            if (keySize < mMinimumKeySize) {
                throw new InvalidParameterException(mAlgorithmName+
                            " keys must be at least "+mMinimumKeySize+
                            " bits in length.");
            }
            mKeySize = keySize;
        }

    /**
     * Set the source of randomness for key generation.
     * @param random The source of randomness for the key generation
     */
    protected void engineInit(SecureRandom random) {
        mRandom = random;
    }
}
