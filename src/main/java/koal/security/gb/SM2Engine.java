/*
 * Performs SM2 operations through the IEngine interface: key pair generation on the curve found by
 * Identifiers.id_cn_gmj_algo_sm2, signing and verifying with SM3 and a fixed user ID, public-key
 * encryption and private-key decryption. Signing goes to Sm2DSASigner, encryption to Sm2Cipher,
 * and the ciphertext format to Sm2CipherResult. The engine keeps no instance state; each call
 * builds its own helpers.
 */
package koal.security.gb;

import com.zentafen.security.ErrorCode;
import com.zentafen.security.KoalSecurityException;
import com.zentafen.security.asn1.ObjectIdentifier;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

import koal.security.ec.CurvesUsed;
import koal.security.ec.IEngine;
import koal.security.ec.KoalEcPrivateKey;
import koal.security.ec.KoalEcPublicKey;
import koal.security.ec.math.ECConstants;
import koal.security.gb.math.Sm2FpMultiplier;

public class SM2Engine implements IEngine, ECConstants {

    /**
     * User ID fed into both sign and verify; signatures only verify when both sides use these same
     * 16 bytes.
     */
    public static final byte[] SM3_DEF_UID = "1234567812345678".getBytes();

    @Override
    public KeyPair genKeyPair() throws Exception {
        return this.genKeyPair(256);
    }

    @Override
    public KeyPair genKeyPair(int length) throws Exception {
        // Only 256 is accepted; any other length, including the 0 or negative case, throws
        // KoalSecurityException with UNSUPPORTED_KEY_TYPE.
        if (256 == length) {
            ObjectIdentifier oid = Identifiers.id_cn_gmj_algo_sm2;
            ECParameterSpec params = CurvesUsed.getCurveParamSpecByOid(oid);
            BigInteger n = params.getOrder();
            int nBitLength = n.bitLength();
            SecureRandom random = new SecureRandom();
            BigInteger d;
            // Rejection sampling: draws n's bit length of random bits and retries until 1 ≤ d < n,
            // so zero and values at or above the order are never used as a private key.
            do {
                d = new BigInteger(nBitLength, random);
            } while (d.equals(ZERO) || (d.compareTo(n) >= 0));

            Sm2FpMultiplier fm = new Sm2FpMultiplier();
            // Public point Q = d·G on the same parameters, so the pair matches by construction.
            ECPoint Q = fm.multiply(params.getGenerator(), d, params);

            ECPrivateKeySpec prvKeySpec = new ECPrivateKeySpec(d, params);
            ECPublicKeySpec pubKeySpec = new ECPublicKeySpec(Q, params);

            KoalEcPrivateKey prvKey = new KoalEcPrivateKey(prvKeySpec, oid);
            KoalEcPublicKey pubKey = new KoalEcPublicKey(pubKeySpec, oid);

            return new KeyPair(pubKey, prvKey);
        } else {
            throw new KoalSecurityException("not support size" + length, ErrorCode.UNSUPPORTED_KEY_TYPE);
        }
    }

    @Override
    public byte[] sign(PrivateKey prikey, byte[] data) throws Exception {
        // A KoalEcPrivateKey is used as is; any other key is rebuilt from its encoding, and a null
        // key or unparsable encoding ends in the wrapped Exception below.
        KoalEcPrivateKey koalPrvKey = null;
        if (prikey instanceof KoalEcPrivateKey) {
            koalPrvKey = (KoalEcPrivateKey) prikey;
        } else {
            try {
                koalPrvKey = KoalEcPrivateKey.createInstance(prikey.getEncoded());
            } catch (Exception e1) {
                e1.printStackTrace();
                throw new Exception("传入的不是SM2私钥，无法进行SM2的签名运算", e1);
            }
        }

        ECParameterSpec params = koalPrvKey.getParams();
        BigInteger d = koalPrvKey.getS();

        // sm2SignWithSm3 needs the public key too, so it is recomputed as d·G from the private
        // key's own parameters and tagged with the SM2 identifier.
        Sm2FpMultiplier fm = new Sm2FpMultiplier();
        ECPoint Q = fm.multiply(params.getGenerator(), d, params);

        ECPublicKeySpec pubKeySpec = new ECPublicKeySpec(Q, params);
        KoalEcPublicKey pubKey = new KoalEcPublicKey(pubKeySpec, Identifiers.id_cn_gmj_algo_sm2);
        Sm2DSASigner signer = new Sm2DSASigner();

        return signer.sm2SignWithSm3(koalPrvKey, pubKey, data, SM3_DEF_UID);
    }

    @Override
    public boolean verify(PublicKey pubKey, byte[] data, byte[] sigBytes)
            throws Exception {
        Sm2DSASigner signer = new Sm2DSASigner();
        // No key conversion here; the signer gets the caller's PublicKey, data and the same fixed
        // user ID used in sign.
        return signer.sm2VerifyWithSm3(pubKey, data, SM3_DEF_UID, sigBytes);
    }

    @Override
    public byte[] pubEnc(PublicKey pubKey, byte[] data) throws Exception {
        Sm2Cipher cipher = new Sm2Cipher();
        Sm2CipherResult sr = cipher.encrypt(pubKey, data);
        // The cipher result is serialized here, and priDec parses this form back with
        // Sm2CipherResult.decode.
        return sr.encode();
    }

    @Override
    public byte[] priDec(PrivateKey prvKey, byte[] data) throws Exception {
        // Decoding needs a curve; it is always taken from the SM2 identifier, not from the private
        // key passed in.
        ECParameterSpec spec = CurvesUsed.getCurveParamSpecByOid(Identifiers.id_cn_gmj_algo_sm2);
        Sm2CipherResult sr = Sm2CipherResult.decode(spec.getCurve(), data);
        Sm2Cipher cipher = new Sm2Cipher();
        return cipher.decrypt(prvKey, sr);
    }

}
