/*
 * Adapts the JDK SHA-1 MessageDigest to the package's Digest interface. Updates feed the wrapped
 * engine, and doFinal writes the 20-byte hash at the given offset.
 */
package koal.security.ec.Digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1, 由JDK的MessageDigest计算.
 */
public class SHA1Digest implements Digest
{
    private MessageDigest md;

    public SHA1Digest()
    {
        try
        {
            md = MessageDigest.getInstance("SHA-1");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public String getAlgorithmName()
    {
        return "SHA-1";
    }

    public int getDigestSize()
    {
        return 20;
    }

    public void update(byte in)
    {
        md.update(in);
    }

    public void update(byte[] in, int inOff, int len)
    {
        md.update(in, inOff, len);
    }

    public int doFinal(byte[] out, int outOff)
    {
        // digest() also resets the engine, so the next update starts a new hash without a call to
        // reset.
        byte[] h = md.digest();
        System.arraycopy(h, 0, out, outOff, h.length);
        return h.length;
    }

    public void reset()
    {
        md.reset();
    }
}
