package com.sysavex.motp.otp.common.encoders;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Standard base 64 alphabet with '=' padding and no line breaks.
 */
public class Base64Encoder
    implements Encoder
{
    private static final byte[] encodingTable =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    private static final byte padding = (byte)'=';

    // Maps an ASCII character to its 6-bit value, or -1 for characters outside the alphabet.
    private static final byte[] decodingTable = new byte[128];

    static
    {
        for (int i = 0; i < decodingTable.length; i++)
        {
            decodingTable[i] = -1;
        }
        for (int i = 0; i < encodingTable.length; i++)
        {
            decodingTable[encodingTable[i]] = (byte)i;
        }
    }

    /**
     * Encode the input data producing a base 64 output stream.
     *
     * @return the number of bytes produced.
     */
    public int encode(
        byte[]  data,
        int     off,
        int     length,
        OutputStream    out)
        throws IOException
    {
        int end = off + length;
        int i = off;

        for (; i + 3 <= end; i += 3)
        {
            int b = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);

            out.write(encodingTable[(b >>> 18) & 0x3f]);
            out.write(encodingTable[(b >>> 12) & 0x3f]);
            out.write(encodingTable[(b >>> 6) & 0x3f]);
            out.write(encodingTable[b & 0x3f]);
        }

        switch (end - i)
        {
        case 1:
            {
                int b = (data[i] & 0xff) << 16;

                out.write(encodingTable[(b >>> 18) & 0x3f]);
                out.write(encodingTable[(b >>> 12) & 0x3f]);
                out.write(padding);
                out.write(padding);
            }
            break;
        case 2:
            {
                int b = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);

                out.write(encodingTable[(b >>> 18) & 0x3f]);
                out.write(encodingTable[(b >>> 12) & 0x3f]);
                out.write(encodingTable[(b >>> 6) & 0x3f]);
                out.write(padding);
            }
            break;
        }

        return ((length + 2) / 3) * 4;
    }

    /**
     * decode the base 64 encoded byte data writing it to the given output stream,
     * whitespace characters will be ignored.
     *
     * @return the number of bytes produced.
     */
    public int decode(
        byte[]  data,
        int     off,
        int     length,
        OutputStream    out)
        throws IOException
    {
        Decoding state = new Decoding();

        for (int i = off; i < off + length; i++)
        {
            if (!state.next((char)(data[i] & 0xff), out))
            {
                break;
            }
        }

        return state.count;
    }

    /**
     * decode the base 64 encoded String data writing it to the given output stream,
     * whitespace characters will be ignored.
     *
     * @return the number of bytes produced.
     */
    public int decode(
        String  data,
        OutputStream    out)
        throws IOException
    {
        Decoding state = new Decoding();

        for (int i = 0; i < data.length(); i++)
        {
            if (!state.next(data.charAt(i), out))
            {
                break;
            }
        }

        return state.count;
    }

    /**
     * Collects 6-bit values and writes out each full byte. The first '=' ends the data; bits left
     * over at the end are dropped.
     */
    private static class Decoding
    {
        private int bits;
        private int bitCount;
        private int count;

        /**
         * @return false once padding has been reached.
         */
        boolean next(char c, OutputStream out)
            throws IOException
        {
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n')
            {
                return true;
            }
            if (c == padding)
            {
                return false;
            }

            int v = c < decodingTable.length ? decodingTable[c] : -1;
            if (v < 0)
            {
                throw new IOException("invalid characters encountered in base64 data");
            }

            bits = (bits << 6) | v;
            bitCount += 6;
            if (bitCount >= 8)
            {
                bitCount -= 8;
                out.write((bits >>> bitCount) & 0xff);
                count++;
            }

            return true;
        }
    }
}
