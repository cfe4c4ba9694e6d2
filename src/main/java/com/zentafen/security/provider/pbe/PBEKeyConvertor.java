package com.zentafen.security.provider.pbe;

import java.security.Key;

import javax.crypto.interfaces.PBEKey;
import javax.crypto.spec.PBEParameterSpec;

import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.generators.PKCS12ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Turns a password key into the key of a password based MAC: the PKCS#12 key derivation
 * (RFC 7292 appendix B, ID 3 = MAC key) with SHA-1, done by BouncyCastle.
 */
public class PBEKeyConvertor {

    /** MAC key length in bits, the SHA-1 output length */
    private final static int MAC_KEY_BITS = 160;

    public PBEKeyConvertor() {
    }

    /**
     * @param key the password: a PBEKey, or a key whose encoding is the password text
     * @param params the salt and iteration count
     * @return the 20-byte MAC key
     */
    public byte[] getMACBytes(Key key, PBEParameterSpec params) {
        char[] password;
        if (key instanceof PBEKey) {
            password = ((PBEKey) key).getPassword();
        } else {
            byte[] encoded = key.getEncoded();
            password = new char[encoded.length];
            for (int i = 0; i < encoded.length; i++) {
                password[i] = (char) (encoded[i] & 0xff);
            }
        }
        PKCS12ParametersGenerator generator = new PKCS12ParametersGenerator(new SHA1Digest());
        generator.init(PBEParametersGenerator.PKCS12PasswordToBytes(password),
                params.getSalt(), params.getIterationCount());
        return ((KeyParameter) generator.generateDerivedMacParameters(MAC_KEY_BITS)).getKey();
    }
}
