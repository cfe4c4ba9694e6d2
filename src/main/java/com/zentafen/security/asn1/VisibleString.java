/*
 * VisibleString, with the VISIBLESTR type, whose text is converted with the GBK charset, and whose
 * validateString accepts every string.
 */
package com.zentafen.security.asn1;

public class VisibleString extends AbstractCharacterString
{
    public VisibleString()
    {
        setType( VISIBLESTR );
    }


    public VisibleString( String identifier )
    {
        this();

        setIdentifier( identifier );
    }


    protected String getCharacterEncoding()
    {
        return "GBK";
    }


    protected boolean validateString( String str )
    {
        return true;
    }
}
