package com.zentafen.security.asn1;

public class BitString extends AbstractDataString
{
    public BitString()
    {
        setType(BIT_STRING);
    }

    public BitString(String identifier)
    {
        this();
        setIdentifier(identifier);
    }

    /**
     * @param bitIndex
     *            the index of the bit whose value you want.
     * @return value of the bit at bitIndex.
     */
    protected boolean getBit(int bitIndex)
    {
        // The value is not enlarged here. An index past the last octet, or a null value, makes the
        // read fail.
        byte[] octets = (byte[]) getValue();
        int byteIndex = bitIndex / 8;

        int currentOctet = octets[byteIndex];
        // Bit 0 is the most significant bit of the first octet. For example, bitIndex 10 is octet
        // 1 with mask 0x20.
        int bitMask = 128 >> (bitIndex % 8);

        if ((currentOctet & bitMask) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * sets the value of a single bit, enlarging the value when needed.
     *
     * @param bitIndex
     *            index of the bit to set.
     * @param value
     *            true or false.
     */
    public void setBit(int bitIndex, boolean value)
    {
        // The value is enlarged first, since it may be null or too short for bitIndex.
        checkArraySize(bitIndex);

        byte[] octets = (byte[]) getValue();
        int byteIndex = bitIndex / 8;

        int currentOctet = octets[byteIndex];
        int bitMask = 128 >> (bitIndex % 8);

        if (value) {
            octets[byteIndex] = (byte) (currentOctet | bitMask);
        } else {
            octets[byteIndex] = (byte) (currentOctet & (~bitMask));
        }
    }

    /**
     * auto-enlarges the value so that it holds the bit at bitIndex.
     */
    private void checkArraySize(int bitIndex)
    {
        byte[] value = (byte[]) getValue();
        // For example, bitIndex 9 needs 2 octets. Added octets start as zero, and existing octets
        // keep their bits.
        int minByteCount = (bitIndex / 8) + 1;

        if (value == null || value.length < minByteCount) {
            byte[] newValue = new byte[minByteCount];
            if (value != null)
                System.arraycopy(value, 0, newValue, 0, value.length);

            setValue(newValue);
        }
    }

    // ///////////////////////////
    // / contents octets
    // ///////////////////////////
    protected byte[] makeContentsOctets() {
        byte[] value = (byte[]) getValue();
        byte[] octets = new byte[value.length + 1];

		  // octets[0] is the # of padding bits at the end.
        octets[0] = 0;

        System.arraycopy(getValue(), 0, octets, 1, value.length);

		  return octets;
    }

    /**
     * decode the contents of a standard ASN.1 BIT STRING into an array of
     * bytes, dropping the leading unused-bits octet.
     */
    protected byte[] decodePrimitive()
    {
        // the "number of unused bits" octet is skipped and not applied to
        // the last byte.

        byte[] src = mDecodeTag.getOctets();
        int contentOffset = mDecodeTag.getContentOffset();
        // skip 1st octet because it's actually
        // the number of unused bits at the end
        int srcOffset = contentOffset + 1;

        // The length excludes the unused-bits octet. A zero content length, or content running
        // past the end of the octets, gives an empty array.
        int length = mDecodeTag.getContentLength() - 1;
        if (length < 0 || srcOffset + length > src.length) {
            return new byte[0];
        }
        byte[] dest = new byte[length];

        System.arraycopy(src, srcOffset, dest, 0, length);

		  return dest;
    }

    /**
     * @return the length in bits of the bit string.
     */
    public int getBitCount()
    {
        byte[] value = (byte[]) getValue();
        // This is always a multiple of 8, because unused bits are not tracked.
        return (value == null) ? 0 : value.length * 8;
    }

    /**
     * @return the bit count followed by the bytes in hex.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // A space goes before every second octet, so the hex comes in pairs of octets. For
        // example, 0a 1b 2c gives "[24 bits]  0a1b 2c".
        boolean spacer = true;

        byte[] octets = (byte[]) getValue();

        if (octets != null) {
			  sb.append("[" + getBitCount() + " bits] ");
			  for (int k=0 ; k < octets.length ; k++ ) {
                int octet = octets[k];
                if (octet < 0) {
                    // Bytes are signed, so adding 256 maps them to 0..255 for the hex text. For
                    // example, -1 becomes ff.
                    octet += 256;
                }

                if (spacer) {
                    sb.append(' ');
                }
                spacer = !spacer;

                String hex = Integer.toHexString(octet);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        } else {
            sb.append("null");
        }

        return sb.toString();
    }
}
