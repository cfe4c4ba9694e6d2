/*
 * ASN.1 sequence returning the request id and an AsnBoolean named result.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnBoolean;
import com.zentafen.security.asn1.AsnInteger;

public class VerifyHashResponse extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	/**
	 * Starts as null and is replaced in the constructor before being registered, so every
	 * constructed instance holds a non-null result.
	 */
	AsnBoolean result = null;
	
	public VerifyHashResponse()
	{
		this.addComponent(reqId);
		result = new AsnBoolean("result");
		this.addComponent(result);
	}
	
	public VerifyHashResponse(String id)
	{
		this();
		super.setIdentifier(id);
	}
	
	public AsnInteger getReqId()
	{
		return reqId;
	}

	public AsnBoolean getResult()
	{
		return result;
	}
}
