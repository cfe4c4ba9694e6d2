/*
 * ASN.1 OBJECT IDENTIFIER holding its arcs as a long array. A value can be set from another
 * identifier, from a dotted string, or from a base identifier plus a dotted suffix. After
 * decoding, evaluate turns the content octets into arcs on first use, and getValue,
 * isDefaultValue, toString, hashCode and equals all run it before they read mValue.
 * makeContentsOctets does the reverse, packing the first two arcs into one octet and writing each
 * later arc as base-128 digits.
 */
package com.zentafen.security.asn1;

import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

public class ObjectIdentifier extends AbstractPrimitiveObject
{
    public ObjectIdentifier()
    {
        setType( OBJECT_IDENTIFIER );
    }


    public ObjectIdentifier( String identifier )
    {
        this();

        setIdentifier( identifier );
    }


    protected Class getCopyableClass()
    {
        return ObjectIdentifier.class;
    }


    public Object getValue()
    {
        // Decodes lazily from the stored tag the first time a value is needed.
        evaluate();

        return mValue;
    }


    public void setValue( ObjectIdentifier rhs )
    {
        setValue( rhs.getValue() );
    }


    public void setValue( String stringValue )
    {
        setValue( makeValue( stringValue ) );
    }


    public void setValue( Object value )
    {
        mValue = (long[])value;
    }


    /**
     * Appends the suffix arcs to the base arcs, for example base 1.2 with "3.4" gives 1.2.3.4.
     */
    public void setValue( ObjectIdentifier base, String stringSuffix )
    {
        setValue( (long[])arraycat( base.getValue(), makeValue( stringSuffix ) ) );
    }


    public Object getDefaultValue()
    {
        return mDefaultValue;
    }


    public void setDefaultValue( Object value )
    {
        mDefaultValue = (long[])value;
    }


    public boolean isDefaultValue()
    {
        evaluate();

        // An unset value counts as the default.
        if ( mValue == null )
        {
            return true;
        }

        return Arrays.equals( mValue, mDefaultValue );
    }


    /**
     * Splits on dots, skipping empty tokens, for example "1.2.840" gives {1, 2, 840}; a
     * non-numeric token throws NumberFormatException.
     */
    public long[] makeValue( String stringValue )
    {
        Vector vectorValue = new Vector();
        StringTokenizer st = new StringTokenizer( stringValue, ".", false );
        while ( st.hasMoreElements() )
        {
            vectorValue.addElement( new Long( st.nextToken() ) );
        }
        long[] arrayValue = new long[ vectorValue.size() ];
        for ( int i = 0; i < vectorValue.size(); i++ )
        {
            arrayValue[ i ] = ( (Long)vectorValue.elementAt( i ) ).longValue();
        }
        return arrayValue;
    }


