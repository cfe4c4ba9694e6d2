/*
 * ASN.1 choice among three ways of giving a key: an integer keyIndex, a raw bit string keyValue,
 * or a SymKey sequence. As a CHOICE, one alternative is meant to be present in a value.
 */
package koal.security.scemock;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.BitString;

public class SCEKey extends com.zentafen.security.asn1.Choice
{
	private AsnInteger keyIndex = new AsnInteger("keyIndex");
	private BitString keyValue;
	private SymKey symKey;
	public SCEKey()
	{
		this.addComponent(keyIndex);
		keyValue = new BitString("keyValue");
		this.addComponent(keyValue);
		symKey = new SymKey("symKey");
		this.addComponent(symKey);
	}
	
	/**
	 * Builds all three alternatives first, then sets this choice's identifier.
	 */
	public SCEKey(String identifier)
	{
		this();
		super.setIdentifier(identifier);
	}
	
	public AsnInteger getKeyIndex()
	{
		return keyIndex;
	}
	
	public BitString getKeyValue()
	{
		return keyValue;
	}
	
	public SymKey getSymKey()
	{
		return symKey;
	}
}
