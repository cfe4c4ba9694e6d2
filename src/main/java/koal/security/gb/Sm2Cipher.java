/*
 * Each call builds a new SM2Engine, so an instance holds no state between calls. A key of another
 * type is first rebuilt as a Koal key from its encoded form. The curve is then turned into bcprov
 * domain parameters through the package-level helpers of Sm2DSASigner. Encryption hands the engine
 * output to Sm2CipherResult.decode, and decryption calls encode to rejoin the parts before the
 * engine checks them.
 */
package koal.security.gb;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;

import koal.security.ec.KoalEcPrivateKey;
import koal.security.ec.KoalEcPublicKey;

/**
 * SM2公钥加密与私钥解密(GM/T 0003, KDF与C3用SM3). 运算交由bcprov的SM2Engine(C1C3C2),
 * 结果拆入Sm2CipherResult.
 */
public class Sm2Cipher {

    public Sm2CipherResult encrypt(PublicKey pub, byte[] data) throws Exception {
        KoalEcPublicKey koalPub = pub instanceof KoalEcPublicKey ? (KoalEcPublicKey) pub
                : KoalEcPublicKey.createInstance(pub.getEncoded());
        ECDomainParameters domain = Sm2DSASigner.toDomain(koalPub.getParams());
        org.bouncycastle.crypto.engines.SM2Engine engine = new org.bouncycastle.crypto.engines.SM2Engine(
                org.bouncycastle.crypto.engines.SM2Engine.Mode.C1C3C2);
        // A new SecureRandom supplies the per-message random point C1, so encrypting the same data
        // twice gives different results.
        engine.init(true, new ParametersWithRandom(
                new ECPublicKeyParameters(Sm2DSASigner.toPoint(domain, koalPub.getW()), domain), new SecureRandom()));
        byte[] out = engine.processBlock(data, 0, data.length);
        // The split uses the curve's field byte length to find where C1 ends, which is why the JDK
        // curve of the key is passed along.
        return Sm2CipherResult.decode(koalPub.getParams().getCurve(), out);
    }

    public byte[] decrypt(PrivateKey prv, Sm2CipherResult result) throws Exception {
        KoalEcPrivateKey koalPrv = prv instanceof KoalEcPrivateKey ? (KoalEcPrivateKey) prv
                : KoalEcPrivateKey.createInstance(prv.getEncoded());
        ECDomainParameters domain = Sm2DSASigner.toDomain(koalPrv.getParams());
        org.bouncycastle.crypto.engines.SM2Engine engine = new org.bouncycastle.crypto.engines.SM2Engine(
                org.bouncycastle.crypto.engines.SM2Engine.Mode.C1C3C2);
        // Decryption needs no randomness, so the private scalar goes in without
        // ParametersWithRandom.
        engine.init(false, new ECPrivateKeyParameters(koalPrv.getS(), domain));
        // The parts must be rejoined as C1 || C3 || C2 to match the engine's mode. If C3 does not
        // match the hash the engine recomputes, processBlock throws instead of returning data.
        byte[] in = result.encode();
        return engine.processBlock(in, 0, in.length);
    }
}
