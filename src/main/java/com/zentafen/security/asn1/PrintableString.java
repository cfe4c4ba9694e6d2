/*
 * PrintableString whose text is converted with the GBK charset, and whose validateString accepts
 * every string.
 */
package com.zentafen.security.asn1;

public class PrintableString extends AbstractCharacterString
{
    public PrintableString()
    {
        setType( PrintableString );
    }


    public PrintableString( String identifier )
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
