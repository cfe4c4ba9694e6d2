/*
 * Sequence whose components share one class. Adding, copying and decoding all pass mComponentClass
 * to the Sequence overloads that take a class, so the class given to setComponentClass applies to
 * each of those calls. The size bounds are kept as Integer, so an unset bound stays null.
 */
package com.zentafen.security.asn1;

public class SequenceOf extends Sequence
{
	private Class mComponentClass;
	private Integer mMinimumSize;
	private Integer mMaximumSize;
	static Class sequenceOfClass;

	/**
	 * The implicit super() call sets the SEQUENCE type.
	 */
	public SequenceOf()
	{
	}

	public SequenceOf(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	protected Class getCopyableClass()
	{
		return sequenceOfClass != null ? sequenceOfClass : (sequenceOfClass = classForName("com.zentafen.security.asn1.SequenceOf"));
	}

	public void setComponentClass(Class componentClass)
	{
		mComponentClass = componentClass;
	}

	public void setMinimumSize(int min)
	{
		mMinimumSize = new Integer(min);
	}

	public void setMaximumSize(int max)
	{
		mMaximumSize = new Integer(max);
	}

	public void addComponent(AsnObject component)
	{
		addComponent(component, mComponentClass);
	}

	public void copy(AsnObject rhs)
	{
		copy(rhs, mComponentClass);
	}

	protected void decodeContentsConstructed(DecodeStream stream, int end)
		throws DecodeException
	{
		decodeContentsConstructed(stream, end, mComponentClass);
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
