/*
 * Keeps private keys as Base64 text in a Properties map keyed by alias, and persists that map to a
 * single properties file. engineLoad and engineStore resolve the file path the same way: the
 * koal.keystore.local system property if it is non-blank, otherwise local.prl in the first Java
 * extension directory. engineSetKeyEntry adds a key's encoded bytes, and engineGetKey decodes them
 * back into an RSA CRT private key. Nothing reaches the disk until engineStore runs. Certificates
 * are not kept: certificate lookups return null, and certificate setting and entry deletion throw
 * UnsupportedOperationException.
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
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

/**
 *
 * 勾陈（本地）私钥库
 *
 * 读写 DER 密钥文件
 *
 */
public class LocalKeyStore extends KeyStoreSpi {

	/**
	 * Maps each alias to its Base64 text. It is created in the constructor and shared by load,
	 * store and every lookup.
	 */
	private Properties m_keyPool;

	private static final String DEFAULT_TOKEN_ENV = "KOAL_LOCAL_TOKEN_PATH";
	private static final String DEFAULT_TOKEN_FILE = "local.prl";
	private static final String DEFAULT_PASSWORD = "<DEFAULT_PASSWORD>";
	private static final String DEFAULT_CERT = "MIIBozCCAQ+gAwIBAgIBATAKBggqhkiG9w0BBTAgMQwwCgYDVQQGEwM9Q04xEDAOBgNVBAMTBz10ZXN0Y2EwIhgPMjAwMjEyMjAyMjMxNTRaGA8yMDAzMDEwMzAzMzQ0MVowETEPMA0GA1UEAxMGdGVzdGNhMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCfyPpZfh/tm/fmN/kYexOMNS0SfT5jGETWJxV+VxmnTQNu6U8nRtwy7bfvFNFcPT2rj3tPpCoZufaighx3o43Rx/3/1JO4hKkcRSePhl3X2w2bBA1GnItXd3RCHRDKO9l0/lT83VG1o4/zGyMcYd74YPvxszqPZ4jV609JbD6ucQIDAQABMAoGCCqGSIb3DQEFA4GBAHXLgSogJNt0zF2EfhSWg/axAol6JgKQe6VXeGiONzOKf6fseFVkPLBir7ARRU3lA7HwW+4uE8CsIRrur184kHHXGcpgtZ7MzdzVI+01VhZG/7mDFVNGCG2SNK4voZji706SEGwxMWwXxTh+t/H+xVN1LrbWB3MOX3M0ZvZhYwLA";

	/**
	 * Takes the first entry of java.ext.dirs after splitting on the platform path separator. If
	 * that property is unset, String.valueOf yields the text "null", which then serves as the
	 * directory.
	 */
	private static final String DEFAULT_TOKEN_PATH = String.valueOf(System.getProperty("java.ext.dirs")).split(File.pathSeparator)[0];

	public LocalKeyStore() {
		m_keyPool = new Properties();		
	}

