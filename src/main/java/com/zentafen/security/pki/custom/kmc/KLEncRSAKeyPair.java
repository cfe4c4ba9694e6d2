/*
 * Holds an RSA key pair as a public key plus a private key wrapped in a SignedAndEnvelopedData. It
 * can also read and write the older layout held by KLEncRSAKeyPairOld. A static version switch
 * shared by all instances picks the format. V1_0_X encodes and decodes through the old layout,
 * while any other version uses the new sequence and falls back to the old layout when decoding
 * fails. toKLEncRSAKeyPairOld moves envelope fields into an EncryptedValue, and parse rebuilds an
 * envelope from them.
 */
package com.zentafen.security.pki.custom.kmc;

import com.zentafen.security.asn1.DecodeException;
import com.zentafen.security.asn1.DecodeStream;
import com.zentafen.security.asn1.EncodeException;
import com.zentafen.security.asn1.Null;
import com.zentafen.security.asn1.ObjectIdentifier;
import com.zentafen.security.asn1.Sequence;
import com.zentafen.security.pki.cms.IV;
import com.zentafen.security.pki.crmf.EncryptedValue;
import com.zentafen.security.pki.pkcs7.ContentEncryptionAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.DigestAlgorithmIdentifier;
import com.zentafen.security.pki.pkcs7.RecipientInfo;
import com.zentafen.security.pki.pkcs7.RecipientInfos;
import com.zentafen.security.pki.pkcs7.SignedAndEnvelopedData;
import com.zentafen.security.pki.x509.AlgorithmIdentifier;
import com.zentafen.security.pki.x509.CertificateSerialNumber;
import com.zentafen.security.pki.x509.Name;
import com.zentafen.security.pki.x509.RSAPublicKey;

import java.math.BigInteger;

import koal.security.KoalAsnVersion;

public class KLEncRSAKeyPair extends Sequence
{
	/**
	 * Because this field is static, one setKoalAsnVersion call changes how every instance encodes
	 * and decodes. It starts as V1_5_X.
	 */
	private static KoalAsnVersion m_koalAsnVersion = KoalAsnVersion.V1_5_X;
	private RSAPublicKey m_publicKey;
	private SignedAndEnvelopedData m_envelopedData;
	
	public KLEncRSAKeyPair()
	{
		// Components encode in the order added: public key first, then the envelope.
		m_publicKey = new RSAPublicKey("RSAPublicKey");
		addComponent(m_publicKey);
		
		m_envelopedData = new SignedAndEnvelopedData();
		addComponent(m_envelopedData);
	}
	
	public KLEncRSAKeyPair(String identifier)
	{
		this();
		setIdentifier(identifier);
	}
	
	public SignedAndEnvelopedData getEncPrivateKey()
	{
		return m_envelopedData;
	}

	public RSAPublicKey getPublicKey()
	{
		return m_publicKey;
	}
	
	/**
	 * Takes effect on the next encode or decode of any instance, not just new ones.
	 */
	public static void setKoalAsnVersion(KoalAsnVersion koalAsnVersion)
	{
		m_koalAsnVersion = koalAsnVersion;
	}
	
	/**
	 * Builds a fresh old-format pair. The public key is always copied, but the private key fields
	 * are copied only when the envelope is not left at its default.
	 */
	public KLEncRSAKeyPairOld toKLEncRSAKeyPairOld()
	{
		KLEncRSAKeyPairOld keyPair = new KLEncRSAKeyPairOld("KLEncRSAKeyPairOld");
		
		keyPair.getPublicKey().copy(m_publicKey);
		
		if( !m_envelopedData.isDefaultValue() )
		{
			// 取当前信息
			RecipientInfos recips = m_envelopedData.getRecipientInfos();
			// Only the first recipient is carried over; any further RecipientInfo entries are not
			// represented in the old form.
			RecipientInfo reciInfo = (RecipientInfo) recips.getSetofRecipientInfos().getComponent(0);
			EncryptedValue prvKey = keyPair.getEncPrivateKey();
	
			// RecipientInfo
			prvKey.getKeyAlg().copy(reciInfo.getKeyEncryptionAlgorithmIdentifier());			
			// keyAlg takes the recipient's key encryption algorithm, and encSymmKey takes the
			// recipient's encrypted session key bytes.
			prvKey.getEncSymmKey().setValue(reciInfo.getEncryptedKey().getValue());	
	
			// EnvelopedData
			prvKey.getSymmAlg().copy(m_envelopedData.getEncryptedContentInfo().getContentEncryptionAlgorithm());
			// The symmetric algorithm, with its parameters, and the ciphertext both come from the
			// envelope's encrypted content info.
			prvKey.getEncValue().setValue(m_envelopedData.getEncryptedContentInfo().getEncryptedContent().getValue());
		}
		return keyPair;
	}
	
