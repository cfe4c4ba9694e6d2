/*
 * Models an ASN.1 CHOICE: the components are the possible alternatives, and mActual holds the one
 * that is selected. The selection is made in one of four ways: by matchTag, by decode through
 * determineContentType, by copy, or directly through setActual. Value, default and string calls
 * are all forwarded to the selected alternative. encode and decode also work through that
 * alternative, and add or skip an outer constructed tag when the alternative is explicitly tagged.
 */
package com.zentafen.security.asn1;

public class Choice extends AbstractStructuredObject
{
    public Choice()
    {
        setType( -1 );
    }


    public Choice( String identifier )
    {
        this();

        setIdentifier( identifier );
    }


    /**
     * Two Choices are equal when their selected alternatives are equal, or when neither has one; a
     * non-null selection is compared by its own equals even if the other side has none.
     */
    public boolean equals( Object rhs )
    {
        if ( rhs instanceof Choice )
        {
            Choice rhsChoice = (Choice)rhs;
            AsnObject actual = getActual();
            AsnObject rhsActual = rhsChoice.getActual();

            if ( actual == null )
            {
                if ( rhsActual == null )
                {
                    return true;
                }
            }
            else
            {
                return actual.equals( rhsActual );
            }
        }

        return false;
    }


    /**
     * super.copy runs first so this object has its own components; the selection is then mapped by
     * position, so mActual points at this object's component rather than at one owned by rhs.
     */
    public void copy( AsnObject rhs )
    {
        super.copy( rhs );
        Choice choice = (Choice)rhs;
        int index = choice.indexOf( choice.getActual() );
        if ( index >= 0 )
        {
            setActual( getComponent( index ) );
        }
        else
        {
            setActual( null );
        }
    }


    protected Class getCopyableClass()
    {
        return Choice.class;
    }


    public AsnObject getActual()
    {
        return mActual;
    }


    public void setActual( AsnObject actual )
    {
        mActual = actual;
    }


    /**
     * Returns null while no alternative is selected.
     */
    public Object getValue()
    {
        return ( mActual == null ? null : mActual.getValue() );
    }


    /**
     * An alternative must be selected first, through setActual, matchTag or decode.
     */
    public void setValue( Object value )
    {
        if ( mActual != null )
        {
            mActual.setValue( value );
        }
        else
        {
            throw new IllegalStateException
                ( "cannot setValue() without setActual()" );
        }
    }


    /**
     * No selection counts as the default value.
     */
    public boolean isDefaultValue()
    {
        return ( mActual == null ? true : mActual.isDefaultValue() );
    }


    public String toString()
    {
        return ( mActual == null ? null : mActual.toString() );
    }


    public boolean matchTag( DecodeTag tag )
    {
        // an explicitly tagged CHOICE is known by its own tag; the
        // enclosing structure skips that tag before decode()
        if ( getTagMethod() == EXPLICIT )
        {
            return tag.getTagClass() == getTagClass()
                && tag.getTagNumber() == getTagNumber();
        }

        // Alternatives are tried in component order, and the first whose matchTag accepts the tag
        // becomes the selection as a side effect.
        for ( int i = 0; i < getComponentCount(); i++ )
        {
            AsnObject component = getComponent( i );
            if ( component.matchTag( tag ) == true )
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
        trace( getIdentifier() + " CHOICE" );
        indent();

        // mActual must already be set; with no selection this dereference throws
        // NullPointerException.
        byte[] octets = mActual.encode();

        // explicit tagging: wrap the encoding in a constructed tag
        if ( mActual.getTagMethod() == EXPLICIT )
        {
            byte[] identOctets = makeIdentifierOctets
                ( mActual.getTagClass(), CONSTRUCTED,
                  mActual.getTagNumber() );
            // The length octets cover only the inner encoding, so the wrapper is tag, length, then
            // the alternative's own full encoding.
            byte[] lengthOctets = makeLengthOctets( octets.length );
            byte[] tagOctets =
                (byte[])arraycat( identOctets, lengthOctets );

            octets = (byte[])arraycat( tagOctets, octets );
        }

        outdent();

        return octets;
    }


    protected byte[] makeContentsOctets()
    {
        throw new UnsupportedOperationException
            ( "Choice.makeContentsOctets()" );
    }


    public void decode( DecodeStream stream )
        throws DecodeException
    {
        trace( getIdentifier() + " CHOICE" );
        indent();

        // The tag is only peeked at: reset rewinds to the mark, so the selected alternative later
        // reads from the start of the tag.
        stream.mark( 0 );

        DecodeTag tag = new DecodeTag( stream );

        stream.reset();

        mActual = determineContentType( tag, stream );

        if ( mActual == null )
        {
            throw new DecodeException
                ( getIdentifier() +
                  " (CHOICE): data doesn't match valid choices." );
        }

        // For an explicit alternative, tag is the outer wrapper read above, and getTagLength is
        // the number of identifier plus length octets to skip.
        if ( mActual.getTagMethod() == EXPLICIT )
        {
            // skip the explicit outer tag so mActual decodes its inner encoding
            stream.skip( tag.getTagLength() );
        }

        mActual.decode( stream );

        outdent();
    }


    protected void decodeContentsConstructed
        ( DecodeStream stream, int endOffset )
        throws DecodeException
    {
        throw new UnsupportedOperationException
            ( "Choice.decodeContentsOctets()" );
    }


    /**
     * Matches on tag number alone, ignoring tag class, and the first component in order wins; for
     * example a context tag number 3 selects any component numbered 3, and a null return makes
     * decode throw DecodeException.
     */
    protected AsnObject determineContentType( DecodeTag tag,
                                              DecodeStream stream )
    {
        AsnObject actual = null;
        for ( int i = 0; i < getComponentCount(); i++ )
        {
            AsnObject component = getComponent( i );
            if ( component.getTagNumber() == tag.getTagNumber() )
            {
                actual = component;
                break;
            }
        }

        return actual;
    }


    /**
     * The selected alternative, normally one of this object's components; null until selected.
     */
    private AsnObject mActual;
}
