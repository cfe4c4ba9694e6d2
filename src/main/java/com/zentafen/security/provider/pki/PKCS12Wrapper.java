package com.zentafen.security.provider.pki;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.OctetString;
import com.zentafen.security.pki.pkcs12.AuthenticatedSafe;
import com.zentafen.security.pki.pkcs12.CertBag;
import com.zentafen.security.pki.pkcs12.Identifiers;
import com.zentafen.security.pki.pkcs12.MacData;
import com.zentafen.security.pki.pkcs12.PFX;
import com.zentafen.security.pki.pkcs12.PKCS8ShroudedKeyBag;
import com.zentafen.security.pki.pkcs12.SafeBag;
import com.zentafen.security.pki.pkcs12.SafeContents;
import com.zentafen.security.pki.pkcs7.ContentInfo;
import com.zentafen.security.pki.pkcs7.Data;
import com.zentafen.security.pki.pkcs9.LocalKeyId;
import com.zentafen.security.provider.pkcs7.EncryptedDataContentInfo;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * The <code>PKCS12Wrapper</code> class is a Java Security wrapper class, allowing
 * the developer an easy method of dealing with a PKCS12 keystore.  This class
 * wraps the ASN.1 type <code>PFX</code>.
 */
public class PKCS12Wrapper
{
   /**
    * All state lives in this PFX. Every read decodes from it, and every add re-encodes into it.
    */
   private PFX mPFX;

   /**
    * The PKCS#12 MAC; its key comes from the "PBE" SecretKeyFactory. createMAC records SHA-1 as
    * the digest algorithm, and verifyMAC rebuilds its algorithm name from that record, so the two
    * must stay in step.
    */
   private static final String DEFAULT_PBE_HMAC_ALGORITHM = "HmacPBESHA1";

   /**
    * Written into MacData alongside the salt, so verifyMAC reads the count back from the structure
    * rather than from this constant.
    */
   private static final int DEFAULT_MAC_ITERATIONS = 2048;

   /**
    * Constructor to create wrapper from an ASN.1 object.
    */
   public PKCS12Wrapper(PFX pfx)
   {
      // Keeps the caller's PFX reference, not a copy.
      mPFX = pfx;
   }

   /**
    * Constructor to create a wrapper from ASN.1 encoded data.  The ASN.1
    * encoded data should be a PKCS12 PFX structure.
    * @param pfxBytes The encoded PFX bytes.
    */
   public PKCS12Wrapper(byte[] pfxBytes)
      throws PKIException
   {
      // Decode the bytes so that we have a pfx object to work with.
      try
      {
         mPFX = new PFX("pfx");
         // The input must be a complete PFX encoding. Decode failures surface as PKIException.
         mPFX.decode(pfxBytes);
      }
      catch (DecodeException e)
      {
         throw new PKIException("Unable to decode PKCS12", e);
      }
   }

   /**
    * Constructor to create a wrapper from a private key and certificate.
    * This will create a wrapper that contains a private key and it will encrypt
    * the certificate.
    * @param privateKey The private key that is to be contained in the PFX.
    * @param certificate The certificate that contains the public key that is
    * paired with the supplied private key.
    * @param password The password to use for password privacy and integrity mode.
    *
    */
   public PKCS12Wrapper(PrivateKey privateKey,
                    Certificate certificate,
                    char[] password)
      throws PKIException
   {
      // By default the certificate is encrypted under the same password as the key and the MAC.
      this(privateKey, certificate, password, true);
   }

