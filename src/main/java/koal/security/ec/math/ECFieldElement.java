/*
 * Defines field-element arithmetic with one prime-field implementation, Fp, whose constructor
 * reduces every result into [0, q). Each operation returns a new element and reads only the other
 * operand's integer value. The other operand's modulus must therefore equal q.
 */
package koal.security.ec.math;

import java.math.BigInteger;

/**
 * 有限域元素. Fp: 模素数q的整数, 运算结果均已约化.
 */
public abstract class ECFieldElement
{
    public abstract BigInteger toBigInteger();
    public abstract ECFieldElement add(ECFieldElement b);
    public abstract ECFieldElement subtract(ECFieldElement b);
    public abstract ECFieldElement multiply(ECFieldElement b);
    public abstract ECFieldElement divide(ECFieldElement b);
    public abstract ECFieldElement square();

    public static class Fp extends ECFieldElement
    {
        BigInteger x;
        BigInteger q;

        /**
         * x按q约化, 负数(如取反后的y)也得到[0, q)内的值.
         */
        public Fp(BigInteger q, BigInteger x)
        {
            this.q = q;
            this.x = x.mod(q);
        }

        public BigInteger toBigInteger()
        {
            return x;
        }

        public ECFieldElement add(ECFieldElement b)
        {
            return new Fp(q, x.add(b.toBigInteger()));
        }

        public ECFieldElement subtract(ECFieldElement b)
        {
            return new Fp(q, x.subtract(b.toBigInteger()));
        }

        public ECFieldElement multiply(ECFieldElement b)
        {
            return new Fp(q, x.multiply(b.toBigInteger()));
        }

        public ECFieldElement divide(ECFieldElement b)
        {
            // Division multiplies by the inverse of b modulo q. modInverse throws
            // ArithmeticException when b is zero modulo q.
            return new Fp(q, x.multiply(b.toBigInteger().modInverse(q)));
        }

        public ECFieldElement square()
        {
            return new Fp(q, x.multiply(x));
        }

        public boolean equals(Object other)
        {
            if (other == this)
            {
                return true;
            }
            if (!(other instanceof Fp))
            {
                return false;
            }
            Fp o = (Fp) other;
            // Equality needs the same modulus and the same reduced value. hashCode combines the
            // same two fields to stay consistent with it.
            return q.equals(o.q) && x.equals(o.x);
        }

        public int hashCode()
        {
            return q.hashCode() ^ x.hashCode();
        }
    }
}
