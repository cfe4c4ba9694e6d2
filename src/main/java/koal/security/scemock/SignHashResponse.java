/*
 * ASN.1 sequence returning the request id and a signature bit string.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;

public class SignHashResponse extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	BitString signature;
	public SignHashResponse()
	{
		this.addComponent(reqId);
		signature = new BitString("signature");
		this.addComponent(signature);
	}
	/**
	 * Delegates to the no-argument constructor first, so reqId and signature are registered before
	 * the identifier is applied.
	 */
	public SignHashResponse(String identifier)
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
	
}
