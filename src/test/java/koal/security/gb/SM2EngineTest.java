/*
 * Checks SM2Engine on the sm2p256v1 curve against bcprov's SM2Signer. Signatures made from the
 * engine's own keys and from a bcprov-generated key must verify under SM2Signer with
 * SM2Engine.SM3_DEF_UID as the signer ID. One test also round-trips the engine's encryption.
 */
package koal.security.gb;

import static org.junit.Assert.*;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.security.interfaces.ECPublicKey;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;

public class SM2EngineTest
{
    @Test
    public void signVerifyAndEncryptRoundTrip() throws Exception
    {
        SM2Engine engine = new SM2Engine();
        KeyPair kp = engine.genKeyPair();
        byte[] data = "SM2Engine test data".getBytes("UTF-8");

        byte[] sig = engine.sign(kp.getPrivate(), data);
        assertTrue(engine.verify(kp.getPublic(), data, sig));
        // A signature over other data must not verify.
        assertFalse(engine.verify(kp.getPublic(), "changed".getBytes("UTF-8"), sig));

        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        // The domain comes from bcprov's table, and the engine's public point is rebuilt on that
        // curve from its affine coordinates.
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN());
        ECPublicKey pub = (ECPublicKey) kp.getPublic();
        SM2Signer bc = new SM2Signer();
        // SM2 hashes the signer ID into the signed digest, so the engine must use SM3_DEF_UID by
        // default for this check to pass.
        bc.init(false, new ParametersWithID(new ECPublicKeyParameters(
                x9.getCurve().createPoint(pub.getW().getAffineX(), pub.getW().getAffineY()), domain), SM2Engine.SM3_DEF_UID));
        bc.update(data, 0, data.length);
        // SM2Signer must accept the engine's signature bytes as they are, so the engine's
        // signature format must match bcprov's.
        assertTrue(bc.verifySignature(sig));

        assertArrayEquals(data, engine.priDec(kp.getPrivate(), engine.pubEnc(kp.getPublic(), data)));
    }

    @Test
    public void signsWithABcprovSm2PrivateKey() throws Exception
    {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
        g.initialize(new ECGenParameterSpec("sm2p256v1"));
        KeyPair kp = g.generateKeyPair();
        byte[] data = "signed with a bcprov key".getBytes("UTF-8");
        // The engine signs with a private key object made by bcprov, not by its own key classes.
        byte[] sig = new SM2Engine().sign(kp.getPrivate(), data);

        SM2Signer bc = new SM2Signer();
        // ECUtil converts the JCA public key into bcprov's parameter form.
        bc.init(false, new ParametersWithID(ECUtil.generatePublicKeyParameter(kp.getPublic()), SM2Engine.SM3_DEF_UID));
        bc.update(data, 0, data.length);
        assertTrue(bc.verifySignature(sig));
    }
}
