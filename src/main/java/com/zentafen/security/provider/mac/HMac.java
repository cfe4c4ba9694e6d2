package com.zentafen.security.provider.mac;

import com.zentafen.security.provider.pbe.PBEKeyConvertor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;
import javax.crypto.spec.PBEParameterSpec;

/**
 * HMAC over a JCA MessageDigest. The inner hash covers (key XOR 0x36 pad) followed by the data.
 * The outer hash covers (key XOR 0x5C pad) followed by the inner hash. The pad length is fixed at
 * 64 bytes.
 */
public class HMac extends MacSpi {

    /**
     * The default digest algorithm used if one is not supplied
     */
    private final static String DEFAULT_DIGEST_ALGORITHM = "SHA";

    /**
     * The JCA MessageDigest that actually does all the work 
     */
    private MessageDigest mDigest;

    /**
     * The outer pad
     */
    private byte[] mOuterPad;

    /**
     * The inner pad, fed again on each reset
     */
    private byte[] mInnerPad;

    /**
     * The size of the block of data over which the MAC is computed. This value
     * is fixed at 64 bytes for this implementation 
     */
    private final static int BLOCKSIZE = 64;

    /**
     * The inner constant
     */
    private final static byte IPAD = 0x36;

    /**
     * The outer constant
     */
    private final static byte OPAD = 0x5C;

    /** The PBEKeyConvertor used in the Password Based HMac implemenation */
    private PBEKeyConvertor mKeyConvertor = null;

    /**
     * Constructor - Used for the Password Based HMacs
     */
    public HMac(String digestAlgorithm, PBEKeyConvertor keyConvertor) {
        this(digestAlgorithm);
        mKeyConvertor = keyConvertor;
    }

    /**
     * Constructor
     * @param digestAlgorithm The name of the digest algorithm
     */
    public HMac(String digestAlgorithm) {               
        try {                                    
            mDigest = MessageDigest.getInstance(digestAlgorithm);
        } catch(NoSuchAlgorithmException nsae) { 
            // An unknown digest name fails construction with an InternalError rather than a
            // checked exception.
            throw new InternalError("No Digest Algorithm: "+digestAlgorithm);
        }                                        
    }         

    /**
     * Constructor
     */
    public HMac() {
        try {
            mDigest = MessageDigest.getInstance(DEFAULT_DIGEST_ALGORITHM);
        } catch(NoSuchAlgorithmException nsae) { 
            throw new InternalError("No Digest Algorithm: "+DEFAULT_DIGEST_ALGORITHM);
        } 
    }                       

    /**
     * Return the size of the MAC produced by this HMac implemenation
     * @return The MAC length
     */
    public int engineGetMacLength() {
        return mDigest.getDigestLength();
    } 

    /**
     * Reset the HMac object
     */
    public void engineReset() {
        mDigest.reset();
        if (mInnerPad != null) {
            mDigest.update(mInnerPad);
        }
    }   

    /**
     * Initialise the HMac with the given key and parameters
     */
    public void engineInit(Key key, AlgorithmParameterSpec params)
        throws InvalidAlgorithmParameterException 
        {                                        
            byte[] keyBytes = key.getEncoded();

            // If a keyConvertor is present then HMac is being used for 
            // Password Based Encryption i.e. the keyConvertor will
            // transform the password bytes into a generalised key 
            // and the keyconvertor
            // will not accept anything other than a PBEParameterSpec
            if (mKeyConvertor != null) {
                if(!(params instanceof PBEParameterSpec)) {
                    // An unchecked exception is thrown here, not the declared
                    // InvalidAlgorithmParameterException.
                    throw new IllegalArgumentException("PBE MACs must be initialized with a PBEParameterSpec");
                }
                keyBytes = mKeyConvertor.getMACBytes(key, 
                        (PBEParameterSpec)params);
            } else if (params != null) {
                // Plain HMAC takes no parameters; null is the only accepted value.
                throw new InvalidParameterException("HMAC does not accept "+
                            "an AlgorithmParameterSpec");
            }

            mDigest.reset();
            mOuterPad = new byte[BLOCKSIZE];
            byte[] innerPad = new byte[BLOCKSIZE];

            // Make sure the key length is no more than the blocksize, If it is
            // then digest it and use the form the keyDigest as the key instead
            if (keyBytes.length > BLOCKSIZE) {
                // Long keys are replaced by their digest; for example, a 100-byte key becomes 20
                // bytes with SHA-1. digest() leaves the engine reset for the inner pad.
                keyBytes = mDigest.digest(keyBytes);
            }

            // Construct the inner and outer pads
            System.arraycopy(keyBytes, 0, innerPad, 0, keyBytes.length);
            // Shorter keys are zero-padded because the new arrays start zeroed, so after the XOR
            // the trailing bytes equal IPAD or OPAD.
            System.arraycopy(keyBytes, 0, mOuterPad, 0, keyBytes.length);
            for (int i = 0; i < BLOCKSIZE; i++) {
                innerPad[i] ^= IPAD;
                mOuterPad[i] ^= OPAD;
            }
            // The inner pad is fed now so later updates append the message to it.
            mInnerPad = innerPad;
            mDigest.update(innerPad);
        }

    /**
     * Update the HMac with the specified byte
     * @param input The input byte
     */
    public void engineUpdate(byte input) {
        mDigest.update(input);
    }

    /**
     * Update the HMac with an array of bytes
     * @param input An array of bytes
     * @param offset The offset in the array of bytes
     * @param length The length of the data array
     */
    public void engineUpdate(byte[] input, int offset, int length) {
        mDigest.update(input, offset, length);
    }

    /**
     * Compute the MAC for the data input so far and return the result
     * @return The MAC
     */
    public byte[] engineDoFinal() {
        byte[] innerHash = mDigest.digest();
        mDigest.update(mOuterPad);
        // digest() above has reset the engine, so this hash covers the outer pad followed by the
        // inner hash.
        return mDigest.digest(innerHash);
    }
}