    public String toString()
    {
        getValue();

        if ( mValue == null )
        {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        sb.append( mValue[ 0 ] );
        for ( int i = 1; i < mValue.length; i++ )
        {
            sb.append( '.' );
            sb.append( mValue[ i ] );
        }
        return sb.toString();
    }


    /**
     * The arc count plus the sum of the arcs, for example 1.2.3 gives 3 + 6 = 9; equal arc arrays
     * always give equal sums, which keeps this consistent with equals.
     */
    public int hashCode()
    {
        long[] value = (long[])getValue();
        if ( value == null )
        {
            return super.hashCode();
        }
        int hash = value.length;
        for ( int i = 0; i < value.length; i++ )
        {
            hash += value[ i ];
        }
        return hash;
    }


    public boolean equals( Object rhs )
    {
        if ( rhs == null )
        {
            return false;
        }

        if ( !( rhs instanceof ObjectIdentifier ) )
        {
            return false;
        }

        long[] lhsValue = (long[])getValue();
        long[] rhsValue = (long[])( (ObjectIdentifier)rhs ).getValue();
        if ( lhsValue == null )
        {
            if ( rhsValue == null )
            {
                return true;
            }
            else
            {
                return false;
            }
        }

        if ( rhsValue == null || lhsValue.length != rhsValue.length )
        {
            return false;
        }

        for ( int i = 0; i < lhsValue.length; i++ )
        {
            if ( lhsValue[ i ] != rhsValue[ i ] )
            {
                return false;
            }
        }

        return true;
    }


    /**
     * Decodes only when a tag is present and no value has been set, so a value from setValue is
     * never overwritten.
     */
    protected void evaluate()
    {
        if ( mDecodeTag != null )
        {
            if ( mValue == null )
            {
                byte[] octets = mDecodeTag.getEncodedContents();

                int value = 0;
                Vector values = new Vector();

                // first two components calculated from first content octet
                value = octets[ 0 ] / 40;
                values.addElement( new Integer( value ) );
                // For example, first octet 43 gives the arcs 1 and 3.
                value = octets[ 0 ] % 40;
                values.addElement( new Integer( value ) );

                for ( int i = 1; i < octets.length; )
                {
                    // determine octets
                    value = 0;
                    int numBytes = 1;
                    // A set high bit means more octets follow, so the loop counts the continuation
                    // octets and then adds one for the final octet.
                    if ( ( octets[ i ] & 0x80 ) != 0 )
                    {
                        while ( ( octets[ i+numBytes ] & 0x80 ) != 0 )
                        {
                            numBytes++;
                        }
                        numBytes++;
                    }

                    for ( int j = 0; j < numBytes; j++ )
                    {
                        // Octet j carries the base-128 digit of weight 128 to the power
                        // numBytes-j-1, for example 0x86 0x48 gives 6*128 + 72 = 840; mults has
                        // four entries, so arcs are read from at most four octets.
                        value += ( mults[ numBytes-j-1 ] * ( octets[ i+j ] & 0x7f ) );
                    }

                    values.addElement( new Integer( value ) );

                    i += numBytes;
                }

                mValue = new long[ values.size() ];

                for ( int i = 0; i < values.size(); i++ )
                {
                    mValue[ i ] = ( (Integer)values.elementAt( i ) ).longValue();
                }
            }
        }
    }


    private static int exp2 = (int)Math.pow( 128, 2 );
    private static int exp3 = (int)Math.pow( 128, 3 );
    /**
     * Powers of 128 used as base-128 digit weights for both decoding and encoding.
     */
    private static int[] mults = { 1, 128, exp2, exp3 };

    protected byte[] makeContentsOctets()
    {
        evaluate();
        Vector bytes = new Vector();
        byte[] ba = null;

        // first octet is special-encoded
        ba = new byte[ 1 ];
        // The first two arcs share one octet, 40*first + second, for example 1.2 gives 42.
        ba[ 0 ] = (byte)( ( mValue[ 0 ] * 40 ) + mValue[ 1 ] );
        // A combined value above 127 turns negative as a byte and is rejected with a
        // RuntimeException that names the dotted identifier.
        if(ba[0] < 0)
        {
        	String szOID = "";
        	for(int n=0; n < mValue.length; n++)
        	{
        		szOID += (n>0?".":"");
        		szOID += mValue[n];
        	}	
        	throw new RuntimeException("'" + szOID + "'为非法的OID");
        }
        bytes.addElement( ba );
        int contentLength = 1;

        // other octets
        for ( int i = 2; i < mValue.length; i++ )
        {
            int num = (int)mValue[ i ];

            // Picks the number of base-128 digits from the arc's size: at least 128 cubed needs 4,
            // at least 128 squared needs 3, and at least 128 needs 2.
            int octetCount = 1;
            if ( ( num / mults[ 3 ] ) > 0 )
            {
                octetCount = 4;
            }
            else if ( ( num / mults[ 2 ] ) > 0 )
            {
                octetCount = 3;
            }
            else if ( ( num / mults[ 1 ] ) > 0 )
            {
                octetCount = 2;
            }

            ba = new byte[ octetCount ];
            for ( int j = 0; j < octetCount; j++ )
            {
                int k = octetCount-j-1;
                // Takes the digit for weight 128^k and subtracts it before the continuation bit is
                // set; for 840 this gives 6, leaving 72, and then 72, so the result is 0x86 0x48.
                ba[ j ] = (byte)( num / mults[ k ] );
                num -= ( ba[ j ] * mults[ k ] );

                if ( j < ( octetCount-1 ) )
                {
                    // Every octet but the last gets its high bit set, marking that more digits
                    // follow.
                    ba[ j ] |= 0xffffff80;
                }
            }

            bytes.addElement( ba );
            contentLength += octetCount;
        }

        byte[] contents = new byte[ contentLength ];

        int j = 0;
        for ( int i = 0; i < bytes.size(); i++ )
        {
            ba = (byte[])bytes.elementAt( i );

            System.arraycopy( ba, 0, contents, j, ba.length );
            j += ba.length;
        }

        return contents;
    }


    /**
     * Arcs in order; null until set or decoded.
     */
    private long[] mValue;
    private long[] mDefaultValue;
}
