/*
 * Whitespace is stripped first, so a digit pair may be split by it; for example "0a 1B" yields
 * 0x0A 0x1B.
 */
package koal.security.ec.util;

/**
 * 十六进制文本转字节, 大小写均可, 跳过空白.
 */
public class Hex
{
    public static byte[] string2hexbytes(String hex)
    {
        StringBuilder sb = new StringBuilder(hex.length());
        for (int i = 0; i < hex.length(); i++)
        {
            char c = hex.charAt(i);
            if (!Character.isWhitespace(c))
            {
                sb.append(c);
            }
        }
        if (sb.length() % 2 != 0)
        {
            throw new IllegalArgumentException("Odd number of hex digits: " + hex);
        }
        byte[] out = new byte[sb.length() / 2];
        for (int i = 0; i < out.length; i++)
        {
            // Character.digit returns -1 for a character that is not a hex digit, and the check
            // below turns that into an exception.
            int hi = Character.digit(sb.charAt(2 * i), 16);
            int lo = Character.digit(sb.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0)
            {
                throw new IllegalArgumentException("Not a hex digit in: " + hex);
            }
            // The first digit of each pair is the high nibble: "a5" gives 0xA5.
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
