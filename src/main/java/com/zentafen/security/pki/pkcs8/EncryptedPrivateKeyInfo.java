package com.zentafen.security.pki.pkcs8;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.pkcs12.Identifiers;
import com.zentafen.security.pki.pkcs12.PKCS12PBEParams;
import com.zentafen.security.provider.pki.PKIException;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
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

public class EncryptedPrivateKeyInfo extends Sequence {
  
  /**
     Stores the encryption algorithm used to encrypt the data
  */
       
  private AlgorithmIdentifier mEncryptionAlgorithm;

  /**
     Stores the encrypted data
   */

  private EncryptedData mEncryptedData;
       
  /** Creates a new <code>EncryptedPrivateKeyInfo</code> */
  
  public EncryptedPrivateKeyInfo() {

    super();
    
    mEncryptionAlgorithm = new AlgorithmIdentifier("encryptionAlgorithm");
    addComponent(mEncryptionAlgorithm);

    mEncryptedData = new EncryptedData("encryptedData");
    addComponent(mEncryptedData);
    
  } // End EncryptedPrivateKeyInfo().

  /** Creates a new <code>EncryptedPrivateKeyInfo</code> with the given identifier */
  
  public EncryptedPrivateKeyInfo(String identifier) {

    this();

    setIdentifier(identifier);

  } // End EncryptedPrivateKeyInfo().

       
  /**
     <p>Use <code>pbeWithSHAAnd3-KeyTripleDES-CBC</code>:
     <code>SHA1</code> digest and triple <code>DES</code> encryption</p>
  */
  
  private static final ObjectIdentifier KEY_ALGORITHM = Identifiers.pbeWithSHAAnd3_KeyTripleDES_CBC;


  public EncryptedPrivateKeyInfo(java.security.PrivateKey key, char [] password, byte [] salt, int iterationCount) throws PKIException 
  {
    this("mEncryptedPrivateKeyInfo");

    byte [] encryptedKey;
    
    try {

      // set up the secret key generator, the salt and the iteration count

      SecretKeyFactory   keyFactory   = SecretKeyFactory.getInstance(KEY_ALGORITHM.toString());
      SecretKey          pkcs5Key     = keyFactory.generateSecret(new PBEKeySpec(password));
      PBEParameterSpec   ps           = new PBEParameterSpec(salt, iterationCount);

      // now generate the cipher
      Cipher cipher = Cipher.getInstance(KEY_ALGORITHM.toString());
      cipher.init(Cipher.ENCRYPT_MODE, pkcs5Key, ps);

      // convert the private key to an encoded key

      PrivateKeyInfo pki = new PrivateKeyInfo("privateKeyInfo");
      pki.decode(key.getEncoded());

      byte [] encodedKeyInfo = pki.encode();
      encryptedKey = cipher.doFinal(encodedKeyInfo);

      // encode the PBE parameters into the algorithm param field

      PKCS12PBEParams pbeParams = new PKCS12PBEParams("pkcs12PBEParams");

      pbeParams.getSalt().setValue(salt);
      pbeParams.getIterations().setValue(AsnInteger.makeValue(iterationCount));

      // put the algorithm identifier and the encrypted key into our container
      getEncryptionAlgorithm().getParameters().setActual(pbeParams);
      getEncryptionAlgorithm().getAlgorithm().copy(KEY_ALGORITHM);
      getEncryptedData().setValue(encryptedKey);
    }
    catch (NoSuchAlgorithmException e) {
      throw (new PKIException("Can't find PBE algorithm", e));

    } catch (InvalidKeySpecException e) {
      throw (new PKIException("SecretKeyFactory doesn't like the PBEKeySpec", e));

    } catch (InvalidKeyException e) {
      throw (new PKIException("Cipher doesn't like the key from the SecretKeyFactory", e));

    } catch (IllegalBlockSizeException e) {
      throw (new PKIException("Wrong block size", e));

    } catch (NoSuchPaddingException e) {
      throw (new PKIException("Can't find PKCS5Padding", e));

    } catch (InvalidAlgorithmParameterException e) {
      throw (new PKIException("Cipher doesn't like PBEParameterSpec", e));

    } catch (BadPaddingException e) {
      // this shouldn't happen because we're encoding the data ourselves
      throw (new PKIException("Problem with padding, this shouldn't be happening on encrypt", e));

    } catch (DecodeException e) {
      throw (new PKIException("Can't decode encoded bytes of PrivateKey", e));

    } catch (EncodeException e) {
      throw (new PKIException("Can't encode PrivateKeyInfo", e));

    } catch (Exception e) {
      System.out.println(e.getMessage());
      throw (new PKIException(e));
    }
    
  } // End EncryptedPrivateKeyInfo().
  



