/*
 * Exposes one PKCS#12 file as a Java key store holding at most one entry, under the alias
 * "default". The entry exists once m_wrapper is set, either by engineLoad parsing a stream or by
 * engineSetKeyEntry building one from a private key and certificate. Every lookup checks the alias
 * and that wrapper. The password given at load or set time is kept in m_password, for reading the
 * certificate when it cannot be read without one. Adding certificate entries and deleting entries
 * are rejected.
 */
package com.zentafen.security.provider.keystore;

import com.zentafen.security.provider.pki.PKCS12Wrapper;
import com.zentafen.security.provider.pki.PKIException;

import java.io.ByteArrayOutputStream;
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
import java.util.Vector;

public class PKCS12KeyStore extends KeyStoreSpi {
	private PKCS12Wrapper m_wrapper;
	private char[] m_password;
	private static final String ALIAS = "default";

	public Key engineGetKey(String alias, char[] password) 
		throws NoSuchAlgorithmException, UnrecoverableKeyException {
		
		if (engineContainsAlias(alias)) {
			try {
				// The password passed here, not the stored one, is used to decrypt the key. A
				// wrapper error surfaces as UnrecoverableKeyException.
				return m_wrapper.getPrivateKey(password);
			} catch (PKIException e) {
				throw new UnrecoverableKeyException(
					"Could not get key: " + e.getMessage());
			}
		} else {
			return null;
		}
	}

	public boolean engineContainsAlias(String alias) {
		return m_wrapper != null && ALIAS.equals(alias);
	}

	public String engineGetCertificateAlias(Certificate certificate) {
		// Only the single stored certificate can match. A null argument throws
		// NullPointerException.
		if (certificate.equals(engineGetCertificate(ALIAS))) {
			return ALIAS;
		} else {
			return null;
		}
	}

	public void engineLoad(InputStream in, char[] password)
		throws IOException, NoSuchAlgorithmException, CertificateException {

		if (null == in) {	// As per documentation, passing in null creates a blank key store
			return;
		}

		// The password is kept even when the MAC check below is skipped, so that
		// engineGetCertificate can use it later.
		m_password = password;

		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		byte[] buffer = new byte[2048];
		int bytesRead = 0;
		// The whole stream is buffered because PKCS12Wrapper parses from a byte array. The stream
		// is closed here once fully read.
		while ((bytesRead = in.read(buffer)) != -1) {
			bOut.write(buffer, 0, bytesRead);
		}
		in.close();

		try {
			m_wrapper = new PKCS12Wrapper(bOut.toByteArray());

			// The MAC is checked only when the file has one and a password was given, so a null
			// password loads without an integrity check.
			if (m_wrapper.hasMAC() && password != null && !m_wrapper.verifyMAC(password)) {
				throw new IOException(
					"KeyStore integrity not validated - may be using incorrect password");
			}
		} catch (PKIException e) {
			throw new IOException("Unable to load KeyStore");
		}
	}

	public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] certificate)
			throws KeyStoreException {
		m_password = password;
		PrivateKey pkey = null;
		if (key instanceof PrivateKey) {
			pkey = (PrivateKey) key;
		} else {
			throw new KeyStoreException("Key is not supported!");
		}
		try {
			// The alias is ignored and any earlier entry is replaced. Only the first certificate
			// is kept, and an empty array throws ArrayIndexOutOfBoundsException.
			m_wrapper = new PKCS12Wrapper(pkey, certificate[0], password);
		} catch (PKIException e) {
			throw new KeyStoreException("Unable to load KeyStore");
		}
	}

	public void engineSetKeyEntry(String alias, byte[] key, Certificate[] certificate)
		throws KeyStoreException {
	
	}

	public int engineSize() {
		if (m_wrapper != null) {
			return 1;
		} else {
			return 0;
		}
	}

	public Date engineGetCreationDate(String alias) {
		return new Date();
	}

	public void engineSetCertificateEntry(String alias, Certificate	certificate) {
		throw new UnsupportedOperationException(
						"PKCS12 KeyStore implementation is read-only at this time");
	}

	public Certificate[] engineGetCertificateChain(String alias) {
		Certificate cert = engineGetCertificate(alias);
		if (cert == null) {
			return null;
		}
		Certificate[] result = new Certificate[1];
		result[0] = cert;
		return result;
	}

	public Certificate engineGetCertificate(String alias) {
		Certificate result = null;
		if (engineContainsAlias(alias)) {
			try {
				// First tries to read the certificate without a password. If that gives null, it
				// retries with the stored password. Errors are printed and leave the result null.
				result = m_wrapper.getCertificate();
			} catch (PKIException e) {
				e.printStackTrace();
			}
			if (result == null) {
				try {
					result = m_wrapper.getCertificate(m_password);
				} catch (PKIException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	public Enumeration engineAliases() {
		Vector v = new Vector();
		if (m_wrapper != null) {
			v.addElement(ALIAS);
		}

		return v.elements();
	}

	public void engineStore(OutputStream out, char[] password) throws IOException {
		byte[] value;
		try {
			// With no entry, m_wrapper is null and the resulting exception is reported as an
			// IOException.
			value = m_wrapper.encode();
			out.write(value);
		} catch (Exception ex) {
			throw new IOException("Unable to Save KeyStore");
		}
	}

	public void engineDeleteEntry(String alias) throws KeyStoreException {
		throw new UnsupportedOperationException(
						"PKCS12 KeyStore implementation is read-only at this time");
	}

	public boolean engineIsCertificateEntry(String alias) {
		return false;
	}

	public boolean engineIsKeyEntry(String alias) {
		return m_wrapper != null && ALIAS.equals(alias);
	}
}
