/*
 * Provides EC key generation on four named NIST curves, ECIES through ECEISGenerate, and ECDSA
 * signatures over SHA-1 encoded as an ASN.1 (r, s) pair. Keys it creates are KoalEcPrivateKey and
 * KoalEcPublicKey, the classes the encryption path casts to.
 */
package koal.security.ec;

import com.zentafen.security.ErrorCode;
import com.zentafen.security.KoalSecurityException;
import com.zentafen.security.asn1.ObjectIdentifier;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

import koal.security.ec.asn1.ECDSASignature;
import koal.security.ec.asn1.x962.X9ObjectIdentifier;
import koal.security.ec.math.ECConstants;
import koal.security.ec.math.FpNafMultiplier;

/**
 * 算法引擎对外引口实现
 */
public class ECEngine implements IEngine,ECConstants{
	@Override
	public KeyPair genKeyPair() throws Exception{
		// With no size given, keys go on secp256r1.
		return this.genKeyPair(256);
	}
	@Override
	public KeyPair genKeyPair(int length) throws KoalSecurityException{
		ObjectIdentifier oid;
		// Sizes map exactly to curves; any other value, such as 224, is rejected with
		// UNSUPPORTED_KEY_TYPE.
		if (length == 192) {
			oid = X9ObjectIdentifier.id_secp192r1;
		} else if (length == 256) {
			oid = X9ObjectIdentifier.id_secp256r1;
		} else if (length == 384) {
			oid = X9ObjectIdentifier.id_secp384r1;
		} else if (length == 521) {
			oid = X9ObjectIdentifier.id_secp521r1;
		} else {
			throw new KoalSecurityException("not support size" + length,
					ErrorCode.UNSUPPORTED_KEY_TYPE);
		}		
		ECParameterSpec params = CurvesUsed.getCurveParamSpecByOid(oid);
		BigInteger n = params.getOrder();
		int nBitLength = n.bitLength();
		SecureRandom random = new SecureRandom();
		BigInteger d;
		// Rejection sampling: nBitLength random bits give a value below 2^nBitLength, and zero or
		// anything at least n is redrawn, so d lies in [1, n-1]; as n has its top bit set, at most
		// about half the draws are lost.
		do {
			d = new BigInteger(nBitLength, random);
		} while (d.equals(ZERO) || (d.compareTo(n) >= 0));

		FpNafMultiplier fm = new FpNafMultiplier();
		// The public point is d times the generator.
		ECPoint Q = fm.multiply(params.getGenerator(), d, params);

		ECPrivateKeySpec prvKeySpec = new ECPrivateKeySpec(d, params);
		ECPublicKeySpec pubKeySpec = new ECPublicKeySpec(Q, params);

		KoalEcPrivateKey prvKey = new KoalEcPrivateKey(prvKeySpec, oid);
		KoalEcPublicKey pubKey = new KoalEcPublicKey(pubKeySpec, oid);
		return new KeyPair(pubKey, prvKey);
	}
	@Override
	public byte[] priDec(PrivateKey prikey, byte[] data) throws Exception {
		ECEISGenerate gen = new ECEISGenerate();
		// Parse or decryption failures come back as null rather than as an exception, because
		// ECEISGenerate catches them.
		return gen.generateDec((ECPrivateKey)prikey, data);
	}

	@Override
	public byte[] pubEnc(PublicKey pkey, byte[] data) throws Exception {
		ECEISGenerate gen = new ECEISGenerate();
		return gen.generateEnc((ECPublicKey)pkey, data);
	}
	@Override
	public byte[] sign(PrivateKey prikey, byte[] data) throws Exception {
		ECDSASigner signer = new ECDSASigner();
		// result[0] and result[1] are stored as r and s, the same order verify reads back through
		// getR and getS.
		BigInteger[] result = signer.generateSignatureWithDigest((ECPrivateKey)prikey, data, "SHA-1");
		ECDSASignature s = new ECDSASignature("signature",result[0],result[1]);
		return s.encode();
	}
	@Override
	public boolean verify(PublicKey pubKey, byte[] data, byte[] sigBytes) throws Exception {
		ECDSASigner signer = new ECDSASigner();
		ECDSASignature sig = new ECDSASignature("signature");
		sig.decode(sigBytes);
		BigInteger r = (BigInteger)sig.getR().getValue();
		BigInteger s = (BigInteger)sig.getS().getValue();
		// The digest name must equal the one used in sign, or valid signatures fail.
		return signer.verifySignatureWithDigest((ECPublicKey)pubKey, data, r, s, "SHA-1");
	}

}
