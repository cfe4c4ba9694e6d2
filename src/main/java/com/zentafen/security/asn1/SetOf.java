/*
 * SET OF whose elements share one class, given by setComponentClass, which should be set before
 * adding, copying or decoding. Each of those passes the class to the base's class-aware overloads;
 * encoding still uses Set's sorted concatenation.
 */
package com.zentafen.security.asn1;

public class SetOf extends Set
{
    /**
     * The implicit super() call runs Set's constructor, which sets the SET type.
     */
    public SetOf()
    {
        // nothing
    }


    public SetOf( String identifier )
    {
        this();

        setIdentifier( identifier );
    }


    protected Class getCopyableClass()
    {
        return SetOf.class;
    }


    public void setComponentClass( Class componentClass )
    {
        mComponentClass = componentClass;
    }


    public void setMinimumSize( int min )
    {
        mMinimumSize = new Integer( min );
    }


    public void setMaximumSize( int max )
    {
        mMaximumSize = new Integer( max );
    }


    public void addComponent( AsnObject component )
    {
        addComponent( component, mComponentClass );
    }


    public void copy( AsnObject rhs )
    {
        copy( rhs, mComponentClass );
    }


    /**
     * Decoding is driven by the element class, not by a fixed list of components.
     */
    protected void decodeContentsConstructed
        ( DecodeStream stream, int endOffset )
        throws DecodeException
    {
        decodeContentsConstructed( stream, endOffset,
                                   mComponentClass );
    }


    private Class mComponentClass;
    private Integer mMinimumSize;
    private Integer mMaximumSize;
}
