/*
 * An octet string holding a field element as a fixed-length byte array, its length derived by
 * X9Converter from the prime field q.
 */
package koal.security.ec.asn1.x962;

import com.zentafen.security.asn1.OctetString;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;

public class FieldElement 
    extends OctetString
{
    public FieldElement()
    {
    }

    public FieldElement(BigInteger q,BigInteger s)
    {
        this();
        ECField ecField = new ECFieldFp(q);
        int bytesLength = X9Converter.getByteLength(ecField);
        byte[] v = X9Converter.integerToBytes(s, bytesLength);
        setValue(v);
    }
}
