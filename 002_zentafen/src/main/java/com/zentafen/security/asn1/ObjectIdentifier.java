/*
 * Stores an object identifier as an array of arcs, which come from dotted text, a direct setValue,
 * or the stored decode tag on first read. evaluate turns the contents into arcs only while no
 * value is set, so getValue, toString, equals and isDefaultValue all call it first.
 * makeContentsOctets works the other way: it packs the first two arcs into one octet and writes
 * the rest in base 128.
 */
package com.zentafen.security.asn1;

import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

public class ObjectIdentifier extends AbstractPrimitiveObject
{
	private long mValue[];
	private long mDefaultValue[];
	/**
	 * Place values of base-128 digits, allowing at most four octets per arc.
	 */
	private static int exp2 = (int)Math.pow(128D, 2D);
	private static int exp3 = (int)Math.pow(128D, 3D);
	private static int mults[] = {
		1, 128, exp2, exp3
	};
	static Class objectIdentifierClass;

	public ObjectIdentifier()
	{
		setType(6);
	}

	public ObjectIdentifier(String identifier)
	{
		this();
		setIdentifier(identifier);
	}

	protected Class getCopyableClass()
	{
		return objectIdentifierClass != null ? objectIdentifierClass : (objectIdentifierClass = classForName("com.zentafen.security.asn1.ObjectIdentifier"));
	}

	public Object getValue()
	{
		evaluate();
		return mValue;
	}

	public void setValue(ObjectIdentifier rhs)
	{
		setValue(rhs.getValue());
	}

	public void setValue(String stringValue)
	{
		setValue(makeValue(stringValue));
	}

	public void setValue(Object value)
	{
		mValue = (long[])value;
	}

	/**
	 * Parses the suffix arcs and joins them with the base arcs through arraycat.
	 */
	public void setValue(ObjectIdentifier base, String stringSuffix)
	{
		setValue((long[])arraycat(base.getValue(), makeValue(stringSuffix)));
	}

	public Object getDefaultValue()
	{
		return mDefaultValue;
	}

	public void setDefaultValue(Object value)
	{
		mDefaultValue = (long[])value;
	}

	public boolean isDefaultValue()
	{
		evaluate();
		return mValue == null ? true : Arrays.equals(mValue, mDefaultValue);
	}

	public long[] makeValue(String stringValue)
	{
		Vector vectorValue = new Vector();
		// Splits on dots and parses each token as a long. A non-numeric token throws
		// NumberFormatException, and an empty string gives an empty array.
		for(StringTokenizer st = new StringTokenizer(stringValue, ".", false); st.hasMoreElements(); vectorValue.addElement(new Long(st.nextToken())));
		long arrayValue[] = new long[vectorValue.size()];
		for(int k = 0; k < vectorValue.size(); k++)
			arrayValue[k] = ((Long)vectorValue.elementAt(k)).longValue();

		return arrayValue;
	}

	public String toString()
	{
		getValue();
		if(mValue != null)
		{
			StringBuffer sb = new StringBuffer();
			sb.append(mValue[0]);
			for(int k = 1; k < mValue.length; k++)
			{
				sb.append('.');
				sb.append(mValue[k]);
			}

			return sb.toString();
		} else
		{
			return null;
		}
	}

	/**
	 * The hash is the array length plus the sum of the arcs, so equal arc arrays get equal hashes,
	 * as equals requires.
	 */
	public int hashCode()
	{
		long value[] = (long[])getValue();
		if(value == null)
			return super.hashCode();
		long hash = value.length;
		for(int i = 0; i < value.length; i++)
			hash += value[i];

		return (int)hash;
	}

	public boolean equals(Object rhs)
	{
		if(rhs == null)
			return false;
		if(!(rhs instanceof ObjectIdentifier))
			return false;
		long lhsValue[] = (long[])getValue();
		long rhsValue[] = (long[])((ObjectIdentifier)rhs).getValue();
		if(lhsValue == null)
			return rhsValue == null;
		if(rhsValue == null || lhsValue.length != rhsValue.length)
			return false;
		for(int i = 0; i < lhsValue.length; i++)
			if(lhsValue[i] != rhsValue[i])
				return false;

		return true;
	}

	protected void evaluate()
	{
		if(mDecodeTag != null && mValue == null)
		{
			byte octets[] = mDecodeTag.getEncodedContents();
			Vector values = new Vector();
			int valueX = 0;
			// The first octet carries two arcs: 43 gives 43 / 40 = 1 and 43 % 40 = 3.
			valueX = octets[0] / 40;
			values.addElement(new Integer(valueX));
			valueX = octets[0] % 40;
			values.addElement(new Integer(valueX));
			for(int i = 1; i < octets.length;)
			{
				valueX = 0;
				int numBytes = 1;
				// An octet with the high bit set continues the arc; the loop counts those octets,
				// then adds one for the final octet.
				if((octets[i] & 0x80) != 0)
				{
					for(; (octets[i + numBytes] & 0x80) != 0; numBytes++);
					numBytes++;
				}
				// For example, 0x81 0x01 gives 1 * 128 + 1 = 129, so the contents 2B 81 01 decode
				// to 1.3.129.
				for(int j = 0; j < numBytes; j++)
				{
					int exponent = numBytes - j - 1;
					int multiplier = mults[exponent];
					int k = octets[i + j] & 0x7f;
					valueX += multiplier * k;
				}

				values.addElement(new Integer(valueX));
				i += numBytes;
			}

			mValue = new long[values.size()];
			for(int i = 0; i < values.size(); i++)
				mValue[i] = ((Integer)values.elementAt(i)).longValue();

		}
	}

	protected byte[] makeContentsOctets()
	{
		evaluate();
		Vector bytes = new Vector();
		byte ba[] = new byte[1];
		ba[0] = (byte)(mValue[0] * 40L + mValue[1]);
		bytes.addElement(ba);
		int cl = 1;
		for(int i = 2; i < mValue.length; i++)
		{
			int num = (int)mValue[i];
			int l = 1;
			// Chooses the octet count from the size: 129 / 128 = 1 > 0, so 129 takes two octets.
			if(num / mults[3] > 0)
				l = 4;
			else
			if(num / mults[2] > 0)
				l = 3;
			else
			if(num / mults[1] > 0)
				l = 2;
			ba = new byte[l];
			for(int j = 0; j < l; j++)
			{
				int k = l - j - 1;
				ba[j] = (byte)(num / mults[k]);
				num -= ba[j] * mults[k];
				// Every octet except the last gets the high continuation bit, so 129 becomes 0x81
				// 0x01.
				if(j < l - 1)
					ba[j] = (byte)(ba[j] | 0xffffff80);
			}

			bytes.addElement(ba);
			cl += l;
		}

		byte contents[] = new byte[cl];
		int j = 0;
		for(int i = 0; i < bytes.size(); i++)
		{
			ba = (byte[])bytes.elementAt(i);
			System.arraycopy(ba, 0, contents, j, ba.length);
			j += ba.length;
		}

		return contents;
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