   /**
    * Constructor to create a wrapper from a private key and certificate.
    * This will create a wrapper that contains a private key and, if requested,
    * it will encrypt the certificate.
    * @param privateKey The private key that is to be contained in the PFX.
    * @param certificate The certificate that contains the public key that is
    * paired with the supplied private key.
    * @param password The password to use for password privacy and integrity mode.
    * @param encryptCertificate Whether the certificate contents should be
    * encrypted as well.
    */
   public PKCS12Wrapper(PrivateKey privateKey,
                    Certificate certificate,
                    char[] password,
                    boolean encryptCertificate)
      throws PKIException
   {
      // Instantiate a PFX object.
      mPFX = new PFX("pfx");

      // Set the version to 3.
      mPFX.getVersion().setValue(PFX.V3);

      // Add the private key.
      addPrivateKey(privateKey, password);

      // Add the certificate
      if (encryptCertificate)
         addCertificate(certificate, password);
      else
         addCertificate(certificate);

      // Create the MAC
      createMAC(password);
   }

   /**
    * Returns true if the PKCS12 wrapper contains a MAC for integrity
    * checking.
    */
   public boolean hasMAC()
   {
      // MacData left at its default value means no MAC is present. clearMAC resets it this way, so
      // every content addition makes this false until createMAC runs again.
      return (!mPFX.getMacData().isDefaultValue());
   }

   /**
    * Verifies the MAC for the PKCS12 data structure.
    * @param password The password that privacy is protected with.
    */
   public boolean verifyMAC(char[] password)
      throws PKIException
   {
      // Recomputes the HMAC over the raw octets held in the authSafe Data, not over the
      // ContentInfo encoding. Salt and iteration count come from MacData. A wrong password gives
      // false rather than an exception. The Mac name is "HmacPBE" plus the Java name mapped from
      // the stored digest algorithm. If the Mac does not know that name, the
      // NoSuchAlgorithmException is rethrown as PKIException.
      try
      {
         // Get the MacData structure from the PFX.
         MacData macData = mPFX.getMacData();

         // Create the "HmacPBE" string.
         String algorithm =
            new StringBuffer().append("HmacPBE").append(
               AlgorithmMapperKojak.getJavaAlgorithm(
                  macData.getMac().getDigestAlgorithm())).toString();

         // Create a new (H)Mac
         Mac mac = Mac.getInstance(algorithm);

         // Use the default iteration count unless one is given.
         int iterations = ((BigInteger)macData.getIterations().getDefaultValue()).intValue();
         // When the iteration field was omitted from the encoding, the field's ASN.1 default count
         // applies.
         if (!macData.getIterations().isDefaultValue())
            iterations = macData.getIterations().getIntValue();

         // Create a new PBEParameterSpec
         PBEParameterSpec parameterSpec =
            new PBEParameterSpec((byte[])macData.getMacSalt().getValue(), iterations);

         // Create a new SecretKeyFactory for a PBEKey.
         SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBE");

         // Create a new SecretKey for the (H)Mac.
         SecretKey secretKey = keyFactory.generateSecret(new PBEKeySpec(password));

         // Finally initialize the (H)Mac.
         mac.init(secretKey, parameterSpec);

         // Set up the data that will be (h)Mac'ed.
         byte[] contentsByte =
            (byte[])mPFX.getAuthSafe().getContent().getActual().getValue();

         // Get the (h) Mac value.
         byte[] macResult = mac.doFinal(contentsByte);

         // Get the digest value from the MacData.
         byte[] desired = (byte[])macData.getMac().getDigest().getValue();

         // Compare the two octet strings and return the result.
         return (Arrays.equals(macResult, (byte[])macData.getMac().getDigest().getValue()));
      }
      catch (NoSuchAlgorithmException e)
      {
         throw new PKIException("Couldn't find HMac algorithm", e);
      }
      catch (InvalidKeySpecException e)
      {
         throw new PKIException("SecretKeyFactory didn't like the PBEKeySpec", e);
      }
      catch (InvalidKeyException e)
      {
         throw new PKIException("MAC didn't like the key from the SecretKeyFactory", e);
      }
      catch (InvalidAlgorithmParameterException e)
      {
         throw new PKIException("MAC didn't like the PBEParameterSpec", e);
      }
   }

