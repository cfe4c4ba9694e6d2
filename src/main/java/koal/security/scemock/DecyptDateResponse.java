/*
 * ASN.1 sequence answering with the request id and a bit string named data.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;

public class DecyptDateResponse extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	BitString data;
	public DecyptDateResponse()
	{
		addComponent(reqId);
		data = new BitString("data");
		addComponent(data);
	}
	
	/**
	 * Builds both components first, then sets this sequence's identifier.
	 */
	public DecyptDateResponse(String identifier)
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
}
