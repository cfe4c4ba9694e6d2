/*
 * ASN.1 sequence returning the request id together with a bit string hashValue.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;

public class DigestHashResponse extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId");
	BitString hashValue;
	
	public DigestHashResponse()
	{
		this.addComponent(reqId);
		hashValue = new BitString("hashValue");
		this.addComponent(hashValue);
	}
	
	/**
	 * Calls the no-argument constructor first so reqId and hashValue are registered before the
	 * identifier is set.
	 */
	public DigestHashResponse(String ID)
	{
		this();
		super.setIdentifier(ID);
	}
	
	public AsnInteger getReqId()
	{
		return reqId;
	}
	
	public BitString getHashValue()
	{
		return hashValue;
	}
}