	/**
	 * Under V1_0_X the contents are those of the converted old pair, so this object emits the old
	 * layout. Any other version concatenates the components in the order they were added.
	 */
	protected byte[] makeContentsOctets() throws EncodeException
	{
		switch(m_koalAsnVersion)
		{
			case V1_0_X:
				return toKLEncRSAKeyPairOld().makeContentsOctets();
				
			default:
				return catentateComponentEncodings(encodeComponents());
		}
	}
	
	public void decode(DecodeStream inputStream) throws DecodeException
	{
		switch(m_koalAsnVersion)
		{
			case V1_0_X:
			{
				// The stream is read in the old layout and then converted into this object's
				// fields.
				KLEncRSAKeyPairOld keyPair = new KLEncRSAKeyPairOld("KLEncRSAKeyPairOld");
				keyPair.decode(inputStream);
				parse(keyPair);
				break;
			}
			
			default:
			{
				// Records where this element starts so the old decoder can restart from that byte
				// after the new decoder fails partway.
				int bPosition = inputStream.getPosition();
				try
				{
					super.decode(inputStream);
				}
				catch(DecodeException e)
				{
					// 新格式解码失败时按旧格式重新解码
					byte contents[] = inputStream.getBytes();
					// Copies everything from the element start to the end of the stream's bytes.
					// The re-encoded length below, not this copy's size, decides how far the
					// stream advances.
					byte realContent[] = new byte[contents.length - bPosition];
					System.arraycopy(contents, bPosition, realContent, 0, realContent.length);
					
					KLEncRSAKeyPairOld keyPair2 = new KLEncRSAKeyPairOld("KLEncRSAKeyPairOld");
					keyPair2.decode(realContent);
					
					byte oldEncoded[] = null;
					try
					{
						// Re-encoding yields the byte length of the element just read, which
						// matches the input only if the old encoding reproduces those bytes
						// exactly.
						oldEncoded = keyPair2.encode();
					}				
					catch (EncodeException e2){}										
					// Moves the stream to just past this element. For example, an element starting
					// at position 10 with a 300-byte old encoding, where the failed decode left
					// the stream at 50, gives a skip of 260 and ends at 310.
					int skip = bPosition + oldEncoded.length - inputStream.getPosition();
					inputStream.skip(skip);
					// The stream is positioned past this element before the decoded values are
					// copied in.
					parse(keyPair2);
				}
				break;
			}
		}
	}

