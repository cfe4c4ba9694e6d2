/*
 * Parses one BER identifier and length header at the stream's position, leaving the stream just
 * past the header. It records the shared buffer and the start offset so that later calls can slice
 * out the whole encoding or its contents without reading the stream again. A negative content
 * length stands for indefinite length until markContentEnd fixes it.
 */
package com.zentafen.security.asn1;

public class DecodeTag
{
    public DecodeTag()
    {
        // nothing
    }


    public DecodeTag( DecodeStream stream )
    {
        decode( stream );
    }


    public void decode( DecodeStream stream )
    {
        mOctets = stream.getBytes();
        mOffset = stream.getPosition();

        mIdentifier = stream.read();
        tagNumber = ( mIdentifier & 0x1f );
        // Low five bits all set means the tag number is in the next octet; only that one octet is
        // read, and it is used as is.
        if ( tagNumber == 0x1f )
        {
            // multi-bytes
            tagNumber = stream.read();
        }
        else
        if ( getTagNumber() > 31 )
        {
            throw new UnsupportedOperationException
                ( "high-tag-number form (tag number > 127) not implemented." );
        }

        int length = stream.read();
        // Short form: bit 8 clear, so the length is the low seven bits, for example 0x05 gives 5.
        if ( ( length & 0x80 ) == 0 )
        {
            mContentLength = ( length & 0x7f );
        }
        else
        {
            // Long form: the low seven bits count the length octets that follow, big-endian, for
            // example 0x82 0x01 0x00 gives 256.
            int count = ( length & 0x7f );
            if ( count != 0 )
            {
                if ( count > 4 )
                {
                    throw new UnsupportedOperationException
                        ( "more than four length octets not supported." );
                }

                mContentLength = 0;

                for ( int i = 0; i < count; i++ )
                {
                    mContentLength =
                        ( mContentLength << 8 ) | ( stream.read() & 0xff );
                }

                // Four octets with the top bit set overflow int into a negative value, which is
                // rejected here.
                if ( mContentLength < 0 )
                {
                    throw new IllegalArgumentException
                        ( "invalid content length in length octets." );
                }
            }
            else
            {
                // indefinite length
                mContentLength = -1;
            }
        }

        // The header size, for example 4 for 0x30 0x82 0x01 0x00.
        mTagLength = stream.getPosition() - mOffset;

        // The bound is the end of the whole buffer, not the end of any enclosing object.
        if ( mContentLength > 0 &&
             ( mOctets == null ||
               mContentLength > mOctets.length - getContentOffset() ) )
        {
            throw new IllegalArgumentException
                ( "content length exceeds available data." );
        }
    }


    /**
     * Sized from mContentLength, so for an indefinite length markContentEnd must have run first.
     */
    public byte[] getEncodedObject()
    {
        byte[] octets = new byte[mTagLength + mContentLength];
        System.arraycopy( mOctets, mOffset, octets, 0, octets.length );

        return octets;
    }


    public byte[] getEncodedContents()
    {
        byte[] octets = new byte[mContentLength];
        System.arraycopy
            ( mOctets, getContentOffset(), octets, 0, octets.length );

        return octets;
    }


    public byte[] getOctets()
    {
        return mOctets;
    }


    public int getTagOffset()
    {
        return mOffset;
    }


    public int getContentOffset()
    {
        return mOffset + mTagLength;
    }


    public int getContentLength()
    {
        return mContentLength;
    }


    /**
     * Only an indefinite length is rewritten: the length becomes the distance from the content
     * start to the stream's current position.
     */
    public void markContentEnd( DecodeStream stream )
    {
        if ( mContentLength < 0 )
        {
            mContentLength = stream.getPosition() - getContentOffset();
        }
    }


    public boolean isConstructed()
    {
        return ( ( mIdentifier & 0x20 ) == 0x20 ? true : false );
    }


    public boolean isDefiniteLength()
    {
        return ( mContentLength >= 0 ? true : false );
    }


    public boolean isEndOfContents()
    {
        // True for the 0x00 0x00 end-of-contents marker.
        return ( mIdentifier == 0x00 && mContentLength == 0x00 ? true : false );
    }


    public int getTagClass()
    {
        // The class bits are kept in place, giving 0x00, 0x40, 0x80 or 0xC0 rather than 0 to 3.
        return ( mIdentifier & 0xc0 );
    }


    public int getTagNumber()
    {
        if ( ( mIdentifier & 0x1f ) == 0x1f )
        {
            return tagNumber;
        }

        return ( mIdentifier & 0x1f );
    }


    public int getTagLength()
    {
        return mTagLength;
    }


    private byte[] mOctets;
    private int mOffset;
    private int mIdentifier;
    private int mTagLength;
    private int mContentLength;
    private int tagNumber;
}