   /**
    * Gets the PrivateKey from the PKCS12 data structure.
    * @param password The password used to decrypt the private key.
    */
   public PrivateKey getPrivateKey(char[] password)
      throws PKIException
   {
      // Returns null when the authSafe's data contents hold no pkcs8ShroudedKeyBag. Decrypting
      // with the password is left to EncryptedPrivateKeyInfoWrapper.
      try
      {
         // (1) Get the authenticated safe.
         AuthenticatedSafe safe = mPFX.getAuthenticatedSafe();

         // (2) Get the PKCS8ShroudedKeyBag structure encapsulated in the
         //     Authenticated Safe (as a Safe Bag).
         SafeBag safeBag =
            safe.getSafeBagInData(Identifiers.pkcs8ShroudedKeyBag);

         // A PFX without a key gives null, not an exception.
         if (safeBag == null)
            return (null);

         // (3) Create the wrapper for the recovered PKCS8ShroudedKeyBag
         //     structure.
         EncryptedPrivateKeyInfoWrapper wrapper =
            new EncryptedPrivateKeyInfoWrapper(
               (PKCS8ShroudedKeyBag)safeBag.getBagValue().getActual());

         // (4) It is all downhill from here; just return the PrivateKey
         //     from the wrapper.
         return (wrapper.getPrivateKey(password));
      }
      catch (DecodeException e)
      {
         throw new PKIException("Unable to ASN.1 decode a portion of the PFX", e);
      }
   }

   /**
    * Add an AuthenticatedSafe ContentInfo element to the PKCS#12 PFX
    * structure.  Adding to a PFX whose authSafe is not of type data
    * (e.g. a signed PFX) is not supported.
    */
   private void addAuthSafeContent(ContentInfo contentInfo)
      throws PKIException
   {
      // On a PFX with no authSafe type yet, the authSafe becomes a data ContentInfo with an empty
      // Data. Only data-typed authSafes can be appended to.
      try
      {
         // If the authSafe ContentType is null, we should
         // just create a new AuthenticatedSafe.
         if (mPFX.getAuthSafe().getContentType().getValue() == null)
         {
            // The type must be set before the Data is attached, so that later calls take the
            // append path instead of recreating the Data.
            mPFX.getAuthSafe().getContentType().copy(
               com.zentafen.security.pki.pkcs7.Identifiers.data);

            Data data = new Data("data");
            mPFX.getAuthSafe().getContent().setActual(data);
         }
         else if (!mPFX.getAuthSafe().getContentType().equals(
            com.zentafen.security.pki.pkcs7.Identifiers.data))
         {
            // This is unchecked, so it escapes the PKIException signature of the callers.
            throw new IllegalStateException(
               "Adding more contents to a signed PFX is not currently supported");
         }

         // since we're adding data, we should clear the MAC
         clearMAC();

         // Get the authentication safe data.
         AuthenticatedSafe safe = mPFX.getAuthenticatedSafe();

         // Add the component and encode the authenticated safe data
         safe.addComponent(contentInfo);
         // The authSafe content is stored as encoded octets. After every addition the whole
         // AuthenticatedSafe is re-encoded into them, and these exact bytes are what the MAC
         // covers.
         mPFX.getAuthSafe().getContent().getActual().setValue(safe.encode());
      }
      catch (DecodeException e)
      {
         throw new PKIException("Unable to ASN.1 decode part of the PFX", e);
      }
      catch (EncodeException e)
      {
         throw new PKIException("Unable to ASN.1 encode the AuthenticatedSafe", e);
      }
   }

