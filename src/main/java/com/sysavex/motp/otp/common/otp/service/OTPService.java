/*
 * Shared OTP steps for subclasses. makeOTPByte hashes the inputs into a 64-byte SHA-512 digest,
 * and convertNumbers folds that digest into a fixed-length decimal code that a subclass's
 * createOTP can return.
 */
package com.sysavex.motp.otp.common.otp.service;

import com.sysavex.motp.otp.crypto.SHA512;
import com.sysavex.motp.utils.common.Log;

public abstract class OTPService {
    protected byte[] makeOTPByte(byte[] prefix, byte[] otpTime, byte[] otpSeed, byte otpCount, byte[] pinNumber) {
        SHA512 sha = (new SHA512());

        Log.Companion.firebase("makeOTPByte", "prefix: " + MOTPV2.getString(prefix));
        Log.Companion.firebase("makeOTPByte", "otpTime: " + MOTPV2.getString(otpTime));
        Log.Companion.firebase("makeOTPByte", "otpCount: " + otpCount);

        // Fields are hashed in this order with no separators, so reordering them changes every
        // code. A null pinNumber is left out.
        sha.update(prefix, 0, prefix.length);
        sha.update(otpTime, 0, otpTime.length);
        sha.update(otpSeed, 0, otpSeed.length);
        sha.update(otpCount);

        if (pinNumber != null)
            sha.update(pinNumber, 0, pinNumber.length);

        return sha.digest();
    }

    public abstract String createOTP(byte[] key, byte[] encSeed, int otpSize, byte[] time, int count, byte[] pinNumber);

    // Dynamic truncation of the digest into a zero-padded decimal string of the given length
    protected String convertNumbers(byte[] otpByte, int size) {
        // Offset ranges from 0 to 53, so the four bytes read from it fit within SHA-512's 64
        // bytes. The top bit is masked, so num is a non-negative 31-bit value.
        int offset = (otpByte[otpByte.length - 1] & 0x1f) + (otpByte[otpByte.length - 2] & 0x0f) + (otpByte[otpByte.length - 3] & 0x07);
        int num = (otpByte[offset] & 0x7f) << 24 | (otpByte[(offset + 1)] & 0xff) << 16 | (otpByte[(offset + 2)] & 0xff) << 8 | otpByte[(offset + 3)] & 0xff;

        // Example: num 1000042 with size 6 gives 42, which is padded below to "000042".
        String str = Integer.toString((int) ((double) num % Math.pow(10.0D, size)));
        while (str.length() < size) {
            str = "0" + str;
        }

        return str;
    }

}
