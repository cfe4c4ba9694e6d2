/*
 * Encrypts and decrypts with an EC integrated encryption scheme built from ECDH agreement, KDF2
 * over SHA-1 and HMAC-SHA1. Encryption makes a one-off key pair sized to the recipient key,
 * encrypts with its private half, and returns a length byte, the cipher output and the DER
 * SubjectPublicKeyInfo of the one-off public key. Decryption splits that same layout, rebuilds the
 * sender key spec and runs the cipher the other way, so each pair of overloads must stay in step.
 */
package koal.security.ec;

import com.zentafen.security.KoalSecurityRuntimeException;
import com.zentafen.security.pki.x509.SubjectPublicKeyInfo;

import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

import koal.security.ec.Digest.SHA1Digest;
import koal.security.ec.KeyDerivationFunction.KDF2BytesGenerator;
import koal.security.ec.MAC.HMac;
import koal.security.ec.ParameterSpec.IESParameterSpec;
import koal.security.ec.agreement.ECDHBasicAgreement;
import koal.security.ec.math.FpNafMultiplier;

public class ECEISGenerate {
	
	
	
	
	/**
	 * The recipient key must be a KoalEcPublicKey; its size picks the curve for the one-off pair
	 * (384 gives secp384r1), and any exception from key generation or encryption is printed and
	 * turned into null.
	 */
	public byte[] generateEnc(ECPublicKey key,byte[] data){
		KoalEcPublicKey pubKey = (KoalEcPublicKey)key;
		ECEngine e = new ECEngine();
		try {
			KeyPair kp = e.genKeyPair(pubKey.getSize());
			return generateEnc( (ECPrivateKey)kp.getPrivate(), key, data);
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
		
	}
	
	public byte[] generateEnc(ECPrivateKey privateKey,ECPublicKey key,byte[] data){
		EIESCipher eies= new EIESCipher(new ECDHBasicAgreement(), new KDF2BytesGenerator(1,new SHA1Digest()), new HMac(new SHA1Digest()));
		
		// These fixed derivation and encoding bytes, and the 128 below, are repeated in
		// generateDec; output decrypts only while both sides use identical values.
		byte[] d = "1234567887654321".getBytes();
		byte[] e = "8765432112345678".getBytes();
		
		IESParameterSpec paramspec = new IESParameterSpec(d,e,128); 
		// Both casts require the Koal key classes, whose package-private spec fields feed the
		// cipher directly.
		eies.init(true, ((KoalEcPrivateKey)privateKey).spec,((KoalEcPublicKey)key).spec, paramspec);
		byte[] enc = eies.processBlock(data, 0, data.length);
		// the leading byte holds the length of C || T: at most 255, so at most 235 bytes of plain text
		if (enc.length > 0xFF) {
			throw new KoalSecurityRuntimeException("ECIES: at most 235 bytes of plain text");
		}
		// the public key of the given (temporary) private key goes into the output
		KoalEcPrivateKey prv = (KoalEcPrivateKey)privateKey;
		// Only the private scalar is passed in, so the sender point is recomputed as s times the
		// generator, to travel with the ciphertext.
		ECPoint w = new FpNafMultiplier().multiply(prv.getParams().getGenerator(), prv.getS(), prv.getParams());
		byte[] pub = new KoalEcPublicKey(new ECPublicKeySpec(w, prv.getParams()), prv.curveOid).getEncoded();
		byte[] encode = new byte[enc.length+pub.length+1];
		// Lengths 128 to 255 wrap to negative bytes; generateDec undoes this with & 0xFF. Layout
		// is [length][C||T][SubjectPublicKeyInfo].
		encode[0] = (byte)enc.length;
		System.arraycopy(enc, 0, encode, 1, enc.length);
		System.arraycopy(pub, 0, encode, enc.length+1, pub.length);
		return encode;
	}
	
	public byte[] generateDec(ECPrivateKey privateKey,byte[] data){
		
		try {
			// the leading byte holds the ciphertext length as an unsigned value
			byte[] decode = new byte[data[0] & 0xFF];
			// Everything after the ciphertext is the sender key; a length byte larger than the
			// remaining data gives a negative size, and empty input fails on data[0], both caught
			// so the method returns null.
			byte[] pub = new byte[data.length-decode.length-1];
			System.arraycopy(data, 1, decode, 0, decode.length);
			System.arraycopy(data, decode.length+1, pub, 0, pub.length);
			SubjectPublicKeyInfo spki = new SubjectPublicKeyInfo();
			ECPublicKey pubtemporary = null;
			spki.decode(pub);
			pubtemporary = (ECPublicKey)spki.getPublicKey();
			// Only the point and curve parameters are kept, since the cipher takes a key spec
			// rather than a key object.
			ECPublicKeySpec pubKeySpec = new ECPublicKeySpec(pubtemporary.getW(), pubtemporary.getParams());
			return generateDec(privateKey, pubKeySpec, decode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public byte[] generateDec(ECPrivateKey privateKey,ECPublicKeySpec pubkeyspec,byte[] data){
		EIESCipher eies= new EIESCipher(new ECDHBasicAgreement(), new KDF2BytesGenerator(1,new SHA1Digest()), new HMac(new SHA1Digest()));
		byte[] d = "1234567887654321".getBytes();
		byte[] e = "8765432112345678".getBytes();
		
		IESParameterSpec paramspec = new IESParameterSpec(d,e,128);
		// False selects decryption; the components and parameters above must mirror generateEnc.
		eies.init(false, ((KoalEcPrivateKey)privateKey).spec,pubkeyspec, paramspec);
		return eies.processBlock(data, 0, data.length);
	}

}
