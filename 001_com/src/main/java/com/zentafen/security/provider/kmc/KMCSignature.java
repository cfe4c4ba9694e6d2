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

/**
 * Signing engine whose private-key operation runs in the KMC service. The digest is computed
 * locally, wrapped in a DigestInfo and sent with the key id. setMessageDigest must be called
 * before either init method, since both reset the digest.
 */
public class KMCSignature extends SignatureSpi {

        /**
          * Constant that describes that this signature instance is in sign mode.
          */
          private static final int SIGN_MODE = 1;

          /**
            * Constant that describes that this signature instance is in verify 
            * mode.
            */
          private static final int VERIFY_MODE = 2;

          /**
            * The MessageDigest used in the Signature operation.
            */
          private MessageDigest mHasher;

          /**
            * The padding engine set for this Signature.
            */
          private Padding mPadding;

          /**
            * The operatingMode attribute describes whether this KMCSignature 
            * engine is in Signing or Verification mode.
            */
          private int mOperatingMode;

          /** 
            * The key used in either the Signing or Verifying operation
            */
          private Key mKey;

          /**
            * This flag is set when engineInitSign or engineInitVerify is called. The
            * engine must be initialised before engineSign or engineVerify can be
            * called. If one of those methods is called when this flag is false,
            * then an exception must be thrown.
            */
          private boolean mInitialized = false;

          /**
            * Parameters are not supported; always returns null.
            */
          protected Object engineGetParameter(String param) throws InvalidParameterException {
              return null;
          }

          /**
            * Initialise this KMCSignature engine in the Signing mode with the 
            * given private key.
            * @param privateKey The private key which will be used for signing.
            */
          protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {

              // Only a KMCPrivateKey carries the key id the service needs for signing.
              if (!(privateKey instanceof KMCPrivateKey)) {
                  	  throw new InvalidKeyException("Key must be an KMCPrivateKey");
              }

              mOperatingMode = SIGN_MODE;
              // Discards data hashed in any earlier session, so the signature covers only input
              // given after this init.
              mHasher.reset();
              mKey = privateKey;
              mInitialized = true;
          }

          /**
            * Initialise this KMCSignature engine in the Verifying mode with the 
            * given public key.
            * @param publicKey The public key which will be used for verifying.
            */
          protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {

              if (!(publicKey instanceof KMCPublicKey)) {
                  	  throw new InvalidKeyException("Key must be an KMCPublicKey");
              }

              mOperatingMode = VERIFY_MODE;
              // Same reset as in signing mode.
              mHasher.reset();
              mKey = publicKey;
              mInitialized = true;
          }

          /**
            * Parameters are not supported; this method does nothing.
            */
          protected void engineSetParameter(String param, Object value)
              throws InvalidParameterException {
              }

          /**
            * Signs whatever data has been passed to the engine in the engineUpdate
            * method.
            * @return An array of bytes containing the cipher text which is the RSA
            * signature of the input data.
            */
          protected byte[] engineSign() throws SignatureException {
              	  // Make sure that engineInit has been called.
              if (!mInitialized) {
                  	  throw new SignatureException("Signature not initialized");
              }

              // Make sure that this engine is in signing mode
              if (mOperatingMode != SIGN_MODE ) {
                  	  throw new SignatureException("Signature not in signing mode");
              }
              
              DigestInfo digestInfo = new DigestInfo("digestInfo");

              try{
                  KeyCipherService service = KMCServiceFactory.getKeyCipherService();
                  // Rechecked because mKey can hold either key type; a public key reaching here is
                  // rejected.
                  if (!(mKey instanceof KMCPrivateKey )) {
                      throw new SignatureException("the key is not KMCPrvKey");
                  }
                  KMCPrivateKey prvKey = (KMCPrivateKey)mKey;
                      
                  // digest() also resets the hasher, so the next signature starts from empty
                  // input.
                  byte[] hash = mHasher.digest();
                  DigestInfo digest = new DigestInfo();
                  // A digest reporting SHA-1 (as "SHA1", "SHA-1" or "SHA"), MD5 or SHA-256 gets
                  // its algorithm identifier and NULL parameters. For any other name the
                  // identifier is left unset.
                  String digestName = mHasher.getAlgorithm().replace("-", "").toUpperCase();
                  if (digestName.equals("SHA1") || digestName.equals("SHA")) {
                      digest.getDigestAlgorithm().getAlgorithm().copy(Identifiers.id_SHA1);
                      digest.getDigestAlgorithm().getParameters().setActual(new Null("null"));
                  } else if (digestName.equals("MD5")) {
                      digest.getDigestAlgorithm().getAlgorithm().copy(Identifiers.md5);
                      digest.getDigestAlgorithm().getParameters().setActual(new Null("null"));
                  } else if (digestName.equals("SHA256")) {
                      digest.getDigestAlgorithm().getAlgorithm().copy(NistIdentifiers.id_sha256);
                      digest.getDigestAlgorithm().getParameters().setActual(new Null("null"));
                  }
                  digest.getDigest().setValue(hash);
                  // The DER DigestInfo, not the raw hash, is what the service operates on.
                  hash = digest.encode();

                  // The key id selects the key inside the service; the private exponent never
                  // leaves it.
                  return service.cipher(prvKey.getKeyId(), 3, hash);
                      
              }catch (Exception ex) {
                      System.out.println(ex.getMessage());
                     // Every failure above, including the key-type check, is rethrown as a new
                     // SignatureException carrying only the message text.
                     throw new SignatureException(ex.getMessage());
                  }
                  
              
          }

          /**
            * Inputs one byte into the engine.
            * @param b The byte to be input.
            */
          protected void engineUpdate(byte b) throws SignatureException {
              byte[] byteArray = new byte[1];
              byteArray[0] = b;
              // Routed through the array form so the initialization check also applies to single
              // bytes.
              engineUpdate(byteArray, 0, 1);
          }

          /**
            * Inputs an array of bytes into this signature engine.
            * @param b The array of bytes to be input.
            * @param off The offset from which the data begins.
            * @param len The length of the data to be input.
            */
          protected void engineUpdate(byte[] b, int off, int len) 
              throws SignatureException {
                  // Data given before init is refused rather than hashed.
                  if (!mInitialized) {
                      throw new SignatureException("Signature not initialized");
                  }

                  mHasher.update(b, off, len);
              }

          /**
            * Verification is not supported by this engine.
            * @param sigBytes The signature to be verified.
            * @return always false.
            */
          protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
              if (!mInitialized) {
                  throw new SignatureException("Signature not initialized");
              }

              // Make sure that this engine is in verifying mode
              if (mOperatingMode != VERIFY_MODE ) {
                  	  throw new SignatureException("Signature not in verify mode");
              }

              // Reached only after init in verify mode. sigBytes is never examined.
              return false;
          }

          /**
            * Sets the MessageDigest engine used in the signing operation.
            * @param digest The MessageDigest used in the signature operation. This
            * message digest is first used to compute a message hash then the hash
            * is signed using the private key.
            */
          protected void setMessageDigest(MessageDigest digest) {            
              mHasher = digest; 
          }

          /**
            * Sets the padding for the signature operation.
            * @param padding The padding engine.
            */
          protected void setPadding(Padding padding) {
              mPadding = padding;
          }
}
