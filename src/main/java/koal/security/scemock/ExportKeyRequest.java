/*
 * ASN.1 sequence of two integers: the request id and a keyIndex.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;

public class ExportKeyRequest extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	AsnInteger keyIndex;
	
	public ExportKeyRequest()
	{
		this.addComponent(reqId);
		keyIndex = new AsnInteger("keyIndex");
		this.addComponent(keyIndex);
	}
	/**
	 * Delegates to the no-argument constructor so both integers are registered before the
	 * identifier is set.
	 */
	public ExportKeyRequest(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	public AsnInteger getReqId()
	{
		return reqId;
	}
	
	public AsnInteger getKeyIndex()
	{
		return keyIndex;
	}
	
}