   /**
    * Create a new PKCS8ShroudedKeyBag ASN.1 object to add to the AuthenticatedSafe
    * data.
    *
    */
   private void addPrivateKey(PrivateKey privateKey, char[] password)
      throws PKIException
   {
      // Create the Encrypted Private Key Info Wrapper object.
      EncryptedPrivateKeyInfoWrapper wrapper =
         new EncryptedPrivateKeyInfoWrapper(privateKey, password);

      // Create a new Safe Bag object to deal with.
      SafeBag safeBag = new SafeBag("safeBag");

      // Set the bag Id to pkcs8ShroudedKeyBag and set the
      // encrypted private key info.
      safeBag.getBagId().copy(Identifiers.pkcs8ShroudedKeyBag);
      // The bag value is the EncryptedPrivateKeyInfo, already encrypted under the password.
      safeBag.getBagValue().setActual(wrapper.getEncryptedPrivateKeyInfo());

      // Add the local id.  TODO: this is a magic number.
      byte [] localIdBytes = new byte[4];
      // The same four bytes {1,0,0,0} are set as localKeyId on the certificate bag, so the key and
      // the certificate carry matching ids.
      localIdBytes[0] = 1;
      LocalKeyId localId = new LocalKeyId("localKeyId");
      localId.setValue(localIdBytes);
      safeBag.addAttribute(
         com.zentafen.security.pki.pkcs9.Identifiers.localKeyId, localId);

      // At this point, we have to create a new ContentInfo holder
      // object to wrap the original Encrypted private key info.

      // The SafeContents object.
      SafeContents safeContents = new SafeContents("safeContents");
      // Each SafeContents built here holds exactly one bag.
      safeContents.addComponent(safeBag);

      // The ContentInfo that we will add to the AuthenticatedSafe data.
      ContentInfo contentInfo = new ContentInfo("contentInfo");
      // The key bag sits in an unencrypted data ContentInfo. Its protection is the shrouded bag's
      // own encryption.
      contentInfo.getContentType().copy(com.zentafen.security.pki.pkcs7.Identifiers.data);

      // Set the data as the actual object for the ContentInfo.
      try
      {
         Data content = new Data("data");
         // Data carries the encoded SafeContents octets.
         content.setValue(safeContents.encode());
         contentInfo.getContent().setActual(content);
      }
      catch (EncodeException e)
      {
         throw new PKIException("Unable to ASN.1 encode the newly created SafeContents", e);
      }

      // Finally add the component to the authenticated safe.
      addAuthSafeContent(contentInfo);
   }

   /**
    * A null bag gives null. Only x509Certificate bags are accepted, and their octets are parsed
    * with an X.509 CertificateFactory.
    */
   private Certificate getCertificateFromSafeBag(SafeBag safeBag)
      throws PKIException
   {
      try
      {
         // If the certBag is null, just return null.
         if (safeBag == null)
            return (null);

         // Cast the bagValue object to a CertBag.
         CertBag certBag = (CertBag)safeBag.getBagValue().getActual();

         // Make sure we can handle the cert type.
         if (!certBag.getCertId().equals(Identifiers.x509Certificate))
            throw new PKIException("Unsupported certificate type");

         // Use the CertBag octet string to contain the certificate.
         byte certBytes[] = (byte[])((OctetString)certBag.getCertValue().getActual()).getValue();

         // Create an InputStream for the certificate byte array and then
         // create the certificate with an X.509 CertificateFactory.
         CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
         return certFactory.generateCertificate(new ByteArrayInputStream(certBytes));
      }
      catch (CertificateException e)
      {
         // With a decrypted bag, a wrong password can show up here as unparseable certificate
         // bytes. The cause is not attached.
         throw new PKIException("Problem decoding the certificate, possibly a wrong password");
      }
   }

   /**
    * Gets the Certificate that is contained in the CertBag of the PKCS12
    * data structure.  Do not use this method if the certificate is encrypted;
    * use the interface that requires a password parameter.
    */
   public Certificate getCertificate()
      throws PKIException
   {
      try
      {
         // Get the authenticated safe content containing the certBag.
         AuthenticatedSafe safe = mPFX.getAuthenticatedSafe();
         // This only searches plain data contents. A certificate stored encrypted is not found
         // here and null is returned.
         SafeBag safeBag =
            safe.getSafeBagInData(Identifiers.certBag);
         return (getCertificateFromSafeBag(safeBag));
      }
      catch (DecodeException e)
      {
         throw new PKIException("Unable to ASN.1 decode the PKCS12 correctly", e);
      }
   }