  /** Gets the value of mEncryptionAlgorithm */
  
  public AlgorithmIdentifier getEncryptionAlgorithm() {

    return mEncryptionAlgorithm ;
    
  } // End getEncryptionAlgorithm().

  
  /** Gets the value of mEncryptedData */
  
  public EncryptedData getEncryptedData() {

    return mEncryptedData ;
    
  } // End getEncryptedData().
  

  public java.security.PrivateKey getPrivateKey(char [] password) throws PKIException
  {
    
    try { 
      // set up the secret key generator, the salt and the iteration count
     
      // the stored algorithm is replaced by the fixed PKCS12 one
      String algorithmName = getEncryptionAlgorithm().toString();

      algorithmName = KEY_ALGORITHM.toString();
      
      SecretKeyFactory   keyFactory   = SecretKeyFactory.getInstance(algorithmName);
      SecretKey          pkcs5Key     = keyFactory.generateSecret(new PBEKeySpec(password));
      
      // grab the PBE params out of the algorithm ID
      PKCS12PBEParams    pbeParams    = (PKCS12PBEParams) getEncryptionAlgorithm().getParameters().getActual();
      PBEParameterSpec   ps           = new PBEParameterSpec((byte [])pbeParams.getSalt().getValue(), pbeParams.getIterations().getIntValue());

      Cipher cipher = Cipher.getInstance(algorithmName);
      cipher.init(Cipher.DECRYPT_MODE, pkcs5Key, ps);
        
      byte [] plaintext = cipher.doFinal((byte [])getEncryptedData().getValue());
      
      // decode the PrivateKeyInfo
      PrivateKeyInfo pki = new PrivateKeyInfo("privateKeyInfo");
      pki.decode(plaintext);

      // the key factory follows the algorithm named in the PrivateKeyInfo (EC, DSA or RSA)
      ObjectIdentifier keyAlgorithm = pki.getPrivateKeyAlgorithm().getAlgorithm();
      KeyFactory keyFactory2 = KeyFactory.getInstance(
          keyAlgorithm.equals(com.zentafen.security.pki.ecc.Identifiers.id_ec_public_key) ? "EC"
          : keyAlgorithm.equals(com.zentafen.security.pki.cms.Identifiers.dsa) ? "DSA" : "RSA");

      
      EncodedKeySpec spec = new PKCS8EncodedKeySpec(plaintext);

      return keyFactory2.generatePrivate(spec);
    }  
    catch (NoSuchAlgorithmException e) {
       throw (new PKIException("Unable to find algorithm", e));

     } catch (InvalidKeySpecException e) {
       throw (new PKIException("KeySpec invalid", e));

     } catch (NoSuchPaddingException e) {
       throw (new PKIException("Can't find PKCS5Padding", e));
       
     } catch (InvalidKeyException e) {
       throw (new PKIException("Cipher not happy with PBE key", e));

     } catch (IllegalBlockSizeException e) {
       throw (new PKIException("Encrypted data not of multiple of block length", e));

     } catch (InvalidAlgorithmParameterException e) {
       throw (new PKIException("Cipher not happy with PBEParameterSpec", e));

     } catch (BadPaddingException e) {
       throw (new PKIException("Encrypted data not padded correctly, the password is most likely incorrect", e));

     } catch (DecodeException e) {
       throw (new PKIException("Unable to ASN.1 decode plaintext, the password is most likely incorrect", e));
     }  
    
  } // End getPrivateKey().
  

  
} // End EncryptedPrivateKeyInfo.
