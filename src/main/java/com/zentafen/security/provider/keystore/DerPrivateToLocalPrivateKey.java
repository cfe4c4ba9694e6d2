/*
 * Holds an RSA private key with its CRT values and encodes it as a PKCS#8 PrivateKeyInfo that
 * wraps a PKCS#1 RSAPrivateKey; getKeyInstance decodes that form again. getKey reads an older key
 * file and its certificate, rebuilds the key with the five-argument constructor, and puts the
 * Base64 of getEncoded into the static m_keyPool. main then writes that pool to a properties file,
 * so getKey must run before the store.
 */
package com.zentafen.security.provider.keystore;

import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.pki.pkcs1.Identifiers;
import com.zentafen.security.pki.pkcs8.PrivateKeyInfo;
import com.zentafen.security.pki.pkcs8.Version;
import com.zentafen.security.pki.x509.Certificate;
import com.zentafen.security.pki.x509.RSAPrivateKey;
import com.zentafen.security.provider.rsa.RSAPrivateKeyImpl;
import com.zentafen.security.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Properties;

public class DerPrivateToLocalPrivateKey extends RSAPrivateKeyImpl implements RSAPrivateCrtKey {

	private BigInteger mPublicExponent;
	private BigInteger mPrimeP;
	private BigInteger mPrimeQ;
	private BigInteger mPrimeExponentP;
	private BigInteger mPrimeExponentQ;
	private BigInteger mCrtCoefficient;

	/**
	 * Derives dP = d mod (p-1), dQ = d mod (q-1) and qInv = q^-1 mod p. Example: p=11, q=13, d=103
	 * gives dP=3, dQ=7 and qInv=6, since 13*6=78=7*11+1. modInverse throws ArithmeticException
	 * when q has no inverse mod p.
	 */
	protected DerPrivateToLocalPrivateKey(BigInteger modulus, BigInteger privateExponent,
			BigInteger publicExponent, BigInteger primeP, BigInteger primeQ) {
		super(modulus, privateExponent);
		mPublicExponent = publicExponent;
		mPrimeP = primeP;
		mPrimeQ =  primeQ;
		mPrimeExponentP = super.getPrivateExponent().mod(mPrimeP.subtract(BigInteger.ONE));
		mPrimeExponentQ = super.getPrivateExponent().mod(mPrimeQ.subtract(BigInteger.ONE));
		mCrtCoefficient = mPrimeQ.modInverse(mPrimeP);
	}

	/**
	 * Works like the five-argument form but takes qInv as given, without checking it against p and
	 * q.
	 */
	protected DerPrivateToLocalPrivateKey(BigInteger modulus, BigInteger privateExponent,
			BigInteger publicExponent, BigInteger primeP, BigInteger primeQ,
			BigInteger crtCoefficient) {
		super(modulus, privateExponent);
		mPublicExponent = publicExponent;
		mPrimeP = primeP;
		mPrimeQ = primeQ;
		mPrimeExponentP = super.getPrivateExponent().mod(mPrimeP.subtract(BigInteger.ONE));
		mPrimeExponentQ = super.getPrivateExponent().mod(mPrimeQ.subtract(BigInteger.ONE));
		mCrtCoefficient = crtCoefficient;
	}

	/**
	 * Stores every value as given; getKeyInstance uses this form with all eight numbers from the
	 * decoded key.
	 */
	protected DerPrivateToLocalPrivateKey(BigInteger modulus, BigInteger privateExponent,
			BigInteger publicExponent, BigInteger primeP, BigInteger primeQ,
			BigInteger primeExponentP, BigInteger primeExponentQ, BigInteger crtCoefficient) {
		super(modulus, privateExponent);
		mPublicExponent = publicExponent;
		mPrimeP = primeP;
		mPrimeQ = primeQ;
		mPrimeExponentP = primeExponentP;
		mPrimeExponentQ = primeExponentQ;
		mCrtCoefficient = crtCoefficient;
	}


	public BigInteger getPublicExponent()  { return mPublicExponent; }
	public BigInteger getPrimeP()          { return mPrimeP; }
	public BigInteger getPrimeQ()          { return mPrimeQ; }
	public BigInteger getPrimeExponentP()  { return mPrimeExponentP; }
	public BigInteger getPrimeExponentQ()  { return mPrimeExponentQ; }
	public BigInteger getCrtCoefficient()  { return mCrtCoefficient; }

	public String getFormat() {
		return "PKCS#8";
	}

