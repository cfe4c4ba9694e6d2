/*
 * Models an ECDSA signature as an ASN.1 SEQUENCE of two integers, r then s, held in AsnInteger
 * components that the constructors register and then fill. Byte-array input is read as unsigned
 * big-endian, so {0xFF} gives 255 rather than -1.
 */
package koal.security.ec.asn1;

import com.zentafen.security.asn1.AsnInteger;
import com.zentafen.security.asn1.Sequence;

import java.math.BigInteger;

public class ECDSASignature extends Sequence
{
    static
    {
        // Prints one line to standard output when the class is first loaded.
        System.out.println("20121031 fixed: ECDSASignature adjust to use AsnInteger.(03)");
    }
    private AsnInteger m_r = new AsnInteger();
    private AsnInteger m_s = new AsnInteger();

    public ECDSASignature()
    {
        addComponent(m_r);
        addComponent(m_s);
    }

    public ECDSASignature(String identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public ECDSASignature(String identifier, BigInteger r, BigInteger s)
    {
        this();
        setIdentifier(identifier);
        m_r.setValue(r);
        m_s.setValue(s);
    }

    public ECDSASignature(String identifier, byte[] rBytes, byte[] sBytes)
    {
        this();
        setIdentifier(identifier);
        m_r.setValue(new BigInteger(1,rBytes));
        m_s.setValue(new BigInteger(1,sBytes));
    }

    /**
     * Returns the registered component itself, so setting its value changes what this sequence
     * holds.
     */
    public AsnInteger getR()
    {
        return m_r;
    }

    public AsnInteger getS()
    {
        return m_s;
    }
}
