/*
 * ASN.1 sequence carrying a request id, an SCEKey choice and a bit string named data, registered
 * in that order. The getters expose the component objects for filling or reading.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;

public class EncyptDateRequest extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	SCEKey key;
	BitString data;
	public EncyptDateRequest()
	{
		this.addComponent(reqId);
		key = new SCEKey("key");
		this.addComponent(key);
		data = new BitString("data");
		this.addComponent(data);
	}
	public EncyptDateRequest(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	public AsnInteger getReqId()
	{
		return reqId;
	}
	
	public BitString getData()
	{
		return data;
	}
	
	public SCEKey getKey()
	{
		return key;
	}
	
}
