/*
 * A BigInteger whose toByteArray returns a stored byte copy instead of the minimal
 * two's-complement form.
 */
package koal.security.ec.asn1;

import java.math.BigInteger;

class RawBytesBigInteger extends BigInteger 
{		
    private static final long serialVersionUID = 660855845730217318L;

    byte[] rawBytes = null;

    public RawBytesBigInteger(byte[] val) 
    {
        super(val);
        // A negative leading byte gets a zero byte prepended, so {0x80} has value -128 yet
        // toByteArray returns {0x00, 0x80}.
        if ( val[0] < 0 ) 
        {
            rawBytes = new byte[val.length + 1];
            rawBytes[0] = 0;
            System.arraycopy(val, 0, rawBytes, 1, val.length);
        } 
        else 
        {
            rawBytes = new byte[val.length];
            System.arraycopy(val, 0, rawBytes, 0, val.length);
        }
    }

    @Override
    public byte[] toByteArray() 
    {
        if ( rawBytes == null ) 
        {
            return super.toByteArray();
        }
        // Returns the stored array itself, not a copy.
        return rawBytes;
    }
}
