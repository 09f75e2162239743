package com.sysavex.motp.otp.common;

import java.io.ByteArrayOutputStream;

/**
 * Form URL encoding over raw bytes. Strings are converted through EUC-KR unless another charset is
 * given.
 */
public class URLCodec {

    /**
     * Default charset to use if not explicitly passed.
     */
    private static final String CHARSET = "euc-kr";


    /**
     * Contains all the digits to use when [en|de]coding.
     */
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();


    /**
     * <p>
     * Encodes an array of bytes in the application/x-www-form-urlencoded manner:
     * safe characters are kept, space characters are replaced by '+', and all other
     * bytes are replaced by '%HH', a percent sign and two hexadecimal digits.
     * </p>
     *
     * @param bytes array of bytes to be encoded
     * @return encoded array of bytes
     */
    public static final byte[] encodeUrl(
            byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i];
            // Java bytes are signed, so adding 256 maps -128..-1 to 128..255: byte -80 becomes
            // 176, which is encoded as "%B0".
            if (b < 0) {
                b = 256 + b;
            }
            if (isSafeChar(b)) {
                // Space counts as safe but is written as '+'. decodeUrl turns it back into a
                // space.
                if (b == ' ') {
                    b = '+';
                }
                buffer.write(b);
            } else {
                buffer.write('%');
                char hex1 = DIGITS[(b & 0xF0) >> 4];
                char hex2 = DIGITS[b & 0x0F];
                buffer.write(hex1);
                buffer.write(hex2);
            }
        }
        return buffer.toByteArray();
    }


    /**
     * <p>
     * Decodes an array of URL safe 7-bit characters into an array of
     * original bytes.  Escaped characters are converted back to their
     * original representation.
     * </p>
     *
     * @param bytes array of URL safe characters
     * @return array of original bytes
     * @throws DecoderException Thrown if URL decoding is unsuccessful
     */
    public static final byte[] decodeUrl(byte[] bytes) {
        // No checked exception is declared, but DecoderException still escapes through rethrow.
        // Because of that, callers cannot name it in a catch clause and must catch Exception
        // instead.
        try {
            if (bytes == null) {
                return null;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            for (int i = 0; i < bytes.length; i++) {
                // Bytes other than '+' and '%' pass through unchanged, including ones that
                // encoding would have escaped.
                int b = bytes[i];
                if (b == '+') {
                    buffer.write(' ');
                } else if (b == '%') {
                    try {
                        // Two hex digits must follow '%', in either case. A trailing "%" or "%A"
                        // runs past the array end, and that index error is turned into
                        // DecoderException.
                        int u = Character.digit((char) bytes[++i], 16);
                        int l = Character.digit((char) bytes[++i], 16);
                        if (u == -1 || l == -1) {
                            throw new DecoderException("Invalid URL encoding");
                        }
                        // The upper digit is shifted 4 bits: "%B0" -> 11 * 16 + 0 = 176. Only the
                        // low 8 bits are written.
                        buffer.write((char) ((u << 4) + l));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        throw new DecoderException("Invalid URL encoding");
                    }
                } else {
                    buffer.write(b);
                }
            }
            return buffer.toByteArray();
        } catch (Throwable t) {
            // DecoderException is passed on without being declared
            throw rethrow(t);
        }
    }


    /**
     * <p>
     * Encodes an array of bytes into an array of URL safe 7-bit characters.
     * </p>
     *
     * @param bytes array of bytes to convert to URL safe characters
     * @return array of bytes containing URL safe characters
     */
    public static final byte[] encode(byte[] bytes) {
        return encodeUrl(bytes);
    }


    /**
     * <p>
     * Decodes an array of URL safe 7-bit characters into an array of original bytes. Escaped characters are converted
     * back to their original representation.
     * </p>
     *
     * @param bytes array of URL safe characters
     * @return array of original bytes
     * @throws DecoderException Thrown if URL decoding is unsuccessful
     */
    public static final byte[] decode(byte[] bytes) {
        return decodeUrl(bytes);
    }


    /**
     * <p>
     * Encodes a string into its URL safe form using the specified string charset. Unsafe characters are escaped.
     * If the charset is not supported, the platform default charset is used.
     * </p>
     *
     * @param pString string to convert to a URL safe form
     * @param charset the charset for pString
     * @return URL safe string
     */
    public static final String encode(String pString, String charset) {
        if (pString == null) {
            return null;
        }

        byte[] bytes = null;
        try {
            bytes = pString.getBytes(charset);
        } catch (Exception e) {
            bytes = pString.getBytes();
        }

        // The encoded bytes are all ASCII, so building the String with the platform charset keeps
        // them intact.
        return new String(encode(bytes));
    }


    /**
     * <p>
     * Encodes a string into its URL safe form using the default string charset (euc-kr). Unsafe characters are escaped.
     * </p>
     *
     * @param pString string to convert to a URL safe form
     * @return URL safe string
     */
    public static final String encode(String pString) {
        if (pString == null) {
            return null;
        }
        return encode(pString, getDefaultCharset());
    }


    /**
     * <p>
     * Decodes a URL safe string into its original form using the specified encoding.
     * If the charset is not supported, the platform default charset is used.
     * </p>
     *
     * @param pString URL safe string to convert into its original form
     * @param charset the original string charset
     * @return original string
     * @throws DecoderException Thrown if URL decoding is unsuccessful
     */
    public static final String decode(String pString, String charset) {
        if (pString == null) {
            return null;
        }
        // Unescaped non-ASCII characters in the input pass through as platform-charset bytes
        // before the charset decoding below.
        byte[] bytes = decodeUrl(pString.getBytes());
        try {
            return new String(bytes, charset);
        } catch (Exception e) {
            return new String(bytes);
        }
    }


    /**
     * <p>
     * Decodes a URL safe string into its original form using the default string charset (euc-kr).
     * </p>
     *
     * @param pString URL safe string to convert into its original form
     * @return original string
     * @throws DecoderException Thrown if URL decoding is unsuccessful
     */
    public static final String decode(String pString) {
        if (pString == null) {
            return null;
        }
        return decode(pString, getDefaultCharset());
    }


    /**
     * Returns the default charset used for UrlEncoding and UrlDecoding.
     *
     * @return the default charset used for UrlEncoding and UrlDecoding
     */
    public static final String getDefaultCharset() {
        return CHARSET;
    }


    /**
     * Returns true if the byte is left unescaped when encoding:
     * letters, digits, '-', '_', '.', '*' and space.
     *
     * @param b byte to check
     * @return true if byte needs no escaping
     */
    private static final boolean isSafeChar(int b) {
        if (b >= 'a' && b <= 'z') {
            return true;
        } else if (b >= 'A' && b <= 'Z') {
            return true;
        } else if (b >= '0' && b <= '9') {
            return true;
        } else if (b == '-') {
            return true;
        } else if (b == '_') {
            return true;
        } else if (b == '.') {
            return true;
        } else if (b == '*') {
            return true;
        } else if (b == ' ') {
            return true;
        }
        return false;
    }

    /**
     * The cast to T is erased at runtime, so t is thrown unchanged, checked or not. The
     * RuntimeException return type only lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
