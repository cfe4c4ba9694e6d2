/*
 * Holds the curve coefficients a and b as field-element octet strings followed by an optional seed
 * bit string, in that component order.
 */
package koal.security.ec.asn1.x962;

import com.zentafen.security.asn1.BitString;
import com.zentafen.security.asn1.Sequence;

import java.math.BigInteger;

public class Curve 
    extends Sequence
{
    private FieldElement m_a;
    private FieldElement m_b;
    private BitString m_seed;

    public Curve()
    {
        m_a = new FieldElement();
        addComponent(m_a);
        m_b = new FieldElement();
        addComponent(m_b);
        m_seed = new BitString();
        m_seed.setOptional(true);
        addComponent(m_seed);
    }

    public Curve(String identifier)
    {
        this();
        setIdentifier(identifier);
    }

    public Curve(BigInteger primeP,BigInteger a,BigInteger b,byte[] seed)
    {
        this();
        FieldElement a1 = new FieldElement(primeP,a);
        // Copies into the already registered components instead of replacing the fields, since the
        // sequence holds the instances passed to addComponent; both coefficients are sized by the
        // prime p.
        m_a.copy(a1);
        FieldElement b1 = new FieldElement(primeP,b);
        m_b.copy(b1);
        m_seed.setValue(seed);
    }

    public FieldElement getA()
    {
        return m_a;
    }

    public FieldElement getB()
    {
        return m_b;
    }

    public BitString getSeed()
    {
        return m_seed;
    }
}
