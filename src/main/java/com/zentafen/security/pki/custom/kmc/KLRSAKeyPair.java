package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.x509.RSAPrivateKey;
import com.zentafen.security.pki.x509.RSAPublicKey;

/**
 *
 * The definition of ASN.1 structure:
 * <pre>
 * KLRSAKeyPair ::= SEQUENCE {
 *   publicKey  RSAPublicKey,
 *   privateKey RSAPrivateKey
 * }
 * </pre>
 */
public class KLRSAKeyPair extends Sequence
{
	RSAPublicKey m_publicKey ;
	RSAPrivateKey m_privateKey ;
	/**
	* Construct function.
	*/
	public KLRSAKeyPair() {
		// The public key is added before the private key to match the SEQUENCE order. Swapping
		// them changes the encoding.
		m_publicKey = new RSAPublicKey("publicKey");
		addComponent(m_publicKey);
		m_privateKey = new RSAPrivateKey("privateKey");
		addComponent(m_privateKey);
	}

	/**
	* Construct function.
	* @param identifier Indicate the component identifier.
	*/
	public KLRSAKeyPair(String identifier) {
		this();
		setIdentifier(identifier);
	}

	/**
	 * 获取私钥对象指针
	 * @return
	 */
	public	RSAPrivateKey	getPrivateKey( ) {
		// Returns the live private key component, and values set on it are encoded with the pair.
		return	m_privateKey ;
	}

	/**
	 * 获取公钥对象指针
	 * @return
	 */
	public	RSAPublicKey   getPublicKey() {
		return m_publicKey;
	}
	
	
	
}
