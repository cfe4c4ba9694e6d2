/*
 * SEQUENCE type whose contents are the component encodings joined in order. It counts as default
 * when it has no components or every component is default.
 */
package com.zentafen.security.asn1;

public class Sequence extends AbstractStructuredObject
{
	/**
	 * Cached Class object for getCopyableClass, filled on first lookup.
	 */
	static Class sequenceClass;

	public Sequence()
	{
		setType(16);
	}

	public Sequence(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	protected Class getCopyableClass()
	{
		return sequenceClass != null ? sequenceClass : (sequenceClass = classForName("com.zentafen.security.asn1.Sequence"));
	}

	public boolean isDefaultValue()
	{
		if(hasComponents())
		{
			for(int i = 0; i < getComponentCount(); i++)
			{
				AsnObject component = getComponent(i);
				if(!component.isDefaultValue())
					return false;
			}

		}
		return true;
	}

	protected byte[] makeContentsOctets()
		throws EncodeException
	{
		return catentateComponentEncodings(encodeComponents());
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
