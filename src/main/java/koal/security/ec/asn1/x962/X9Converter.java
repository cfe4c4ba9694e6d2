/*
 * Converts between JDK elliptic-curve points and X9.62 octet strings, and pads integers to fixed
 * byte lengths. Point encoding and the ECIES shared secret both rely on integerToBytes, which
 * gives each value exactly the requested length.
 */
package koal.security.ec.asn1.x962;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.EllipticCurve;

/**
 * X9.62 点与整数的字节转换. 本包自有ECPoint(OCTET STRING), 故JDK的点写全名.
 */
public class X9Converter
{
    /**
     * 解码未压缩点 04||X||Y, X与Y各为域长字节.
     */
    public static java.security.spec.ECPoint decodePoint(ECField field, byte[] enc)
    {
        int len = getByteLength(field);
        // Only the uncompressed form is accepted; for a 256-bit field the input must be exactly 65
        // bytes.
        if (enc == null || enc.length != 1 + 2 * len || enc[0] != 0x04)
        {
            throw new IllegalArgumentException("Not an uncompressed point of " + len + " bytes");
        }
        byte[] x = new byte[len];
        byte[] y = new byte[len];
        System.arraycopy(enc, 1, x, 0, len);
        System.arraycopy(enc, 1 + len, y, 0, len);
        // Signum 1 reads each coordinate as unsigned, so a first byte of 0x80 or more still gives
        // a positive value.
        return new java.security.spec.ECPoint(new BigInteger(1, x), new BigInteger(1, y));
    }

    /**
     * 编码点: 未压缩 04||X||Y, 压缩 02/03||X; 坐标按p的字节长左补零.
     */
    public static byte[] encodePoint(BigInteger p, java.security.spec.ECPoint w, boolean compressed)
    {
        int len = (p.bitLength() + 7) / 8;
        byte[] x = integerToBytes(w.getAffineX(), len);
        if (compressed)
        {
            byte[] out = new byte[1 + len];
            // The prefix carries the parity of y: 03 when y is odd, 02 when even.
            out[0] = (byte) (w.getAffineY().testBit(0) ? 0x03 : 0x02);
            System.arraycopy(x, 0, out, 1, len);
            return out;
        }
        byte[] out = new byte[1 + 2 * len];
        out[0] = 0x04;
        System.arraycopy(x, 0, out, 1, len);
        System.arraycopy(integerToBytes(w.getAffineY(), len), 0, out, 1 + len, len);
        return out;
    }

    public static int getByteLength(EllipticCurve c)
    {
        return getByteLength(c.getField());
    }

    public static int getByteLength(ECField f)
    {
        return (f.getFieldSize() + 7) / 8;
    }

    /**
     * 无符号大端字节, 左补零或截去前导字节到len.
     */
    public static byte[] integerToBytes(BigInteger s, int len)
    {
        // toByteArray can add a leading zero sign byte. For length 32 and a value with its top bit
        // set it returns 33 bytes, and the branch below drops the first one.
        byte[] bytes = s.toByteArray();
        if (bytes.length == len)
        {
            return bytes;
        }
        byte[] out = new byte[len];
        if (bytes.length > len)
        {
            System.arraycopy(bytes, bytes.length - len, out, 0, len);
        }
        else
        {
            System.arraycopy(bytes, 0, out, len - bytes.length, bytes.length);
        }
        return out;
    }
}
