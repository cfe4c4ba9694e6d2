/*
 * Base class for RSA signatures whose private key is named by a service key id. Subclasses set the
 * MessageDigest and padding in their constructors. engineInitSign or engineInitVerify picks the
 * mode and resets the digest, and engineUpdate feeds message bytes into it. engineSign then wraps
 * the final hash in an encoded DigestInfo and asks the key cipher service to encrypt it with the
 * key id. The digest must be set before any init call, because init resets it.
 */
package com.zentafen.security.provider.kmc;

import com.zentafen.common.bridge.kmc.KMCServiceFactory;
import com.zentafen.common.bridge.kmc.KeyCipherService;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.pki.nist.NistIdentifiers;
import com.zentafen.security.pki.pkcs1.Identifiers;
import com.zentafen.security.pki.pkcs7.DigestInfo;
import com.zentafen.security.provider.Padding;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;

/** KMC下Signature业务类
 * 
 *
 */
public class KMCSignature extends SignatureSpi {
	private static final int SIGN_MODE = 1;
	private static final int VERIFY_MODE = 2;

	private Key mKey;	   
	private MessageDigest mHasher;
	private Padding mPadding;
	private int mOperatingMode;
	/**
	 * Guards update, sign and verify. Either init sets it and nothing clears it, so a second init
	 * only switches mode and key.
	 */
	private boolean mInitialized = false;
	
	protected Object engineGetParameter(String param) throws InvalidParameterException {
		return null;
	}

	protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
		if (!(privateKey instanceof KMCPrivateKey)) {
			throw new InvalidKeyException("Key must be an KMCPrivateKey");
		}
		mOperatingMode = SIGN_MODE;
		// Resetting drops bytes hashed under an earlier init. mHasher must already be set by the
		// subclass, or this throws NullPointerException.
		mHasher.reset();
		mKey = privateKey;
		mInitialized = true;
	}
	
	protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
		if (!(publicKey instanceof KMCPublicKey)) {
			throw new InvalidKeyException("Key must be an KMCPublicKey");
		}
		mOperatingMode = VERIFY_MODE;
		mHasher.reset();
		mKey = publicKey;
		mInitialized = true;
	}
	
	protected void engineSetParameter(String param, Object value) throws InvalidParameterException {
		// Do nothing
	}
	
	protected byte[] engineSign() throws SignatureException {		
		if (!mInitialized) {
			throw new SignatureException("Signature not initialized");
		}
		
		if(mOperatingMode != SIGN_MODE) {
			throw new SignatureException("Signature not in signing mode");
		}		
		
		DigestInfo digestInfo = new DigestInfo("digestInfo");
		try{
			KeyCipherService service = KMCServiceFactory.getKeyCipherService();
			
	        if(!(mKey instanceof KMCPrivateKey)){
	        	throw new SignatureException("the key is not KMCPrvKey");
	        }
	        
	        KMCPrivateKey prvKey = (KMCPrivateKey)mKey;
	        
	        // digest() also resets the hasher, so the next signature starts from an empty message.
	        byte[] hash = mHasher.digest();
	        
	        DigestInfo digest = new DigestInfo();
	        
	        // "SHA1", "SHA-1" and "SHA" all name SHA-1
	        String digestName = mHasher.getAlgorithm().replace("-", "").toUpperCase();
	        // Normalizing the name turns, for example, "SHA-256" into "SHA256", which matches the
	        // third branch. A name matching none of the branches gets no algorithm identifier
	        // written here.
	        if(digestName.equals("SHA1") || digestName.equals("SHA")){
	            digest.getDigestAlgorithm().getAlgorithm().copy(Identifiers.id_SHA1);
	            digest.getDigestAlgorithm().getParameters().setActual(new Null("null"));
	        }
	        else if(digestName.equals("MD5")){
	            digest.getDigestAlgorithm().getAlgorithm().copy(Identifiers.md5);
	            digest.getDigestAlgorithm().getParameters().setActual(new Null("null"));
	        }
	        else if(digestName.equals("SHA256")){
	            digest.getDigestAlgorithm().getAlgorithm().copy(NistIdentifiers.id_sha256);
	            digest.getDigestAlgorithm().getParameters().setActual(new Null("null"));
	        }
	        
	        digest.getDigest().setValue(hash);
	        // The encoded DigestInfo, holding the algorithm identifier, NULL parameters and hash,
	        // is sent to the service instead of the raw hash.
	        hash = digest.encode();
			
			// The service's output is returned unchanged as the signature bytes.
			return service.cipher(prvKey.getKeyId(),KeyCipherService.PRIVATE_KEY_ENCRYPT,hash); 
		}catch(Exception ex){
			System.out.println(ex.getMessage());
			// Any failure, including the service lookup, becomes a SignatureException carrying
			// only the original message.
			throw new SignatureException(ex.getMessage());
		}
	}
	
	protected void engineUpdate(byte b) throws SignatureException {
		byte[] byteArray = new byte[1];
		byteArray[0] = b;
		// The single byte goes through the array overload so that the initialization check
		// applies.
		engineUpdate(byteArray, 0, 1);
	}
	
	protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
		if (!mInitialized) {
			throw new SignatureException("Signature not initialized");
		}
		
		mHasher.update(b, off, len);
	}
	
	protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
		if (!mInitialized) {
			throw new SignatureException("Signature not initialized");
		}
		
		if(mOperatingMode != VERIFY_MODE){
			throw new SignatureException("Signature not in verify mode");
		}
		
		return false ;
	}
	
	protected void setMessageDigest(MessageDigest hasher) {
		mHasher = hasher;
	}
	
	protected void setPadding(Padding padding) {
		mPadding = padding;
	}
}
