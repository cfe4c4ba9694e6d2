package koal.security.ec.agreement;

import com.zentafen.security.KoalSecurityRuntimeException;

import java.math.BigInteger;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

import koal.security.ec.math.FpNafMultiplier;

public class ECDHBasicAgreement
{
    private ECPrivateKeySpec key;

    public void init(ECPrivateKeySpec key)
    {
        this.key = key;
    }

    /**
     * init must run first, because key stays null until then. The result is the affine x of the
     * peer point times our scalar, on our key's curve. A peer point that is not on that curve (or
     * is the point at infinity), and a product at infinity, throw KoalSecurityRuntimeException.
     */
    public BigInteger calculateAgreement(ECPublicKeySpec pubKey) 
    {
        if (!isOnCurve(pubKey.getW(), key.getParams()))
        {
            throw new KoalSecurityRuntimeException("ECDH: the peer's public point is not on the curve");
        }
        FpNafMultiplier fpm = new FpNafMultiplier();
        ECPoint P = fpm.multiply(pubKey.getW(), key.getS(), key.getParams());
        if (P.equals(ECPoint.POINT_INFINITY))
        {
            throw new KoalSecurityRuntimeException("ECDH: the shared point is the point at infinity");
        }

        return P.getAffineX();
    }

    /**
     * Affine x and y in [0, p) with y^2 = x^3 + ax + b mod p; the point at infinity is not.
     */
    private static boolean isOnCurve(ECPoint w, ECParameterSpec params)
    {
        if (w.equals(ECPoint.POINT_INFINITY))
        {
            return false;
        }
        BigInteger p = ((ECFieldFp) params.getCurve().getField()).getP();
        BigInteger x = w.getAffineX();
        BigInteger y = w.getAffineY();
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0)
        {
            return false;
        }
        BigInteger rhs = x.pow(3).add(params.getCurve().getA().multiply(x)).add(params.getCurve().getB());
        return y.pow(2).subtract(rhs).mod(p).signum() == 0;
    }
}
