/*
 * Extends ByteArrayInputStream to expose the read position and the whole backing buffer, so
 * DecodeTag can record offsets. atEnd and assertEnd test whether a constructed object's contents
 * have been fully read.
 */
package com.zentafen.security.asn1;

import java.io.ByteArrayInputStream;

public class DecodeStream extends ByteArrayInputStream
{
    public DecodeStream( byte[] data )
    {
        super( data );
    }


    /**
     * Reading starts at offset, while the buffer and its end stay those of the whole array.
     */
    public DecodeStream( byte[] data, int offset )
    {
        this( data );
        pos = offset;
    }


    public int getPosition()
    {
        return pos;
    }


    public byte[] getBytes()
    {
        return buf;
    }


    /**
     * A negative offset means indefinite length, where the end is the two zero end-of-contents
     * octets at the current position; otherwise the end is reached once the position is at or past
     * offset.
     */
    public boolean atEnd( int offset )
    {
        if ( offset < 0 )
        {
            // indefinite length
            if ( buf[ pos ] == 0 && buf[ pos+1 ] == 0 )
            {
                return true;
            }
        }
        else
        if ( pos >= offset )
        {
            // definite length
            return true;
        }

        return false;
    }


    public void assertEnd( int offset )
        throws DecodeException
    {
        if ( atEnd( offset ) == false )
        {
            throw new DecodeException
                ( "unread data in constructed object." );
        }

        if ( offset < 0 )
        {
            // indefinite length
            skip( 2 );
        }
        else
        if ( pos > offset )
        {
            throw new DecodeException
                ( "overread data in constructed object." );
        }
    }
}
