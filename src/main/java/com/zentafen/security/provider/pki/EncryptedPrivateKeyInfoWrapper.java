/*
 * Wraps a PKCS#8 EncryptedPrivateKeyInfo structure and converts between it and a Java PrivateKey
 * under a password. One constructor adopts an existing structure. The other encrypts an RSA key
 * with a password-based cipher and writes the algorithm identifier, salt, iteration count and
 * ciphertext into a new structure. getPrivateKey reverses those steps by reading the same fields
 * back, so both sides depend on the parameters being stored as PKCS12PBEParams.
 * AlgorithmMapperKojak turns names into identifiers and back in each direction.
 */
package com.zentafen.security.provider.pki;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.pki.pkcs12.PKCS12PBEParams;
import com.zentafen.security.pki.pkcs8.EncryptedPrivateKeyInfo;
import com.zentafen.security.pki.pkcs8.PrivateKeyInfo;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class EncryptedPrivateKeyInfoWrapper {
  /**
   * Either supplied by the caller or built by the encrypting constructor. It is returned as-is by
   * getEncryptedPrivateKeyInfo, so outside changes show up here.
   */
  private EncryptedPrivateKeyInfo mEPKI;

  /**
   * Used for the cipher and also stored in the parameters. Both uses read this constant, so
   * decryption rebuilds the same key derivation.
   */
  private static final int DEFAULT_ITERATION_COUNT = 2000;
  /**
   * Must remain a name known to AlgorithmMapperKojak, or the identifier lookup fails after the
   * data has already been encrypted.
   */
  private static final String DEFAULT_PBE_ALGORITHM = "PBEWithSHA1AndDESede";

  public EncryptedPrivateKeyInfoWrapper(EncryptedPrivateKeyInfo epki) {
    mEPKI = epki;
  }

  public EncryptedPrivateKeyInfoWrapper(PrivateKey privateKey, char[] password) throws PKIException {
    mEPKI = new EncryptedPrivateKeyInfo("encryptedPrivateKeyInfo");

    // The comparison is exact and case-sensitive.
    if (!privateKey.getAlgorithm().equals("RSA")) {
      throw new IllegalArgumentException("Only RSA keys are currently supported");
    }

    try {
      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(DEFAULT_PBE_ALGORITHM);
      SecretKey secretKey = secretKeyFactory.generateSecret(new PBEKeySpec(password));

      SecureRandom random = new SecureRandom();
      // A fresh random 8-byte salt per call means encrypting the same key twice gives different
      // ciphertext.
      byte[] saltBytes = new byte[8];
      random.nextBytes(saltBytes);

      PBEParameterSpec paramSpec = new PBEParameterSpec(saltBytes, DEFAULT_ITERATION_COUNT);

      Cipher cipher = Cipher.getInstance(DEFAULT_PBE_ALGORITHM + "/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec);

      PrivateKeyInfo pki = new PrivateKeyInfo("privateKeyInfo");
      // Assumes getEncoded returns PKCS#8 bytes. Decoding and re-encoding through PrivateKeyInfo
      // produces the plaintext that getPrivateKey later decodes the same way.
      pki.decode(privateKey.getEncoded());

      byte[] plaintext = pki.encode();

      byte[] ciphertext = cipher.doFinal(plaintext);

      PKCS12PBEParams params = new PKCS12PBEParams("pkcs12PBEParams");
      // The salt and iteration count are stored next to the ciphertext because decryption needs
      // both to derive the same key from the password.
      params.getSalt().setValue(saltBytes);
      params.getIterations().setValue(AsnInteger.makeValue(DEFAULT_ITERATION_COUNT));

      mEPKI.getEncryptionAlgorithm().getParameters().setActual(params);

      mEPKI.getEncryptionAlgorithm().getAlgorithm().copy(AlgorithmMapperKojak.getAlgorithmId(DEFAULT_PBE_ALGORITHM));
      mEPKI.getEncryptedData().setValue(ciphertext);

    } catch (NoSuchAlgorithmException e) {
      throw new PKIException("Can't find PBE algorithm", e);
    } catch (InvalidKeySpecException e) {
      throw new PKIException("SecretKeyFactory doesn't like the PBEKeySpec", e);
    } catch (InvalidKeyException e) {
      throw new PKIException("Cipher doesn't like the key from the SecretKeyFactory", e);
    } catch (IllegalBlockSizeException e) {
      throw new PKIException("Wrong block size", e);
    } catch (NoSuchPaddingException e) {
      throw new PKIException("Can't find PKCS5Padding", e);
    } catch (InvalidAlgorithmParameterException e) {
      throw new PKIException("Cipher doesn't like PBEParameterSpec", e);
    } catch (BadPaddingException e) {
      throw new PKIException("Problem with padding, this shouldn't be happening on encrypt", e);
    } catch (DecodeException e) {
      throw new PKIException("Can't decode encoded bytes of PrivateKey", e);
    } catch (EncodeException e) {
      throw new PKIException("Can't encode PrivateKeyInfo", e);
    } catch (Exception e) {
      // Catches anything the specific handlers above miss, such as a failure in the identifier
      // lookup, prints its message and wraps it.
      System.out.println(e.getMessage());
      throw new PKIException(e);
    }
  }

  public PrivateKey getPrivateKey(char[] password) throws PKIException {

    try {
      // Reverses the constructor's mapping: the stored pbeWithSHAAnd3_KeyTripleDES_CBC identifier
      // yields "PBEWithSHA1AndDESede".
      String algorithm = AlgorithmMapperKojak.getJavaAlgorithm(mEPKI.getEncryptionAlgorithm());

      SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(algorithm);
      SecretKey secretKey = secretKeyFactory.generateSecret(new PBEKeySpec(password));

      // The cast assumes the parameters were stored as PKCS12PBEParams, as the encrypting
      // constructor does.
      PKCS12PBEParams params = (PKCS12PBEParams) mEPKI.getEncryptionAlgorithm().getParameters().getActual();
      PBEParameterSpec paramSpec = new PBEParameterSpec((byte[]) params.getSalt().getValue(), params.getIterations()
          .getIntValue());

      Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);

      // With a wrong password, decryption usually fails the padding check (BadPaddingException).
      // Rarely it yields garbage that then fails ASN.1 decoding (DecodeException).
      byte[] plaintext = cipher.doFinal((byte[]) mEPKI.getEncryptedData().getValue());

      PrivateKeyInfo privateKeyInfo = new PrivateKeyInfo("privateKeyInfo");
      // Decoding the plaintext only serves to read the key's algorithm identifier. For example,
      // rsaEncryption maps to "RSA", which selects the KeyFactory.
      privateKeyInfo.decode(plaintext);

      KeyFactory keyFactory = KeyFactory.getInstance(AlgorithmMapperKojak.getJavaAlgorithm(privateKeyInfo
          .getPrivateKeyAlgorithm()));
      // The whole decrypted PKCS#8 encoding is handed to the KeyFactory, not just the key bits
      // inside it.
      EncodedKeySpec encodedKeySpec = new PKCS8EncodedKeySpec(plaintext);

      return keyFactory.generatePrivate(encodedKeySpec);

    } catch (NoSuchAlgorithmException e) {
      throw new PKIException("Unable to find algorithm", e);
    } catch (InvalidKeySpecException e) {
      throw new PKIException("KeySpec invalid", e);
    } catch (NoSuchPaddingException e) {
      throw new PKIException("Can't find PKCS5Padding", e);
    } catch (InvalidKeyException e) {
      throw new PKIException("Cipher not happy with PBE key", e);
    } catch (IllegalBlockSizeException e) {
      throw new PKIException("Encrypted data not of multiple of block length", e);
    } catch (InvalidAlgorithmParameterException e) {
      throw new PKIException("Cipher not happy with PBEParameterSpec", e);
    } catch (BadPaddingException e) {
      throw new PKIException("Encrypted data not padded correctly, the password is most likely incorrect", e);
    } catch (DecodeException e) {
      throw new PKIException("Unable to ASN.1 decode plaintext, the password is most likely incorrect", e);
    }
  }

  public EncryptedPrivateKeyInfo getEncryptedPrivateKeyInfo() {
    return mEPKI;
  }
}
