/*
 * ASN.1 sequence returning the request id together with an SCEKeyPair named keypair, the same
 * layout that ApplyKeyResponse builds.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;

public class ExportKeyResponse extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	SCEKeyPair keypair;
	public ExportKeyResponse()
	{
		this.addComponent(reqId);
		keypair = new SCEKeyPair("keypair");
		this.addComponent(keypair);
	}
	public ExportKeyResponse(String identifier)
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
