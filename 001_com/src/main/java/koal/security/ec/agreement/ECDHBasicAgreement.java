package koal.security.ec.agreement;

import java.math.BigInteger;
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
     * peer point times our scalar, on our key's curve.
     */
    public BigInteger calculateAgreement(ECPublicKeySpec pubKey) 
    {
        ECPublicKeySpec pub = pubKey; 
        FpNafMultiplier fpm = new FpNafMultiplier();
        ECPoint P = fpm.multiply(pub.getW(), key.getS(), key.getParams());

        return P.getAffineX();
    }
}
