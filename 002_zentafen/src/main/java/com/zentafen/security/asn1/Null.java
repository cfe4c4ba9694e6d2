/*
 * Represents the ASN.1 NULL type: it holds no value, encodes empty contents and rejects any
 * non-null value or any default. Because isDefaultValue always answers false, a NULL is never
 * treated as defaulted.
 */
package com.zentafen.security.asn1;

public class Null extends AbstractPrimitiveObject
{
	/**
	 * Cached Class object for getCopyableClass, filled on first lookup.
	 */
	static Class nullClass;

	public Null()
	{
		setType(5);
	}

	public Null(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	protected Class getCopyableClass()
	{
		return nullClass != null ? nullClass : (nullClass = classForName("com.zentafen.security.asn1.Null"));
	}

	public Object getValue()
	{
		return null;
	}

	/**
	 * A null argument is a no-op; anything else throws.
	 */
	public void setValue(Object value)
	{
		if(value != null)
			throw new UnsupportedOperationException("cannot set non-null value on NULL.");
		else
			return;
	}

	public Object getDefaultValue()
	{
		throw new UnsupportedOperationException("cannot getDefaultValue() on NULL.");
	}

	public void setDefaultValue(Object value)
	{
		throw new UnsupportedOperationException("cannot setDefaultValue() on NULL.");
	}

	public boolean isDefaultValue()
	{
		return false;
	}

	public String toString()
	{
		return null;
	}

	/**
	 * There is no decoded content to evaluate.
	 */
	protected void evaluate()
	{
	}

	protected byte[] makeContentsOctets()
	{
		return new byte[0];
	}

	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
