package com.zentafen.security.provider.kmc;

import com.zentafen.common.bridge.kmc.KMCException;
import com.zentafen.common.bridge.kmc.KMCServiceFactory;
import com.zentafen.common.bridge.kmc.KeyPairService;
import com.zentafen.security.ErrorCode;
import com.zentafen.security.pki.x509.RSAPublicKey;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;

/**
 * Key pair generator whose private key stays in the KMC service. The returned private key holds
 * only the modulus and the service key id.
 */
public class KMCKeyPairGenerator extends KeyPairGeneratorSpi {

    /**
     * Default type of key pair to generate is RSA
     */
    private static final String DEFAULT_TYPE = "RSA";

    /**
     * Default security token 
     */
    private static final String DEFAULT_SUB_TOKEN = "KPSDK";

    /**
     * The security token
     */
    private String m_token;

    /**
     * The key size
     */
    private int m_keySize;

    /** The source of randomness passed to initialize */
    private SecureRandom m_secureRandom;

    /**
     * Construct a kmc keypair generator objet
     */
    public KMCKeyPairGenerator(String token) {
        m_token = token;
    }

    /**
     * Construct a kmc keypair generator objet
     */
    public KMCKeyPairGenerator() {
        // Without a token argument, generation uses DEFAULT_SUB_TOKEN.
        m_token = DEFAULT_SUB_TOKEN;
    }

    /**
     * Generate a key pair
     * @return a new KeyPair
     */
    public KeyPair generateKeyPair() {
        try {
            //get kmcCrypto bridge
            KeyPairService service = KMCServiceFactory.getKeyPairService();
            // m_keySize is 0 unless initialize ran first. The public key info and the key id are
            // read from this same service object after generation.
            service.generayeKeyPair(m_token, m_keySize);
            SubjectPublicKeyInfo spk = service.getPublicKeyInfo();
            //form the publicKey
            RSAPublicKey rsaPubKey = new RSAPublicKey();
            rsaPubKey.decode((byte[]) spk.getPublicKeyValue());
            // Modulus and exponent come from the DER RSAPublicKey inside the returned
            // SubjectPublicKeyInfo. The private key reuses the same modulus.
            KMCPublicKey pubKey = new KMCPublicKey((BigInteger) rsaPubKey.getModulus().getValue(), 
               (BigInteger) rsaPubKey.getPublicExponent().getValue());
            //form the Prvkey
            KMCPrivateKey prvKey = new KMCPrivateKey((BigInteger) rsaPubKey.getModulus().getValue(), 
                service.getKeyId());
            //generate KeyPair
            return new KeyPair(pubKey, prvKey);
        } catch (KMCException ke) {
            // A KMCException keeps its own error code in the rethrown exception.
            throw new KmcJceInterfaceException("\u751f\u6210\u5bc6\u94a5\u5bf9\u5931\u8d25", ke, ke.getErrorCode());
        } catch (Exception ex) {
            // Any other failure, including a failed cast above, is reported with code -40000.
            throw new KmcJceInterfaceException("\u751f\u6210\u5bc6\u94a5\u5bf9\u5931\u8d25", ex, ErrorCode.KE_CA_KMCUnKnowError);
        }
    }

    /**
     * Initializes the key pair generator for a
     * certain keysize with the given source of randomness (and
     * a default parameter set).
     *
     * @param keysize the size of the key
     * @param random the source of randomness for the key
     *               generation.
     */
    public void initialize(int keysize, SecureRandom random) {
        m_keySize = keysize;
        m_secureRandom = random;
    }
}
