/*
 * Produces a one-time password. It decrypts the stored seed, hashes it through makeOTPByte with a
 * fixed prefix, the current time, the counter and an optional PIN, and truncates the digest to
 * otpSize digits. Any exception is reported to Crashlytics and the method returns null.
 */
package com.sysavex.motp.otp.common.otp.service;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sysavex.motp.otp.common.DateUtil;
import com.sysavex.motp.otp.crypto.AESFastCipher;
import com.sysavex.motp.utils.common.Log;

public class MOTPV2 extends OTPService {

    final String TAG = "createOTP";

    @Override
    public String createOTP(byte[] key, byte[] encSeed, int otpSize, byte[] time, int count, byte[] pinNumber) {
        String otpValue = null;
        try {
            Log.Companion.firebase("createOTP", "encSeed: " + getString(encSeed));
            Log.Companion.firebase("createOTP", "otpSize: " + otpSize);
            Log.Companion.firebase("createOTP", "time: " + getString(time));
            Log.Companion.firebase("createOTP", "count: " + count);

            // A seed whose padding fails to check comes back null, so makeOTPByte throws and null
            // is returned.
            byte[] otpSeed = AESFastCipher.decrypt(AESFastCipher.getKey(key), encSeed);

            byte[] prefix = "Examplesoft AHENDPRPWKDBFMF MOTP2 OTPGeneration Computation".getBytes();
            byte[] otpTime = DateUtil.Companion.getCurrentTime().getBytes();
            // Only the low 8 bits are hashed, so a count of 300 becomes 44.
            byte otpCount = (byte) count;

            byte[] otpByte;
            otpByte = makeOTPByte(prefix, otpTime, otpSeed, otpCount, pinNumber);

            otpValue = convertNumbers(otpByte, otpSize);

            // Longer OTPs are split into two groups separated by a space
            if (otpSize > 5) {
                // A size of 6 splits as "456 789", and a size of 7 gives three digits, then four.
                otpValue = String.format("%s %s",
                        otpValue.substring(0, otpSize / 2),
                        otpValue.substring(otpSize / 2, otpSize));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return otpValue;
    }

    /**
     * Writes uppercase hex with negative bytes shown unsigned, so {0x0A, (byte) 0xFF} gives
     * "0AFF". A null array gives "".
     */
    public static String getString(byte[] in_bytes) {
        if (in_bytes == null)
            return "";

        StringBuilder str = new StringBuilder();
        for (byte b : in_bytes)
            str.append(String.format("%02X", b));
        return str.toString();
    }
}
