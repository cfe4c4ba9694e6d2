/*
 * ASN.1 sequence pairing a typeId object identifier with a keyValue bit string. It serves as the
 * third alternative of the SCEKey choice.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.ObjectIdentifier;

public class SymKey extends com.zentafen.security.asn1.Sequence
{
	private ObjectIdentifier typeId = new ObjectIdentifier("typeId");
	private BitString keyValue;
	
	public SymKey()
	{
		this.addComponent(typeId);
		keyValue = new BitString("keyValue");
		this.addComponent(keyValue);
	}
	
	/**
	 * Registers both components through the no-argument constructor before setting the identifier.
	 */
	public SymKey(String identifier)
    {
    	this();
    	super.setIdentifier(identifier);
    }
	
	public ObjectIdentifier getTypeId()
	{
		return typeId;
	}
	
	public BitString getKeyValue()
	{
		return keyValue;
	}
}
