/*
 * Models a CHOICE: it keeps a list of alternative components and records the present one in
 * mActual, passing value, default and string queries to it. decode peeks at the next tag, picks
 * the first component with the same tag number and lets that component decode. encode encodes the
 * chosen component and, for tag method 2, wraps it in an outer constructed tag. setValue and
 * encode need an alternative chosen first, through setActual, matchTag or decode.
 */
package com.zentafen.security.asn1;

public class Choice extends AbstractStructuredObject
{
	/**
	 * The chosen alternative; it stays null until setActual, matchTag or decode picks one.
	 */
	private AsnObject mActual;
	/**
	 * Cached Class object for getCopyableClass, filled on first use.
	 */
	static Class choiceClass;

	public Choice()
	{
		setType(-1);
	}

	public Choice(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	public boolean equals(Object rhs)
	{
		if(rhs instanceof Choice)
		{
			Choice rhsChoice = (Choice)rhs;
			AsnObject actual = getActual();
			AsnObject rhsActual = rhsChoice.getActual();
			if(actual == null)
				return rhsActual == null;
			else
				return actual.equals(rhsActual);
		} else
		{
			return false;
		}
	}

	/**
	 * Selects this object's own component at the index the chosen one had in rhs, so the choice
	 * does not point into rhs. If rhs has no match, nothing is chosen.
	 */
	public void copy(AsnObject rhs)
	{
		super.copy(rhs);
		Choice choice = (Choice)rhs;
		int index = choice.indexOf(choice.getActual());
		if(index >= 0)
			setActual(getComponent(index));
		else
			setActual(null);
	}

	protected Class getCopyableClass()
	{
		return choiceClass != null ? choiceClass : (choiceClass = classForName("com.zentafen.security.asn1.Choice"));
	}

	public AsnObject getActual()
	{
		return mActual;
	}

	public void setActual(AsnObject actual)
	{
		mActual = actual;
	}

	public Object getValue()
	{
		return mActual == null ? null : mActual.getValue();
	}

	public void setValue(Object value)
	{
		if(mActual != null)
		{
			mActual.setValue(value);
		} else
		{
			throw new IllegalStateException("cannot setValue() without " + "setActual()");
		}
	}

	public boolean isDefaultValue()
	{
		return mActual == null ? true : mActual.isDefaultValue();
	}

	public String toString()
	{
		return mActual == null ? null : mActual.toString();
	}

	/**
	 * Side effect: the first matching component becomes the chosen one, even when the call is only
	 * a test.
	 */
	public boolean matchTag(DecodeTag tag)
	{
		for(int i = 0; i < getComponentCount(); i++)
		{
			AsnObject component = getComponent(i);
			if(component.matchTag(tag))
			{
				mActual = component;
				return true;
			}
		}

		return false;
	}

	public byte[] encode()
		throws EncodeException
	{
		trace((new StringBuffer()).append(getIdentifier()).append(" CHOICE").toString());
		indent();
		// Precondition: an alternative must already be chosen.
		byte octets[] = mActual.encode();
		if(mActual.getTagMethod() == 2)
		{
			// Builds an identifier with the constructed bit 32, then the length of the inner
			// encoding, then the inner encoding itself.
			byte identOctets[] = makeIdentifierOctets(mActual.getTagClass(), 32, mActual.getTagNumber());
			byte lengthOctets[] = makeLengthOctets(octets.length);
			byte tagOctets[] = (byte[])arraycat(identOctets, lengthOctets);
			octets = (byte[])arraycat(tagOctets, octets);
		}
		outdent();
		return octets;
	}

	protected byte[] makeContentsOctets()
	{
		throw new UnsupportedOperationException("Choice.makeContentsOctets()");
	}

	public void decode(DecodeStream stream)
		throws DecodeException
	{
		trace((new StringBuffer()).append(getIdentifier()).append(" CHOICE").toString());
		indent();
		// mark and reset put the stream back before the tag, so the chosen component reads the
		// same tag again.
		stream.mark(0);
		DecodeTag tag = new DecodeTag(stream);
		stream.reset();
		mActual = null;
		for(int i = 0; i < getComponentCount(); i++)
		{
			AsnObject component = getComponent(i);
			// Compares tag numbers only, not tag classes; the first match in component order wins.
			if(component.getTagNumber() == tag.getTagNumber())
			{
				mActual = component;
				break;
			}
		}

		if(mActual == null)
			throw new DecodeException(getIdentifier() + " (CHOICE): " + "data doesn't match valid choices.");
		// Skips the outer tag so the component sees its own inner tag.
		if(mActual.getTagMethod() == 2)
			stream.skip(tag.getTagLength());
		mActual.decode(stream);
		outdent();
	}

	protected void decodeContentsConstructed(DecodeStream stream, int end)
		throws DecodeException
	{
		throw new UnsupportedOperationException("Choice.decodeContentsOctets()");
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error.
	 */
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
