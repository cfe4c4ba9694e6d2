/*
 * Holds the KDF derivation vector, the MAC encoding vector and the MAC key length in bits. Both
 * arrays are copied on construction, so later changes by the caller have no effect, but the
 * getters hand out the stored arrays.
 */
package koal.security.ec.ParameterSpec;

import java.security.spec.AlgorithmParameterSpec;

/**
 * ECIES参数: KDF的派生向量, MAC的编码向量, MAC密钥位数.
 */
public class IESParameterSpec implements AlgorithmParameterSpec
{
    private byte[] derivation;
    private byte[] encoding;
    private int macKeySize;

    public IESParameterSpec(byte[] derivation, byte[] encoding, int macKeySize)
    {
        this.derivation = derivation.clone();
        this.encoding = encoding.clone();
        this.macKeySize = macKeySize;
    }

    public byte[] getDerivationV()
    {
        return derivation;
    }

    public byte[] getEncodingV()
    {
        return encoding;
    }

    public int getMacKeySize()
    {
        return macKeySize;
    }
}
