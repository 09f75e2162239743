/*
 * Checked exception with a message only; URLCodec throws it for malformed percent-escapes.
 */
package com.sysavex.motp.otp.common;

public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }
}
