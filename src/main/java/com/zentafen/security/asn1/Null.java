/*
 * ASN.1 NULL with zero-length contents: only a null value is accepted, a default can neither be
 * read nor set, and the object never reports itself as holding its default.
 */
package com.zentafen.security.asn1;

public class Null extends AbstractPrimitiveObject
{
    public Null()
    {
        setType( NULL );
    }


    public Null( String identifier )
    {
        this();

        setIdentifier( identifier );
    }


    protected Class getCopyableClass()
    {
        return Null.class;
    }


    public Object getValue()
    {
        return null;
    }


    public void setValue( Object value )
    {
        if ( value != null )
        {
            // Setting null is allowed and does nothing, since there is no state to change.
            throw new UnsupportedOperationException
                ( "cannot set non-null value on NULL." );
        }
    }


    public Object getDefaultValue()
    {
        throw new UnsupportedOperationException
            ( "cannot getDefaultValue() on NULL." );
    }


    public void setDefaultValue( Object value )
    {
        throw new UnsupportedOperationException
            ( "cannot setDefaultValue() on NULL." );
    }


    public boolean isDefaultValue()
    {
        return false;
    }


    public String toString()
    {
        return null;
    }


    protected void evaluate()
    {
        // no content
    }


    /**
     * Empty contents, so the encoding is the identifier octet followed by a zero length.
     */
    protected byte[] makeContentsOctets()
    {
        return new byte[ 0 ];
    }
}
