/*
 * ASN.1 sequence holding a request id, an SCEKey choice, the bit string beHashData and a
 * hashAlgorithm object identifier. The getters return the component objects themselves.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.AsnObject;
import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.ObjectIdentifier;

public class DigestHashRequest extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	SCEKey key;
	BitString beHashData;
	ObjectIdentifier hashAlgorithm;
	
	public DigestHashRequest()
	{
		this.addComponent(reqId);
		key = new SCEKey("key");
		this.addComponent(key);
		beHashData = new BitString("beHashData");
		this.addComponent(beHashData);
		hashAlgorithm = new ObjectIdentifier("hashAlgorithm");
		// Gives hashAlgorithm an explicit context-specific tag [0], so it is wrapped in that tag
		// rather than appearing with only the plain object identifier tag.
		hashAlgorithm.setTag(AsnObject.CONTEXT, 0, AsnObject.EXPLICIT, true);
		this.addComponent(hashAlgorithm);
	}
	
	public DigestHashRequest(String ID)
	{
		this();
		super.setIdentifier(ID);
	}
	
	public AsnInteger getReqId()
	{
		return reqId;
	}
	
	public BitString getBeHashData()
	{
		return beHashData;
	}
	
	public SCEKey getKey()
	{
		return key;
	}
	
	public ObjectIdentifier getHashAlgorithm()
	{
		return hashAlgorithm;
	}
}
