/*
 * Describes an ASN.1 sequence of a request id, an object identifier typeId and an integer length.
 * The getters return the component objects themselves, so callers fill in or read the values in
 * place.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.ObjectIdentifier;

public class ApplyKeyRequest extends com.zentafen.security.asn1.Sequence
{
	AsnInteger reqId = new AsnInteger("reqId"); 
	ObjectIdentifier typeId;
	AsnInteger length;
	
	public ApplyKeyRequest()
	{
		addComponent(reqId);
		typeId = new ObjectIdentifier("typeId");
		addComponent(typeId);
		length = new AsnInteger("length");
		addComponent(length);
	}
	
	/**
	 * Delegates to the no-argument constructor so all three components are registered before the
	 * identifier is set.
	 */
	public ApplyKeyRequest(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	public AsnInteger getReqId()
	{
		return reqId;
	}
	
	public ObjectIdentifier getTypeId()
	{
		return typeId;
	}
	
	public AsnInteger getLength()
	{
		return length;
	}
}
