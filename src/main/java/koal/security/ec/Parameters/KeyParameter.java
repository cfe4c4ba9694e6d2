/*
 * Carries symmetric key bytes, copied at construction; getKey returns that stored copy.
 */
package koal.security.ec.Parameters;

/**
 * 对称密钥参数, 如MAC的密钥.
 */
public class KeyParameter
{
    private byte[] key;

    public KeyParameter(byte[] key)
    {
        this.key = key.clone();
    }

    public byte[] getKey()
    {
        return key;
    }
}
