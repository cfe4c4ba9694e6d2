/*
 * Holds the three parts of an SM2 ciphertext separately and converts between them and one joined
 * array. decode needs the curve only to size C1, while encode simply concatenates whatever arrays
 * it was given.
 */
package koal.security.gb;

import java.security.spec.EllipticCurve;

import koal.security.ec.asn1.x962.X9Converter;

/**
 * SM2密文 C1 || C3 || C2: C1为点kG(04 || x || y, 各为域长字节), C3为SM3杂凑(32字节), C2与明文等长.
 */
public class Sm2CipherResult {

    private static final int C3_LENGTH = 32;

    private byte[] c1;
    private byte[] c3;
    private byte[] c2;

    /**
     * The arrays are stored as given, not copied, so later changes to them show up in encode.
     */
    public Sm2CipherResult(byte[] c1, byte[] c3, byte[] c2) {
        this.c1 = c1;
        this.c3 = c3;
        this.c2 = c2;
    }

    public byte[] encode() {
        // C1, C3, C2 is the same order decode reads, so encode(decode(curve, x)) returns the bytes
        // of x.
        byte[] out = new byte[c1.length + c3.length + c2.length];
        System.arraycopy(c1, 0, out, 0, c1.length);
        System.arraycopy(c3, 0, out, c1.length, c3.length);
        System.arraycopy(c2, 0, out, c1.length + c3.length, c2.length);
        return out;
    }

    /**
     * 按曲线的域长拆出C1, 其后32字节为C3, 余下为C2.
     */
    public static Sm2CipherResult decode(EllipticCurve curve, byte[] data) {
        // For a field of 32 bytes, C1 takes 1 + 2 * 32 = 65 bytes. With the 32-byte C3 added, any
        // input under 97 bytes is rejected.
        int c1Len = 1 + 2 * X9Converter.getByteLength(curve);
        if (data.length < c1Len + C3_LENGTH) {
            throw new IllegalArgumentException("SM2 cipher text too short: " + data.length);
        }
        byte[] c1 = new byte[c1Len];
        byte[] c3 = new byte[C3_LENGTH];
        // Exactly 97 bytes passes and gives an empty C2, while 100 bytes leaves C2 three bytes
        // long.
        byte[] c2 = new byte[data.length - c1Len - C3_LENGTH];
        System.arraycopy(data, 0, c1, 0, c1Len);
        System.arraycopy(data, c1Len, c3, 0, C3_LENGTH);
        System.arraycopy(data, c1Len + C3_LENGTH, c2, 0, c2.length);
        return new Sm2CipherResult(c1, c3, c2);
    }
}