	public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
		if (m_keyPool != null) {
			String value = m_keyPool.getProperty(alias);
			if (value == null)	return null;
			// Reverses engineSetKeyEntry: the Base64 text is decoded to encoded key bytes, which
			// are then parsed as an RSA CRT private key.
			return RSAPrivateCrtKeyImpl.getKeyInstance(Base64.decode(value.getBytes()));
		}
		return null;
	}

	public String engineGetCertificateAlias(java.security.cert.Certificate certificate) {
		return null;
	}

	/**
	 * 读取本地私钥库token文件，参数传 null 即可
	 */
	public void engineLoad(InputStream in, char[] password) throws IOException, NoSuchAlgorithmException, java.security.cert.CertificateException {
		// 从虚拟机启动参数获得
		String tokenFile = System.getProperty("koal.keystore.local");
		if(tokenFile == null || tokenFile.trim().equals(""))	{
			// 否则使用默认路径
			tokenFile = DEFAULT_TOKEN_PATH +"/"+ DEFAULT_TOKEN_FILE;
		}
		File f = new File(tokenFile);
		// A missing file only prints a warning, and the pool keeps its current entries.
		// Properties.load merges file entries in, replacing those with equal aliases.
		if (f.exists()) {
			FileInputStream fin = new FileInputStream(tokenFile);
			try {
				m_keyPool.load(fin);
			} finally {
				// Closing in finally releases the file even if parsing a malformed file throws.
				fin.close();
			}
		} else {
			System.out.println("Warning!tokenFile not exist:" + tokenFile);
		}
	}
	
	/**
	 * 注意：别名应为公钥数据摘要（如 SHA1）生成的字符串
	 */
	public void engineSetKeyEntry(String alias, Key key, char[] values, java.security.cert.Certificate[] certificate) throws KeyStoreException {
		PrivateKey pkey = null;

		if (key instanceof PrivateKey) {
			pkey = (PrivateKey)key;
			// An entry with the same alias is overwritten; the password and certificate chain
			// arguments are not used.
			m_keyPool.put(alias, new String(Base64.encode(pkey.getEncoded())));
		} else {
			throw new KeyStoreException("Key is not supported!");
		}
	}

	public void engineSetKeyEntry(String alias, byte[] values, java.security.cert.Certificate[] certificate) throws KeyStoreException {
		throw new UnsupportedOperationException("PKCS12 KeyStore implementation is read-only at this time");
	}

	public int engineSize() {
		if (m_keyPool != null)		return m_keyPool.size();
		else		return 0;
	}

	/**
	 * No creation time is recorded, so this returns the time of the call.
	 */
	public Date engineGetCreationDate(String alias) {
		return new Date();
	}

	public void engineSetCertificateEntry(String alias, java.security.cert.Certificate certificate) {
		throw new UnsupportedOperationException("PKCS12 KeyStore implementation is read-only at this time");
	}

	/**
	 * engineGetCertificate returns null for every alias, so this also returns null.
	 */
	public java.security.cert.Certificate[] engineGetCertificateChain(String alias) {
		java.security.cert.Certificate cert = engineGetCertificate(alias);
		if (cert == null) {
			return null;
		} else {
			java.security.cert.Certificate ret[] = new java.security.cert.Certificate[1];
			ret[0] = cert;
			return ret;
		}
	}

	public java.security.cert.Certificate engineGetCertificate(String alias) {
		return null;
	}

	public boolean engineContainsAlias(String alias) {
		if (m_keyPool.get(alias) != null) return true;
		return false;
	}

	public Enumeration engineAliases() {
		// The pool's keys are exactly the aliases of stored private keys.
		return m_keyPool.keys();
	}

	public void engineStore(OutputStream out, char[] password) throws IOException {
		// 从虚拟机启动参数获得
		String tokenFile = System.getProperty("koal.keystore.local");
		if(tokenFile == null || tokenFile.trim().equals(""))	{
			// 否则使用默认路径
			tokenFile = DEFAULT_TOKEN_PATH +"/"+ DEFAULT_TOKEN_FILE;
		}
		// Opening the stream creates or truncates the file, so the entire pool, including entries
		// loaded earlier, is rewritten on each call; the stream and password arguments are not
		// used.
		FileOutputStream fout = new FileOutputStream(tokenFile);
		try {
			// Properties.store writes the given text as a comment header line above the entries.
			m_keyPool.store(fout, "KOAL LOCAL KEY STORE");
		} finally {
			fout.close();
		}
	}

	public void engineDeleteEntry(String alias) throws KeyStoreException {
		throw new UnsupportedOperationException("PKCS12 KeyStore implementation is read-only at this time");
	}

	public boolean engineIsCertificateEntry(String alias) {
		return false;
	}

	public boolean engineIsKeyEntry(String alias) {
		// Every pooled entry is a key entry, so this agrees with engineContainsAlias.
		if (m_keyPool.get(alias) != null)
			return true;
		return false;
	}
}
