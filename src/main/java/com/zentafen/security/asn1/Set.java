/*
 * ASN.1 SET: components are encoded individually, and the encodings are then sorted before being
 * concatenated. The sort orders them as unsigned byte strings, so the output order depends only on
 * the encoded bytes and not on the order in which components were added.
 */
package com.zentafen.security.asn1;

import java.util.Vector;

public class Set extends AbstractStructuredObject
{
    public Set()
    {
        setType( SET );
    }


    public Set( String identifier )
    {
        this();

        setIdentifier( identifier );
    }


    protected Class getCopyableClass()
    {
        return Set.class;
    }


    /**
     * An empty set, or one whose components all report their defaults, counts as default.
     */
    public boolean isDefaultValue()
    {
        if ( hasComponents() == true )
        {
            for ( int i = 0; i < getComponentCount(); i++ )
            {
                AsnObject component = getComponent( i );
                if ( component.isDefaultValue() == false )
                {
                    return false;
                }
            }

            return true;
        }

        return true;
    }


    protected byte[] makeContentsOctets()
        throws EncodeException
    {
        Vector encodings = encodeComponents();

        encodings = sortEncodings( encodings );

        return catentateComponentEncodings( encodings );
    }


    /**
     * Selection sort: it repeatedly removes the smallest remaining encoding, so the input vector
     * is left empty; when two encodings are equal, the earlier one comes out first.
     */
    protected Vector sortEncodings( Vector encodings )
    {
        Vector sortedEncodings = new Vector( encodings.size() );

        while ( encodings.isEmpty() == false )
        {
            int min = 0;
            for ( int i = 1; i < encodings.size(); i++ )
            {
                byte[] elementI = (byte[])encodings.elementAt( i );
                byte[] elementMin = (byte[])encodings.elementAt( min );
                if ( compareEncodings( elementI, elementMin ) < 0 )
                {
                    min = i;
                }
            }
            sortedEncodings.addElement( encodings.elementAt( min ) );
            encodings.removeElementAt( min );
        }

        return sortedEncodings;
    }


    /**
     * Compares byte by byte as unsigned values, for example 0x80 sorts after 0x7F because 128 -
     * 127 = 1.
     */
    protected int compareEncodings( byte[] left, byte[] right )
    {
        int length = Math.min( left.length, right.length );

        int i = 0;
        while ( i < length && left[ i ] == right[ i ] )
        {
            i++;
        }
        if ( i == length )
        {
            // When one encoding is a prefix of the other, the shorter one sorts first.
            return left.length - right.length;
        }

        int x = left[ i ];
        int y = right[ i ];

        if ( x < 0 )
        {
            x += 256;
        }
        if ( y < 0 )
        {
            y += 256;
        }

        return x - y;
    }
}
