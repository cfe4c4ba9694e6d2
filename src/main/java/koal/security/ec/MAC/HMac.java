/*
 * Adapts a JDK javax.crypto.Mac to the package's Mac interface, choosing the JDK algorithm from
 * the wrapped digest's name. init must run before update or doFinal, because the JDK Mac throws
 * IllegalStateException otherwise. Checked JDK exceptions are rethrown as unchecked ones.
 */
package koal.security.ec.MAC;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

import koal.security.ec.Digest.Digest;
import koal.security.ec.Parameters.KeyParameter;

/**
 * HMAC(RFC 2104), 由JDK的javax.crypto.Mac按所给摘要算法计算, 如SHA-1即HmacSHA1.
 */
public class HMac implements Mac
{
    private Digest digest;
    private javax.crypto.Mac mac;

    public HMac(Digest digest)
    {
        this.digest = digest;
        try
        {
            // Hyphens are dropped from the digest name, so SHA-1 maps to HmacSHA1. A name with no
            // JDK Mac makes construction fail.
            mac = javax.crypto.Mac.getInstance("Hmac" + digest.getAlgorithmName().replace("-", ""));
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public void init(KeyParameter params) throws IllegalArgumentException
    {
        try
        {
            mac.init(new SecretKeySpec(params.getKey(), mac.getAlgorithm()));
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    public String getAlgorithmName()
    {
        return digest.getAlgorithmName() + "/HMAC";
    }

    public int getMacSize()
    {
        return mac.getMacLength();
    }

    public void update(byte in) throws IllegalStateException
    {
        mac.update(in);
    }

    public void update(byte[] in, int inOff, int len) throws IllegalStateException
    {
        mac.update(in, inOff, len);
    }

    public int doFinal(byte[] out, int outOff) throws IllegalStateException
    {
        try
        {
            // The JDK doFinal writes the full tag at outOff and resets the Mac, so it can be
            // reused with the same key.
            mac.doFinal(out, outOff);
        }
        catch (javax.crypto.ShortBufferException e)
        {
            throw new IllegalStateException(e);
        }
        return mac.getMacLength();
    }

    public void reset()
    {
        mac.reset();
    }
}
