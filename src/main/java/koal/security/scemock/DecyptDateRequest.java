/*
 * ASN.1 sequence carrying a request id, an SCEKey choice and a bit string encrypedData, registered
 * in that order.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;

public class DecyptDateRequest extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	SCEKey key;
	BitString encrypedData;
	public DecyptDateRequest()
	{
		addComponent(reqId);
		key = new SCEKey("key");
		addComponent(key);
		encrypedData = new BitString("encrypedData");
		addComponent(encrypedData);
	}
	/**
	 * Chains to the no-argument constructor so the three components are registered before the
	 * identifier is applied.
	 */
	public DecyptDateRequest(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	public AsnInteger getReqId()
	{
		return reqId;
	}
	
	public BitString getEncrypedData()
	{
		return encrypedData;
	}
	
	public SCEKey getKey()
	{
		return key;
	}
}