	public byte[] getEncoded() {
		try {
			RSAPrivateKey privateKey = new RSAPrivateKey("private key");

			privateKey.getVersion().setValue(Version.v1);
			privateKey.getModulus().setValue(getModulus());
			privateKey.getPublicExponent().setValue(mPublicExponent);
			privateKey.getPrivateExponent().setValue(getPrivateExponent());
			privateKey.getPrime1().setValue(mPrimeP);
			privateKey.getPrime2().setValue(mPrimeQ);
			privateKey.getExponent1().setValue(mPrimeExponentP);
			privateKey.getExponent2().setValue(mPrimeExponentQ);
			privateKey.getCoefficient().setValue(mCrtCoefficient);

			// The inner RSAPrivateKey DER becomes the OCTET STRING of the outer structure, tagged
			// with rsaEncryption and NULL parameters.
			byte privateKeyBytes[] = privateKey.encode();
			PrivateKeyInfo keyInfo = new PrivateKeyInfo("private key info");

			keyInfo.getVersion().setValue(Version.v1);
			keyInfo.getPrivateKeyAlgorithm().getAlgorithm().setValue(Identifiers.rsaEncryption);
			keyInfo.getPrivateKeyAlgorithm().getParameters().setActual(new Null("null"));
			keyInfo.getPrivateKey().setValue(privateKeyBytes);

			return keyInfo.encode();
		} catch (EncodeException ex) {
			return null;
		}
	}

	/**
	 * Decodes twice: first the outer PrivateKeyInfo, then the octets in its privateKey field as an
	 * RSAPrivateKey. Any failure, including a cast of a non-BigInteger value, returns null.
	 */
	public static PrivateKey getKeyInstance(byte[] value) {
		try {
			PrivateKeyInfo keyInfo = new PrivateKeyInfo("private key info");
			keyInfo.decode(value);

			RSAPrivateKey rsaPrvKey = new RSAPrivateKey("rsa");
			rsaPrvKey.decode((byte[])keyInfo.getPrivateKey().getValue());

			return new DerPrivateToLocalPrivateKey(
					(BigInteger)rsaPrvKey.getModulus().getValue(),
					(BigInteger)rsaPrvKey.getPrivateExponent().getValue(),
					(BigInteger)rsaPrvKey.getPublicExponent().getValue(),
					(BigInteger)rsaPrvKey.getPrime1().getValue(), 
					(BigInteger)rsaPrvKey.getPrime2().getValue(),
					(BigInteger)rsaPrvKey.getExponent1().getValue(),
					(BigInteger)rsaPrvKey.getExponent2().getValue(),
					(BigInteger)rsaPrvKey.getCoefficient().getValue());
		} catch(Exception ex) {
			return null;
		}
	}

	/**
	 * Shared by every getKey call; it maps each alias to Base64 PKCS#8 text, and a repeated alias
	 * replaces the earlier entry.
	 */
	static Properties m_keyPool = new Properties();

	/**
	 * A missing file ends the JVM with System.exit(0) before anything is read, so the caller gets
	 * no exception in that case.
	 */
	public static void getKey(String cn) throws Exception {
		// 从文件读入
		File prvfile = new File("C:/" + cn + ".prvkey");
		if (!prvfile.exists()) {
			System.out.println("File not exist:" + prvfile.getName());
			System.exit(0);
		}
		File cerfile = new File("C:/" + cn + ".cer");
		if (!cerfile.exists()) {
			System.out.println("File not exist:" + cerfile.getName());
			System.exit(0);
		}
		FileInputStream isprv = new FileInputStream(prvfile);
		byte dataprv[] = new byte[isprv.available()];
		isprv.read(dataprv);
		FileInputStream iscer = new FileInputStream(cerfile);
		byte datacer[] = new byte[iscer.available()];
		iscer.read(datacer);

		Certificate cert = new Certificate();
		cert.decode(datacer);

		OldPrivteKey opk = new OldPrivteKey();
		opk.decode(dataprv);

		// The old key's W_primeQ is passed as primeP and W_primeP as primeQ, so dP, dQ and qInv
		// are computed with the primes in those roles.
		PrivateKey prvkey = new DerPrivateToLocalPrivateKey(
				(BigInteger) opk.getW_modulus().getValue(),
				(BigInteger) opk.getW_privateExponent().getValue(),
				(BigInteger) opk.getW_publicExponent().getValue(),
				(BigInteger) opk.getW_primeQ().getValue(),
				(BigInteger) opk.getW_primeP().getValue());

		// The alias is the Base64 of the 20-byte SHA-1 digest of the certificate's public key
		// bits, so the same key pair always maps to the same alias.
		MessageDigest md = MessageDigest.getInstance("SHA1");
		String alias = new String(Base64.encode(md.digest((byte[]) cert.getSubjectPublicKeyInfo().getPublicKeyValue())));

		String encodedKey = new String(Base64.encode(prvkey.getEncoded()));
		m_keyPool.put(alias, encodedKey);
	}

	/**
	 * Converts the hard-coded name through getKey, then writes the pool to c:/token.prl with the
	 * header LocalKeyStore.engineStore also uses.
	 */
	public static void main(String[] args) {
		try {
			// 从文件读入
			getKey("qidd1ca");
			// 输出到文件
			FileOutputStream fout = new FileOutputStream("c:/token.prl");
			// Properties.store escapes characters such as '=' that Base64 text can contain, so
			// Properties.load reads the entries back unchanged.
			m_keyPool.store(fout, "KOAL LOCAL KEY STORE");
		} catch (FileNotFoundException fnfe) {
			System.out.println("File not exist:");
			System.exit(0);
		} catch (IOException ioe) {
			System.out.println("File io fail:");
			System.exit(0);
		} catch (Exception ex) {
			System.out.println("Trasform fail");
			System.exit(0);
		}
	}
}
