package koal.security.gb;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.DSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.math.ec.ECCurve;

import koal.security.ec.KoalEcPrivateKey;
import koal.security.ec.KoalEcPublicKey;
import koal.security.ec.asn1.ECDSASignature;

/**
 * SM2签名与验证(GM/T 0003, SM3摘要): ZA = SM3(ENTL || ID || a || b || xG || yG || xA || yA),
 * e = SM3(ZA || M). 运算交由bcprov的SM2Signer, 签名值为DER SEQUENCE{r, s}
 * (由ECDSASignature编解码).
 */
public class Sm2DSASigner {

    /**
     * SEQUENCE{r, s}, 用本库的ECDSASignature编解码.
     */
    private static final DSAEncoding ENCODING = new DSAEncoding() {
        // Any failure while reading the DER is rethrown as IOException, the type the DSAEncoding
        // contract declares, with the original as cause.
        public BigInteger[] decode(BigInteger n, byte[] encoding) throws IOException {
            ECDSASignature sig = new ECDSASignature("signature");
            try {
                sig.decode(encoding);
            } catch (Exception e) {
                throw new IOException("malformed SM2 signature", e);
            }
            // R first, then S, the order SM2Signer expects from decode.
            return new BigInteger[] { (BigInteger) sig.getR().getValue(), (BigInteger) sig.getS().getValue() };
        }

        public byte[] encode(BigInteger n, BigInteger r, BigInteger s) throws IOException {
            try {
                // A new ECDSASignature is built per call from the two integers and encoded as DER.
                return new ECDSASignature("signature", r, s).encode();
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    };

    public byte[] sm2SignWithSm3(KoalEcPrivateKey prv, KoalEcPublicKey pub, byte[] msg, byte[] userId) throws Exception {
        ECDomainParameters domain = toDomain(prv.getParams());
        SM2Signer signer = new SM2Signer(ENCODING);
        // The user ID enters ZA, so a verifier must pass the same bytes or the check fails. The
        // SecureRandom gives a new k each time, so two signatures of one message differ.
        signer.init(true, new ParametersWithID(new ParametersWithRandom(
                new ECPrivateKeyParameters(prv.getS(), domain), new SecureRandom()), userId));
        signer.update(msg, 0, msg.length);
        return signer.generateSignature();
    }

    public boolean sm2VerifyWithSm3(PublicKey pub, byte[] msg, byte[] userId, byte[] sig) throws Exception {
        KoalEcPublicKey koalPub = pub instanceof KoalEcPublicKey ? (KoalEcPublicKey) pub
                : KoalEcPublicKey.createInstance(pub.getEncoded());
        ECDomainParameters domain = toDomain(koalPub.getParams());
        SM2Signer signer = new SM2Signer(ENCODING);
        signer.init(false, new ParametersWithID(new ECPublicKeyParameters(toPoint(domain, koalPub.getW()), domain), userId));
        signer.update(msg, 0, msg.length);
        // A well-formed signature made over another message, user ID or key gives false here.
        return signer.verifySignature(sig);
    }

    /**
     * JDK的曲线参数转为bcprov的域参数.
     */
    static ECDomainParameters toDomain(ECParameterSpec spec) {
        // Only prime-field curves are handled; for any other field type the cast to ECFieldFp
        // throws ClassCastException.
        BigInteger p = ((ECFieldFp) spec.getCurve().getField()).getP();
        BigInteger h = BigInteger.valueOf(spec.getCofactor());
        // Order and cofactor are given to the curve as well as to the domain, so both carry the
        // same n and h.
        ECCurve curve = new ECCurve.Fp(p, spec.getCurve().getA(), spec.getCurve().getB(), spec.getOrder(), h);
        ECPoint g = spec.getGenerator();
        // The generator is rebuilt from its affine coordinates as a point of the new bcprov curve.
        return new ECDomainParameters(curve, curve.createPoint(g.getAffineX(), g.getAffineY()), spec.getOrder(), h);
    }

    static org.bouncycastle.math.ec.ECPoint toPoint(ECDomainParameters domain, ECPoint w) {
        // The JDK point's affine coordinates are re-created on the domain's curve, which lets
        // bcprov arithmetic work on a JDK public key.
        return domain.getCurve().createPoint(w.getAffineX(), w.getAffineY());
    }
}
