/*
 * Runs one ECIES operation per processBlock call, using the keys and parameters stored by init,
 * which must come first. The caller supplies the agreement, KDF and MAC objects, and processBlock
 * re-initialises each of them on every call. Encryption and decryption share the key derivation
 * and the tag computation. They differ only in where the ciphertext is read and what happens to
 * the tag.
 */
package koal.security.ec;

import com.zentafen.security.KoalSecurityRuntimeException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

import koal.security.ec.KeyDerivationFunction.KDF2BytesGenerator;
import koal.security.ec.MAC.Mac;
import koal.security.ec.ParameterSpec.IESParameterSpec;
import koal.security.ec.Parameters.KeyParameter;
import koal.security.ec.agreement.ECDHBasicAgreement;
import koal.security.ec.asn1.x962.X9Converter;

/**
 * ECIES(流模式): Z = ECDH共享点的x(域长字节); K = KDF2(Z, derivationV), 长为
 * 明文长 + macKeySize/8; K1为前段, K2为后段; C = M xor K1; T = MAC(K2, C || encodingV).
 * 加密输出 C || T; 解密拆出T, 校验后再异或. 校验失败抛出运行时异常.
 */
public class EIESCipher {

	private ECDHBasicAgreement agree;
	private KDF2BytesGenerator kdf;
	private Mac mac;
	private boolean forEncryption;
	private ECPrivateKeySpec priv;
	private ECPublicKeySpec pub;
	private IESParameterSpec param;

	public EIESCipher(ECDHBasicAgreement agree, KDF2BytesGenerator kdf, Mac mac) {
		this.agree = agree;
		this.kdf = kdf;
		this.mac = mac;
	}

	public void init(boolean forEncryption, ECPrivateKeySpec priv, ECPublicKeySpec pub, IESParameterSpec param) {
		this.forEncryption = forEncryption;
		this.priv = priv;
		this.pub = pub;
		this.param = param;
	}

	public byte[] processBlock(byte[] in, int inOff, int inLen) {
		agree.init(priv);
		BigInteger z = agree.calculateAgreement(pub);
		// The shared x-coordinate is fixed to the field byte length, for example 32 bytes on a
		// 256-bit curve, so the KDF input length does not vary with leading zeros.
		byte[] zBytes = X9Converter.integerToBytes(z, X9Converter.getByteLength(priv.getParams().getCurve()));
		int macSize = mac.getMacSize();
		// When decrypting, the last macSize bytes of the input are the received tag.
		int dataLen = forEncryption ? inLen : inLen - macSize;
		if (dataLen < 0) {
			throw new KoalSecurityRuntimeException("ECIES: data shorter than the MAC");
		}
		int macKeyLen = param.getMacKeySize() / 8;
		byte[] k = new byte[dataLen + macKeyLen];
		kdf.init(zBytes, param.getDerivationV());
		kdf.generateBytes(k, 0, k.length);

		byte[] out = new byte[forEncryption ? dataLen + macSize : dataLen];
		for (int i = 0; i < dataLen; i++) {
			out[i] = (byte) (in[inOff + i] ^ k[i]);
		}
		// The tag always covers the ciphertext: the new output when encrypting, the received input
		// when decrypting.
		byte[] c = forEncryption ? out : in;
		int cOff = forEncryption ? 0 : inOff;
		byte[] k2 = new byte[macKeyLen];
		System.arraycopy(k, dataLen, k2, 0, macKeyLen);
		mac.init(new KeyParameter(k2));
		mac.update(c, cOff, dataLen);
		byte[] e = param.getEncodingV();
		mac.update(e, 0, e.length);
		byte[] t = new byte[macSize];
		mac.doFinal(t, 0);

		if (forEncryption) {
			System.arraycopy(t, 0, out, dataLen, macSize);
		} else {
			byte[] t2 = new byte[macSize];
			System.arraycopy(in, inOff + dataLen, t2, 0, macSize);
			// The decrypted bytes are returned only after the whole tags match.
			if (!MessageDigest.isEqual(t, t2)) {
				throw new KoalSecurityRuntimeException("ECIES: invalid MAC");
			}
		}
		return out;
	}
}