   /**
    * Gets the Certificate that is contained in the CertBag of the PKCS12
    * data structure.
    */
   public Certificate getCertificate(char[] password)
      throws PKIException
   {
      try
      {
         // Get the authenticated safe content containing the encrypted certBag.
         AuthenticatedSafe safe = mPFX.getAuthenticatedSafe();
         // Only the first encryptedData ContentInfo is examined. A PFX built by this class with
         // encryptCertificate set has exactly one, holding the certificate.
         ContentInfo contentInfo = safe.getFirstEncryptedData();
         if (contentInfo == null)
            return (null);

         // Create an EncryptedDataContentInfo and get the (decrypted)
         // certificate info.
         EncryptedDataContentInfo edci = new EncryptedDataContentInfo(contentInfo);
         // The decrypted plaintext is an encoded SafeContents.
         byte[] plaintext = edci.getData(password);

         // Decode the Certificate Bag
         SafeContents contents = new SafeContents("safeContents");
         contents.decode(plaintext);

         // Returns null through getCertificateFromSafeBag when the decrypted contents hold no
         // certBag.
         SafeBag safeBag = contents.getSafeBag(Identifiers.certBag);
         return (getCertificateFromSafeBag(safeBag));
      }
      catch (DecodeException e)
      {
         throw new PKIException("Unable to ASN.1 decode part of the PFX", e);
      }
   }

   /**
    * Create a new CertBag ASN.1 object to add to the AuthenticatedSafe
    * data.
    */
   private SafeContents createCertificateSafeContents(Certificate cert)
      throws PKIException
   {
      try
      {
         // Create the necessary certificate-related objects to pass into
         // the CertBag for processing.  Encode the certificate into the
         // Octet String.
         OctetString certOctetString = new OctetString("certOctetString");
         // The certificate's standard encoding goes into the bag as-is.
         certOctetString.setValue(cert.getEncoded());

         // Create the cert bag and add the type and actual object.
         CertBag certBag = new CertBag("certBag");
         certBag.getCertId().copy(
            com.zentafen.security.pki.pkcs12.Identifiers.x509Certificate);
         certBag.getCertValue().setActual(certOctetString);

         // Create the safe bag and add the bag id and value.
         SafeBag safeBag = new SafeBag("safeBag");
         safeBag.getBagId().copy(
            com.zentafen.security.pki.pkcs12.Identifiers.certBag);
         safeBag.getBagValue().setActual(certBag);

         // Add the local id.  TODO: this is a magic number
         byte [] localIdBytes = new byte[4];
         // Must match the key bag's localKeyId bytes, so the certificate pairs with the key.
         localIdBytes[0] = 1;
         LocalKeyId localId = new LocalKeyId("localKeyId");
         localId.setValue(localIdBytes);
         safeBag.addAttribute(
            com.zentafen.security.pki.pkcs9.Identifiers.localKeyId, localId);

         // Create the SafeContents object and add the component for the safe
         // bag.
         SafeContents safeContents = new SafeContents("safeContents");
         safeContents.addComponent(safeBag);

         return (safeContents);
      }
      catch (CertificateEncodingException e)
      {
         throw new PKIException("Unable to encode the certificate", e);
      }
   }

   /**
    * Plain variant. The certificate goes into a data ContentInfo and is readable by
    * getCertificate() without a password.
    */
   private void addCertificate(Certificate cert)
      throws PKIException
   {
      try
      {
         SafeContents safeContents = createCertificateSafeContents(cert);

         // The ContentInfo that we will add to the AuthenticatedSafe data
         Data data = new Data("data");
         data.setValue(safeContents.encode());

         ContentInfo contentInfo = new ContentInfo("contentInfo");
         contentInfo.getContentType().copy(
            com.zentafen.security.pki.pkcs7.Identifiers.data);
         contentInfo.getContent().setActual(data);

         // Finally add the component to the authenticated safe.
         addAuthSafeContent(contentInfo);
      }
      catch (EncodeException e)
      {
         throw new PKIException("Unable to ASN.1 encode the newly created SafeContents", e);
      }
   }

