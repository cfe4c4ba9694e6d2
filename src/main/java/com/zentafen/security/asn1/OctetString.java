/*
 * OCTET STRING whose contents are the raw byte value, copied out of the decode buffer on decode
 * and compared byte by byte in equals.
 */
package com.zentafen.security.asn1;

import java.util.Arrays;

public class OctetString extends AbstractDataString
{
    public OctetString()
    {
        setType( OCTET_STRING );
    }


    public OctetString( String identifier )
    {
        this();

        setIdentifier( identifier );
    }


    public String toString()
    {
        // Describes the value by its length, for example "5 octets"; a null value throws
        // NullPointerException here.
        int length = ( (byte[])getValue() ).length;

        return new StringBuilder(String.valueOf(length)).append(" octets").toString();
    }


    protected byte[] makeContentsOctets()
    {
        return (byte[])getValue();
    }


    /**
     * Copies the content slice out of the shared stream buffer, so the value is independent of the
     * decode input.
     */
    protected byte[] decodePrimitive()
    {
        byte[] src = mDecodeTag.getOctets();
        int srcOffset = mDecodeTag.getContentOffset();
        int length = mDecodeTag.getContentLength();
        byte[] dest = new byte[ length ];

        System.arraycopy( src, srcOffset, dest, 0, length );

        return dest;
    }

    public boolean equals(Object anObj)
	{
		if ( !( anObj instanceof OctetString ) )
			return false;
		
		OctetString comp = (OctetString)anObj;
		// Compares content bytes, so two strings with the same bytes are equal whatever their
		// identifiers.
		return Arrays.equals(makeContentsOctets(), comp.makeContentsOctets());
	}    
}
