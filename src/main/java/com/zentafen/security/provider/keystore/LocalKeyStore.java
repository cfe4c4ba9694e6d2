/*
 * Holds private keys in one Properties table, which engineLoad fills from a file and engineStore
 * writes back to that same file; both ignore the stream and password they are passed.
 * engineSetKeyEntry changes only the in-memory table, so new keys are lost unless engineStore runs
 * afterwards. engineGetKey turns a stored value back into a key through RSAPrivateCrtKeyImpl.
 */
package com.zentafen.security.provider.keystore;

import com.zentafen.security.provider.rsa.RSAPrivateCrtKeyImpl;
import com.zentafen.security.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Key store kept in a properties file; each alias maps to a Base64 encoded
 * PKCS#8 private key.
 */
public class  LocalKeyStore extends KeyStoreSpi {
	/**
	 * Shared by all engine methods; it starts empty, so before engineLoad the store answers as if
	 * it held no keys.
	 */
	private Properties m_keyPool=new Properties();
	private final static String DEFAULT_TOKEN_ENV="KOAL_LOCAL_TOKEN_PATH";
	private final static String DEFAULT_TOKEN_FILE="local.prl";
	private final static String DEFAULT_PASSWORD="CHANGE_ME";
	private final static String DEFAULT_CERT="MIIBozCCAQ+gAwIBAgIBATAKBggqhkiG9w0BBTAgMQwwCgYDVQQGEwM9Q04xEDAOBgNVBAMTBz10ZXN0Y2EwIhgPMjAwMjEyMjAyMjMxNTRaGA8yMDAzMDEwMzAzMzQ0MVowETEPMA0GA1UEAxMGdGVzdGNhMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCfyPpZfh/tm/fmN/kYexOMNS0SfT5jGETWJxV+VxmnTQNu6U8nRtwy7bfvFNFcPT2rj3tPpCoZufaighx3o43Rx/3/1JO4hKkcRSePhl3X2w2bBA1GnItXd3RCHRDKO9l0/lT83VG1o4/zGyMcYd74YPvxszqPZ4jV609JbD6ucQIDAQABMAoGCCqGSIb3DQEFA4GBAHXLgSogJNt0zF2EfhSWg/axAol6JgKQe6VXeGiONzOKf6fseFVkPLBir7ARRU3lA7HwW+4uE8CsIRrur184kHHXGcpgtZ7MzdzVI+01VhZG/7mDFVNGCG2SNK4voZji706SEGwxMWwXxTh+t/H+xVN1LrbWB3MOX3M0ZvZhYwLA";
	/**
	 * On runtimes without java.ext.dirs, the default path begins with "null". Of a list of
	 * directories joined by the path separator, the first one is used.
	 */
	private final static String DEFAULT_TOKEN_PATH=String.valueOf(System.getProperty("java.ext.dirs")).split(File.pathSeparator)[0];

	 /**
	  * Returns null for an unknown alias, and the password is never checked. The value's bytes are
	  * Base64-decoded and parsed as PKCS#8 by RSAPrivateCrtKeyImpl.
	  */
	 public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException{
		if(m_keyPool!=null){
			String value=m_keyPool.getProperty(alias);
			if(value==null) return null;
			return RSAPrivateCrtKeyImpl.getKeyInstance(Base64.decode(value.getBytes()));
		}else
			return null;
	 }

	 public String engineGetCertificateAlias(Certificate certificate){
		return null;
	 }

     public void engineLoad(InputStream in, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException{
		// The system property koal.keystore.local wins when it is set and not blank; otherwise the
		// file is local.prl under DEFAULT_TOKEN_PATH.
		String tokenFile=System.getProperty("koal.keystore.local");
		if(tokenFile==null||tokenFile.trim().equals(""))
			tokenFile=DEFAULT_TOKEN_PATH+"/"+DEFAULT_TOKEN_FILE;
		File f=new File(tokenFile);
		// A missing file only prints a warning and leaves the table as it was. Properties.load
		// merges into the existing table, so a second load keeps older entries unless an alias
		// repeats.
		if(f.exists()){
			FileInputStream fin=new FileInputStream(tokenFile);
			try{
				m_keyPool.load(fin);
			}finally{
				fin.close();
			}
		}else{
			System.out.println("Warning!tokenFile not exist:"+tokenFile);
		}
     }
     /**
      * An existing alias is overwritten; only PrivateKey instances are accepted, and the password
      * and certificate chain are discarded.
      */
     public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] certificate) throws KeyStoreException{
		PrivateKey pkey=null;
		if(key instanceof PrivateKey){
			pkey=(PrivateKey)key;
			m_keyPool.put(alias,new String(Base64.encode(pkey.getEncoded())));
		}else{
			throw new KeyStoreException("Key is not supported!");
		}
     }
     public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException{
		 throw new UnsupportedOperationException("PKCS12 KeyStore implementation is read-only at this time");
     }
     public int engineSize(){
         if(null!=m_keyPool)
            return m_keyPool.size();
         else
            return 0;
     }
     /**
      * No dates are kept, so each call returns the current time.
      */
     public Date engineGetCreationDate(String alias){
		 return new Date();
     }
     public void engineSetCertificateEntry(String alias, Certificate certificate){
		 throw new UnsupportedOperationException("PKCS12 KeyStore implementation is read-only at this time");
     }
     /**
      * engineGetCertificate returns null for every alias, so this returns null for every alias as
      * well.
      */
     public Certificate[] engineGetCertificateChain(String alias){
		Certificate cert=engineGetCertificate(alias);
		if(cert==null) return null;
		Certificate[] result=new Certificate[1];
		result[0]=cert;
		return result;
     }
     public Certificate engineGetCertificate(String alias){
		return null;
     }
     public boolean engineContainsAlias(String alias){
         if(null!=m_keyPool.get(alias))
             return true;
         else
             return false;
     }
     public Enumeration engineAliases(){
         return m_keyPool.keys(); 
     }
     /**
      * Resolves the path exactly as engineLoad does, so a later load reads back the file written
      * here; that file is created or truncated on each call.
      */
     public void engineStore(OutputStream out, char[] password) throws IOException{
		String tokenFile=System.getProperty("koal.keystore.local");
		if(tokenFile==null||tokenFile.trim().equals(""))
			tokenFile=DEFAULT_TOKEN_PATH+"/"+DEFAULT_TOKEN_FILE;
		 FileOutputStream fout=new FileOutputStream(tokenFile);
		 try{
			 m_keyPool.store(fout,"KOAL LOCAL KEY STORE");
		 }finally{
			 fout.close();
		 }
     }
     public void engineDeleteEntry(String alias) throws KeyStoreException{
		throw new UnsupportedOperationException("PKCS12 KeyStore implementation is read-only at this time");
     }
     public boolean engineIsCertificateEntry(String alias){
		return false;
	 }
     public boolean engineIsKeyEntry(String alias){
		 if(null!=m_keyPool.get(alias))
             return true;
         else
             return false;
     }
}
