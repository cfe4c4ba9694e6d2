/*
 * Shared big-integer constant for the elliptic-curve math; ZERO is BigInteger zero.
 */
package koal.security.ec.math;

import java.math.BigInteger;

public interface ECConstants
{
    public static final BigInteger ZERO = BigInteger.valueOf(0);
}
