/*
 * IA5String whose text is converted with the UTF8 charset, and whose validateString accepts every
 * string.
 */
package com.zentafen.security.asn1;

public class IA5String extends AbstractCharacterString
{
    public IA5String()
    {
        setType( IA5String );
    }


    public IA5String( String identifier )
    {
        this();

        setIdentifier( identifier );
    }


    protected String getCharacterEncoding()
    {
        return "UTF8";
    }


    protected boolean validateString( String str )
    {
        return true;
    }
}