   /**
    * Encrypted variant. The certificate is readable only through getCertificate(password).
    */
   private void addCertificate(Certificate cert, char[] password)
      throws PKIException
   {
      try
      {
         SafeContents safeContents = createCertificateSafeContents(cert);

         // Create a EncryptedDataContentInfo to place the encrypted
         // (and pkcs7 wrapped) cert bag
         EncryptedDataContentInfo edci = new EncryptedDataContentInfo();
         // Encrypted with the same password used for the key and the MAC.
         edci.setData(safeContents.encode(), password);

         // Finally add the component to the authenticated safe.
         addAuthSafeContent(edci.getContentInfo());

      }
      catch (EncodeException e)
      {
         throw new PKIException("Unable to ASN.1 encode the newly created SafeContents", e);
      }
   }

   /**
    * Must run after all content is added. Each addAuthSafeContent call resets MacData, and the MAC
    * covers the authSafe octets as they stand now.
    */
   private void createMAC(char[] password)
      throws PKIException
   {
      try
      {
         // Get the MacData structure from the PFX.
         MacData macData = mPFX.getMacData();

         // Create a random 8-byte value.
         SecureRandom random = new SecureRandom();
         // A fresh random 8-byte salt is made on each call. It is stored in MacData so verifyMAC
         // can reuse it.
         byte[] salt = new byte[8];
         random.nextBytes(salt);

         // This should be the 'salt'.
         macData.getMacSalt().setValue(salt);

         // Set the iterations to the default MAC iteration count.
         macData.getIterations().setValue(AsnInteger.makeValue(DEFAULT_MAC_ITERATIONS));

         // Create a new PBEParameterSpec
         PBEParameterSpec parameterSpec = new PBEParameterSpec(salt, DEFAULT_MAC_ITERATIONS);

         // Create a new SecretKeyFactory for a PBEKey.
         SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBE");

         // Create a new SecretKey for the (H)Mac.
         SecretKey secretKey =
            keyFactory.generateSecret(new PBEKeySpec(password));

         // Create a new (H)Mac
         Mac mac = Mac.getInstance(DEFAULT_PBE_HMAC_ALGORITHM);

         // Initialize the (H)Mac.
         mac.init(secretKey, parameterSpec);

         // Set up the data that will be (h)Mac'ed.
         byte[] contentsByte =
            (byte[])mPFX.getAuthSafe().getContent().getActual().getValue();

         // Get the (h) Mac value.
         byte[] macResult = mac.doFinal(contentsByte);

         // Set the digest algorithm to SHA-1;
         macData.getMac().getDigestAlgorithm().getAlgorithm().copy(
            com.zentafen.security.pki.pkcs1.Identifiers.id_SHA1);

         // Set the digest.
         macData.getMac().getDigest().setValue(macResult);
      }
      catch (NoSuchAlgorithmException e)
      {
         // The cause is not attached to this exception. Only the algorithm name is reported.
         throw new PKIException("Unable to find algorithm: " + DEFAULT_PBE_HMAC_ALGORITHM);
      }
      catch (InvalidKeySpecException e)
      {
         throw new PKIException("SecretKeyFactory doesn't like the PBEKeySpec", e);
      }
      catch (InvalidKeyException e)
      {
         throw new PKIException("MAC doesn't like the key from the SecretKeyFactory", e);
      }
      catch (InvalidAlgorithmParameterException e)
      {
         throw new PKIException("MAC doesn't like the PBEParameterSpec", e);
      }
      catch (Exception e)
      {
         // Any other exception, including unchecked ones, is wrapped as PKIException.
         throw new PKIException(e);
      }
   }

   private void clearMAC()
   {
      // A fresh MacData is at its default values, which hasMAC reads as no MAC.
      MacData macData = new MacData("macData");
      mPFX.getMacData().copy(macData);
   }

   /**
    * Encodes the PFX as it stands, including whatever MacData it currently holds.
    */
   public byte[] encode()
      throws EncodeException
   {
      return (mPFX.encode());
   }
}
