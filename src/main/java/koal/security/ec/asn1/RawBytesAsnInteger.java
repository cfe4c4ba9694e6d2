/*
 * Keeps the exact content bytes of an ASN.1 INTEGER alongside its numeric value, so bytes set
 * directly or captured while decoding are written back unchanged and handed out through
 * RawBytesBigInteger.
 */
package koal.security.ec.asn1;

import com.zentafen.security.asn1.AsnInteger;

import java.math.BigInteger;

class RawBytesAsnInteger extends AsnInteger 
{
    private byte [] rawBytes = null;

    @Override
    public void setValue(Object value) 
    {
        if ( value instanceof byte[] ) 
        {
            rawBytes = (byte[])value;
            // Read as signed two's complement, so {0x80} gives the value -128 while the kept bytes
            // stay {0x80}.
            super.setValue(new BigInteger(((byte[]) value)));
        } 
        else 
        {
            super.setValue(value);
        }
    }

    @Override
    protected byte[] makeContentsOctets() 
    {
        if ( rawBytes == null ) 
        {
            return super.makeContentsOctets();
        }
        return rawBytes;
    }

    @Override
    protected void evaluate() 
    {
        if ( mDecodeTag != null) 
        {
            // Captures the decoded content octets before the parent evaluates the numeric value.
            rawBytes = mDecodeTag.getEncodedContents();
        }
        super.evaluate();
    }

    @Override
    public Object getValue() 
    {
        Object value = super.getValue();
        if ( rawBytes == null ) 
        {
            return value;
        }
        return new RawBytesBigInteger(rawBytes);
    }
}