	/**
	 * Copies the public key and rebuilds the envelope from the old fields. The digest is always
	 * SHA-1 and the IV is the one symmAlg carries; without one the content parameters become NULL.
	 * An old private key left at its default leaves the envelope untouched.
	 */
	private void parse(KLEncRSAKeyPairOld tmpRSAKeyPairOld)
	{
		m_publicKey.copy(tmpRSAKeyPairOld.getPublicKey());
		
		if( !tmpRSAKeyPairOld.getEncPrivateKey().isDefaultValue() )
		{
			EncryptedValue privateKey = tmpRSAKeyPairOld.getEncPrivateKey();
			ObjectIdentifier sessionKeyAlgorithm;
			ObjectIdentifier keyEncryptionAlgorithm;
			ObjectIdentifier digestAlgorithm;
			byte[] iv;
			byte[] encryptedSessionKey;
			byte[] encryptedPrivateKey;

			// 对称算法（用sessionKey加密PrivateKey）
			sessionKeyAlgorithm = privateKey.getSymmAlg().getAlgorithm();
			// sessionKey的加密算法
			keyEncryptionAlgorithm = privateKey.getKeyAlg().getAlgorithm();
			// 摘要算法
			digestAlgorithm = com.zentafen.security.pki.pkcs1.Identifiers.id_SHA1;

			// data encryption algorithm parameter (initialization vector)
			iv = privateKey.getSymmAlgIV();

			// encryptedSessionKey
			encryptedSessionKey = (byte[])privateKey.getEncSymmKey().getValue();

			// encryptedPrivateKey
			encryptedPrivateKey = (byte[])privateKey.getEncValue().getValue();

			// 构造对象
			SignedAndEnvelopedData envelopedData = makeSignedAndEnvelopedData(sessionKeyAlgorithm, 
																			keyEncryptionAlgorithm, 
																			digestAlgorithm, 
																			iv, 
																			encryptedSessionKey, 
																			encryptedPrivateKey);
			// The new envelope is copied into the existing component rather than assigned, so the
			// object registered with addComponent and returned by getEncPrivateKey stays the one
			// that holds the data.
			m_envelopedData.copy(envelopedData);
		}
	}

	/**
	 * The recipient is always issuer CN=CA with serial number 1, and the content type is always
	 * id_envelopedData, whatever pair is converted.
	 */
	private static SignedAndEnvelopedData makeSignedAndEnvelopedData(ObjectIdentifier symIdentifier, ObjectIdentifier asymIdentifier, ObjectIdentifier digestIdentifier, byte[] ivdata, byte[] encryptedSessionKey, byte[] encryptedPrivateKey)
	{
		SignedAndEnvelopedData envelopedData = new SignedAndEnvelopedData();
		Name recipientIssuer = new Name();
		recipientIssuer.addRDNs("CN=CA");
		CertificateSerialNumber recipientSerialNumber = new CertificateSerialNumber();
		recipientSerialNumber.setValue(BigInteger.valueOf(1));
		
		ContentEncryptionAlgorithmIdentifier contentEncryptionAlgorithmIdentifier = new ContentEncryptionAlgorithmIdentifier();
		contentEncryptionAlgorithmIdentifier.getAlgorithm().setValue(symIdentifier);
		if (ivdata == null) {
			contentEncryptionAlgorithmIdentifier.getParameters().setActual(new Null("Null"));
		} else {
			IV iv = new IV("iv");
			iv.setValue(ivdata);
			contentEncryptionAlgorithmIdentifier.getParameters().setActual(iv);
		}
		
		DigestAlgorithmIdentifier digestAlgorithmIdentifier = new DigestAlgorithmIdentifier();
		digestAlgorithmIdentifier.getAlgorithm().setValue(digestIdentifier);
		// The digest and key encryption algorithms always carry NULL parameters; only the content
		// algorithm can carry an IV.
		digestAlgorithmIdentifier.getParameters().setActual(new Null());
		
		AlgorithmIdentifier  keyEncryptionAlgorithmIdentifier = new AlgorithmIdentifier();
		keyEncryptionAlgorithmIdentifier.getAlgorithm().setValue(asymIdentifier);
		keyEncryptionAlgorithmIdentifier.getParameters().setActual(new Null());
		
		ObjectIdentifier contentEncryptionTypeIdentifier = com.zentafen.security.pki.cms.Identifiers.id_envelopedData;
		
		envelopedData.setEncPrvKeyValue(recipientIssuer, 
										recipientSerialNumber, 
										keyEncryptionAlgorithmIdentifier, 
										encryptedSessionKey, 
										digestAlgorithmIdentifier, 
										contentEncryptionAlgorithmIdentifier, 
										encryptedPrivateKey, 
										contentEncryptionTypeIdentifier);
		
		return envelopedData;
	}
}
