/*
 * ASN.1 sequence describing a key pair: a typeId object identifier, an integer length, a publicKey
 * bit string and a privateKey bit string. ApplyKeyResponse and ExportKeyResponse embed it.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.ObjectIdentifier;

public class SCEKeyPair extends com.zentafen.security.asn1.Sequence
{
	ObjectIdentifier typeId = new ObjectIdentifier("typeId");
	AsnInteger length;
	BitString publicKey;
	BitString privateKey;
	public SCEKeyPair()
	{
		this.addComponent(typeId);
		length = new AsnInteger("length");
		this.addComponent(length);
		publicKey = new BitString("publicKey");
		this.addComponent(publicKey);
		privateKey = new BitString("privateKey");
		// Marks privateKey optional, so a pair may carry only the public part. The other three
		// components stay required.
		privateKey.setOptional(true);
		this.addComponent(privateKey);
	}
	public SCEKeyPair(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	public ObjectIdentifier getTypeId()
	{
		return typeId;
	}
	
	public AsnInteger getLength()
	{
		return length;
	}
	
	public BitString getPublicKey()
	{
		return publicKey;
	}
	
	public BitString getPrivateKey()
	{
		return privateKey;
	}
}
