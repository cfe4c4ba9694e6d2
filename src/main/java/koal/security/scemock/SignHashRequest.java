/*
 * ASN.1 sequence carrying a request id, an SCEKey choice and the hash bit string, registered in
 * that order.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;

public class SignHashRequest extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	SCEKey key;
	BitString hash;
	public SignHashRequest()
	{
		this.addComponent(reqId);
		key = new SCEKey("key");
		this.addComponent(key);
		hash = new BitString("hash");
		this.addComponent(hash);
	}
	
	/**
	 * Runs the no-argument constructor so every component exists before the identifier is set on
	 * this sequence.
	 */
	public SignHashRequest(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	public AsnInteger getReqId()
	{
		return reqId;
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
