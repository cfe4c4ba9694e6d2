/*
 * ASN.1 sequence carrying a request id, an SCEKey choice, the hash bit string and the signature
 * bit string, registered in that order. The getters return these component objects themselves.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;

public class VerifyHashRequest extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	SCEKey key;
	BitString hash;
	BitString signature;
	public VerifyHashRequest()
	{
		this.addComponent(reqId);
		key = new SCEKey("key");
		this.addComponent(key);
		hash = new BitString("hash");
		this.addComponent(hash);
		signature  = new BitString("signature");
		this.addComponent(signature);
	}
	
	/**
	 * Delegates to the no-argument constructor so all four components exist before the identifier
	 * is set.
	 */
	public VerifyHashRequest(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	public AsnInteger getReqId()
	{
		return reqId;
	}
	
	public BitString getSignature()
	{
		return signature;
	}
	
	public BitString getHash()
	{
		return hash;
	}
	public SCEKey getKey()
	{
		return key;
	}
}
