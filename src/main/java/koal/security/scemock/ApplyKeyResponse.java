/*
 * Pairs a request id with an SCEKeyPair named keypair in one ASN.1 sequence, and its getters hand
 * out the component objects to be filled or read.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;

public class ApplyKeyResponse extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	SCEKeyPair keypair;
	public ApplyKeyResponse()
	{
		addComponent(reqId);
		keypair = new SCEKeyPair("keypair");
		addComponent(keypair);
	}
	public ApplyKeyResponse(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	public AsnInteger getReqId()
	{
		return reqId;
	}
	
	public SCEKeyPair getKeypair()
	{
		return keypair;
	}
}
