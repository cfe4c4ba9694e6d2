/*
 * ASN.1 sequence returning the request id and a bit string encrypedData.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;

public class EncyptDateResponse extends com.zentafen.security.asn1.Sequence
{
	/**
	 * Initialized at declaration, so it already exists when the constructor body passes it to
	 * addComponent.
	 */
	AsnInteger reqId = new AsnInteger("reqId");
	BitString encrypedData;
	
	public EncyptDateResponse()
	{
		addComponent(reqId);
		encrypedData = new BitString("encrypedData");
		addComponent(encrypedData);
	}
	
	public EncyptDateResponse(String identifier)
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
}
