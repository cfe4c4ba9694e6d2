/*
 * Fills the output with successive digest blocks, each over the shared secret, a 32-bit big-endian
 * counter and the optional iv set by init. The last block is truncated. The counter restarts from
 * counterStart on each call, so repeating generateBytes gives the same bytes.
 */
package koal.security.ec.KeyDerivationFunction;

import koal.security.ec.Digest.Digest;

/**
 * KDF2 (ISO 18033-2 / IEEE 1363a): 依次取 H(Z || counter || iv), counter为32位大端,
 * 从counterStart起, 拼接后截取所需长度.
 */
public class KDF2BytesGenerator implements DerivationFunction
{
    private int counterStart;
    private Digest digest;
    private byte[] shared;
    private byte[] iv;

    public KDF2BytesGenerator(int counterStart, Digest digest)
    {
        this.counterStart = counterStart;
        this.digest = digest;
    }

    public void init(byte[] shared, byte[] iv)
    {
        this.shared = shared;
        this.iv = iv;
    }

    public int generateBytes(byte[] out, int outOff, int len)
    {
        byte[] h = new byte[digest.getDigestSize()];
        int counter = counterStart;
        for (int done = 0; done < len; done += h.length, counter++)
        {
            digest.update(shared, 0, shared.length);
            digest.update((byte) (counter >>> 24));
            digest.update((byte) (counter >>> 16));
            digest.update((byte) (counter >>> 8));
            digest.update((byte) counter);
            if (iv != null)
            {
                digest.update(iv, 0, iv.length);
            }
            // Each block relies on doFinal leaving the digest reset, as SHA1Digest's does.
            digest.doFinal(h, 0);
            // With a 20-byte digest and len 30, the first block copies 20 bytes and the second
            // only 10.
            System.arraycopy(h, 0, out, outOff + done, Math.min(h.length, len - done));
        }
        return len;
    }
}
