/*
 * ASN.1 SEQUENCE: its contents are the encodings of its components, concatenated in the order the
 * components were declared.
 */
package com.zentafen.security.asn1;

public class Sequence extends AbstractStructuredObject
{
    public Sequence()
    {
        setType( SEQUENCE );
    }


    public Sequence( String identifier )
    {
        this();

        setIdentifier( identifier );
    }


    protected Class getCopyableClass()
    {
        return Sequence.class;
    }


    /**
     * An empty sequence, or one whose components all report their defaults, counts as default.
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
        // Unlike Set, the component encodings are not reordered.
        return catentateComponentEncodings( encodeComponents() );
    }
}
