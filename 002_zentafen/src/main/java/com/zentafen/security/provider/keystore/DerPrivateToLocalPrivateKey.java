/*
 * Converts RSA private keys between their DER forms and an in-memory key that exposes every CRT
 * part. getKeyInstance unwraps a PKCS#8 PrivateKeyInfo into its PKCS#1 RSAPrivateKey and builds a
 * key from the eight integers, while getEncoded wraps the same integers back the other way. getKey
 * reads a legacy key file and a certificate, names the key by a digest of the certificate's public
 * key, and puts the encoded key into the static m_keyPool, which main then writes out as a
 * properties file, so getKey has to run before that store.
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

public class DerPrivateToLocalPrivateKey extends RSAPrivateKeyImpl
  implements RSAPrivateCrtKey
{
  /**
   * The modulus and private exponent live in the superclass; these fields hold the rest of the
   * PKCS#1 key, so getEncoded can write all nine fields.
   */
  private BigInteger mPublicExponent;
  private BigInteger mPrimeP;
  private BigInteger mPrimeQ;
  private BigInteger mPrimeExponentP;
  private BigInteger mPrimeExponentQ;
  private BigInteger mCrtCoefficient;

  /**
   * Derives all three CRT values from d, p and q. Example: p=61, q=53, d=2753 gives dP = 2753 mod
   * 60 = 53, dQ = 2753 mod 52 = 49, and qInv = 38 because 53*38 = 2014 = 33*61 + 1.
   */
  protected DerPrivateToLocalPrivateKey(BigInteger modulus, BigInteger privateExponent, BigInteger publicExponent, BigInteger primeP, BigInteger primeQ)
  {
    super(modulus, privateExponent);

    this.mPublicExponent = publicExponent;
    this.mPrimeP = primeP;
    this.mPrimeQ = primeQ;
    this.mPrimeExponentP = super.getPrivateExponent().mod(this.mPrimeP.subtract(BigInteger.ONE));
    this.mPrimeExponentQ = super.getPrivateExponent().mod(this.mPrimeQ.subtract(BigInteger.ONE));

    // modInverse throws ArithmeticException when q has no inverse mod p, for instance when p
    // equals q, so construction then fails.
    this.mCrtCoefficient = this.mPrimeQ.modInverse(this.mPrimeP);
  }

  /**
   * Takes qInv as given but still derives dP and dQ from d, p and q, as the five-argument form
   * does.
   */
  protected DerPrivateToLocalPrivateKey(BigInteger modulus, BigInteger privateExponent, BigInteger publicExponent, BigInteger primeP, BigInteger primeQ, BigInteger crtCoefficient)
  {
    super(modulus, privateExponent);

    this.mPublicExponent = publicExponent;
    this.mPrimeP = primeP;
    this.mPrimeQ = primeQ;
    this.mPrimeExponentP = super.getPrivateExponent().mod(this.mPrimeP.subtract(BigInteger.ONE));
    this.mPrimeExponentQ = super.getPrivateExponent().mod(this.mPrimeQ.subtract(BigInteger.ONE));

    this.mCrtCoefficient = crtCoefficient;
  }

  /**
   * Takes every CRT value as given, with no check against the others; getKeyInstance uses this
   * form so decoded values pass through unchanged.
   */
  protected DerPrivateToLocalPrivateKey(BigInteger modulus, BigInteger privateExponent, BigInteger publicExponent, BigInteger primeP, BigInteger primeQ, BigInteger primeExponentP, BigInteger primeExponentQ, BigInteger crtCoefficient)
  {
    super(modulus, privateExponent);

    this.mPublicExponent = publicExponent;
    this.mPrimeP = primeP;
    this.mPrimeQ = primeQ;
    this.mPrimeExponentP = primeExponentP;
    this.mPrimeExponentQ = primeExponentQ;

    this.mCrtCoefficient = crtCoefficient;
  }

  public BigInteger getPublicExponent()
  {
    return this.mPublicExponent;
  }

  public BigInteger getPrimeP()
  {
    return this.mPrimeP;
  }

  public BigInteger getPrimeQ()
  {
    return this.mPrimeQ;
  }

  public BigInteger getPrimeExponentP()
  {
    return this.mPrimeExponentP;
  }

  public BigInteger getPrimeExponentQ()
  {
    return this.mPrimeExponentQ;
  }

  public BigInteger getCrtCoefficient()
  {
    return this.mCrtCoefficient;
  }

  public String getFormat()
  {
    return "PKCS#8";
  }

  /**
   * Encodes in two layers: the nine PKCS#1 fields go into an RSAPrivateKey, whose bytes become the
   * private-key octets of a PrivateKeyInfo tagged rsaEncryption with NULL parameters. If either
   * encode throws EncodeException the method returns null, so callers must check the result.
   */
  public byte[] getEncoded()
  {
    try {
      RSAPrivateKey privateKey = new RSAPrivateKey("private key");
      privateKey.getVersion().setValue(Version.v1);
      privateKey.getModulus().setValue(getModulus());
      privateKey.getPublicExponent().setValue(this.mPublicExponent);
      privateKey.getPrivateExponent().setValue(getPrivateExponent());
      privateKey.getPrime1().setValue(this.mPrimeP);
      privateKey.getPrime2().setValue(this.mPrimeQ);
      privateKey.getExponent1().setValue(this.mPrimeExponentP);
      privateKey.getExponent2().setValue(this.mPrimeExponentQ);
      privateKey.getCoefficient().setValue(this.mCrtCoefficient);
      byte[] privateKeyBytes = privateKey.encode();

      PrivateKeyInfo keyInfo = new PrivateKeyInfo("private key info");
      keyInfo.getVersion().setValue(Version.v1);
      keyInfo.getPrivateKeyAlgorithm().getAlgorithm().setValue(Identifiers.rsaEncryption);
      keyInfo.getPrivateKeyAlgorithm().getParameters().setActual(new Null("null"));
      keyInfo.getPrivateKey().setValue(privateKeyBytes);
      return keyInfo.encode();
    }
    catch (EncodeException ex) {
    }
    return null;
  }

  /**
   * Reverses getEncoded by decoding the outer PrivateKeyInfo and then its private-key octets as an
   * RSAPrivateKey. The algorithm identifier is not checked, and any exception, including a failed
   * cast, yields null.
   */
  public static PrivateKey getKeyInstance(byte[] value) {
    try {
      PrivateKeyInfo keyInfo = new PrivateKeyInfo("private key info");
      keyInfo.decode(value);

      RSAPrivateKey rsaPrvKey = new RSAPrivateKey("rsa");
      rsaPrvKey.decode((byte[])keyInfo.getPrivateKey().getValue());

      return new DerPrivateToLocalPrivateKey((BigInteger)rsaPrvKey.getModulus().getValue(), 
			  (BigInteger)rsaPrvKey.getPrivateExponent().getValue(),  
			  (BigInteger)rsaPrvKey.getPublicExponent().getValue(), 
			  (BigInteger)rsaPrvKey.getPrime1().getValue(), 
			  (BigInteger)rsaPrvKey.getPrime2().getValue(), 
			  (BigInteger)rsaPrvKey.getExponent1().getValue(), 
			  (BigInteger)rsaPrvKey.getExponent2().getValue(), 
			  (BigInteger)rsaPrvKey.getCoefficient().getValue());
    }
    catch (Exception ex) {
    }
    return null;
  }
  

	/**
	 * Maps each alias to Base64 PKCS#8 text; getKey fills it and main writes it out.
	 */
	static Properties m_keyPool=new Properties();
	/**
	 * Exits the whole JVM if either input file is absent. The key is rebuilt with the
	 * five-argument constructor, so its CRT values are recomputed rather than read from the legacy
	 * file.
	 */
	public static void getKey(String cn) throws Exception{
		File prvfile=new File("C:/"+cn+".prvkey");
		if(!prvfile.exists()){
			System.out.println("File not exist:"+prvfile.getName());
			System.exit(0);
		}
		
		File cerfile=new File("C:/"+cn+".cer");
		if(!cerfile.exists()){
			System.out.println("File not exist:"+cerfile.getName());
			System.exit(0);
		}
		FileInputStream isprv=new FileInputStream(prvfile);
		byte[] dataprv=new byte[isprv.available()];
		isprv.read(dataprv);
		
		FileInputStream iscer= new FileInputStream(cerfile);
		byte[] datacer=new byte[iscer.available()];
		iscer.read(datacer);
		
		Certificate cert=new Certificate();
		cert.decode(datacer);
		
		OldPrivteKey opk=new OldPrivteKey();
		opk.decode(dataprv);
		PrivateKey prvkey=new DerPrivateToLocalPrivateKey((BigInteger)opk.getW_modulus().getValue(),
							(BigInteger)opk.getW_privateExponent().getValue(),
							(BigInteger)opk.getW_publicExponent().getValue(),
							(BigInteger)opk.getW_primeQ().getValue(),
							(BigInteger)opk.getW_primeP().getValue());
				
	    // The alias is Base64 of the SHA-1 digest of the certificate's subject public key bytes,
	    // so a second certificate with the same public key would overwrite the entry.
	    MessageDigest md=MessageDigest.getInstance("SHA1");
	    String alias=new String(Base64.encode(md.digest((byte[])cert.getSubjectPublicKeyInfo().getSubjectPublicKey().getValue())));
		
		String tt=new String(Base64.encode(prvkey.getEncoded()));
		m_keyPool.put(alias,tt);
	}
        
        //private import
        public static void main(String args[]){
            try{
                // The common name is fixed here, so the output holds that single entry; each
                // failure prints a message and exits.
                getKey("qidd1ca");
                FileOutputStream fout=new FileOutputStream("c:/token.prl");
		m_keyPool.store(fout,"KOAL LOCAL KEY STORE");
            }catch(FileNotFoundException fnfe){
                System.out.println("File not exist:");
                System.exit(0);
            }catch(IOException ioe){
                System.out.println("File io fail:");
                System.exit(0);
            }catch(java.lang.Exception ex){
                System.out.println("Trasform fail");
                System.exit(0);
            }
        }
}
