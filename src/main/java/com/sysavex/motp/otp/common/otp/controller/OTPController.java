/*
 * Produces a one-time password for a stored account identified by cpid. getOTPNumber loads the
 * account's seed, size, date and counter from the database, and then resets or advances the
 * counter against the current time string. It then asks the OTP service for a code, trying up to
 * sixteen device-derived keys in turn. getOtpSeedKey picks an operator-name and phone-number
 * variant for each key, and getMakeKey adds the stored password and the device UUID. makeKey then
 * hashes all five inputs. The database service is opened once in the constructor and shared by
 * every later call.
 */
package com.sysavex.motp.otp.common.otp.controller;

import android.content.Context;

import com.sysavex.motp.data.model.OTPModel;
import com.sysavex.motp.data.service.DatabaseService;
import com.sysavex.motp.otp.common.DateUtil;
import com.sysavex.motp.otp.common.DecoderException;
import com.sysavex.motp.otp.common.DeviceUtil;
import com.sysavex.motp.otp.common.URLCodec;
import com.sysavex.motp.otp.common.Util;
import com.sysavex.motp.otp.common.encoders.Base64;
import com.sysavex.motp.otp.common.otp.service.MOTPV2;
import com.sysavex.motp.otp.common.otp.service.OTPService;
import com.sysavex.motp.otp.crypto.SHA1;
import com.sysavex.motp.utils.common.Log;

import lombok.SneakyThrows;

public class OTPController {
    final String TAG = "OTPController";

    /**
     * Used both to open the database and to read preferences and device details while building
     * keys.
     */
    Context context;
    OTPService otpService;
    DatabaseService databaseService;

    public OTPController(Context context){
        this.context = context;
        this.otpService = new MOTPV2();
        this.databaseService = new DatabaseService();
        databaseService.init("motp_info.db", context); // 서비스 초기화 (Database명과 Context정보 넘겨줌)
    }

    /**
     * The password is read from preferences with an empty-string default, so a key is still
     * produced when none is stored. Text is turned into bytes with the platform default charset,
     * so the same text under another charset can give a different key.
     */
    private byte[] getMakeKey(String simOperatorName, String phoneNumber) {
        Log.Companion.firebase("getMakeKey", "simOperatorName: ***");
        Log.Companion.firebase("getMakeKey", "phoneNumber: ***");
        Util util = new Util();
        String password = util.getPreferencesData(context, String.class,"password", "");

        Log.Companion.firebase("getMakeKey", "password: ***");
        // The fixed prefix always goes first and the device UUID last; changing the order or any
        // argument changes every derived key and therefore every code.
        return makeKey(("Acme GMOTP OTPSeedGeneration DPRNGLAEMFDJ Computation").getBytes(), password.getBytes(), simOperatorName.getBytes(), phoneNumber.getBytes(), DeviceUtil.getUUID(context).getBytes());
    }

    // Each count selects one combination of operator name and phone number format
    private byte[] getOtpSeedKey(int count) {
        Log.Companion.firebase("getOtpSeedKey", "count:" + count);
        byte[] key = null;

        // A count outside 1 to 16 matches no case and leaves key null; getOTPNumber only passes 1
        // through 16.
        switch (count) {
            case 1: // === simOperatorName, phoneNumber
                key = getMakeKey(DeviceUtil.getSimOperatorName(context), DeviceUtil.getPhoneNumber(context));
                break;

            case 2: // === originalSimOperatorName, originalPhoneNumber
                key = getMakeKey(DeviceUtil.getSimOperatorNameAsOriginal(context), DeviceUtil.getPhoneNumberAsOriginal(context));
                break;

            case 3: // === simOperatorName, originalPhoneNumber
                key = getMakeKey(DeviceUtil.getSimOperatorName(context), DeviceUtil.getPhoneNumberAsOriginal(context));
                break;

            // Cases 4, 5 and 11 to 16 ignore the device's operator name and use fixed spellings
            // instead, so between them only the phone-number format varies.
            case 4: // === LGU+, originalPhoneNumber
                key = getMakeKey("LGU+", DeviceUtil.getPhoneNumberAsOriginal(context));
                break;

            case 5: // === LG U+, originalPhoneNumber
                key = getMakeKey("LG U+", DeviceUtil.getPhoneNumberAsOriginal(context));
                break;

            case 6: // === originalSimOperatorName, phoneNumberAs01x
            	key = getMakeKey(DeviceUtil.getSimOperatorNameAsOriginal(context), DeviceUtil.getPhoneNumberAs01X(context));
            	break;
            case 7: // === originalSimOperatorName, phoneNumberAsPlus82
            	key = getMakeKey(DeviceUtil.getSimOperatorNameAsOriginal(context), DeviceUtil.getPhoneNumberAsPlus82(context));
            	break;
            case 8: // === originalSimOperatorName, phoneNumberAs82
            	key = getMakeKey(DeviceUtil.getSimOperatorNameAsOriginal(context), DeviceUtil.getPhoneNumberAs82(context));
            	break;

            case 9: // === simOperatorName, phoneNumberAsPlus82
                key = getMakeKey(DeviceUtil.getSimOperatorName(context), DeviceUtil.getPhoneNumberAsPlus82(context));
                break;
            case 10: // === simOperatorName, phoneNumberAs82
                key = getMakeKey(DeviceUtil.getSimOperatorName(context), DeviceUtil.getPhoneNumberAs82(context));
                break;

            case 11: // === LGU+, phoneNumberAs01x
            	key = getMakeKey("LGU+", DeviceUtil.getPhoneNumberAs01X(context));
            	break;
            case 12: // === LGU+, phoneNumberAsPlus82
            	key = getMakeKey("LGU+", DeviceUtil.getPhoneNumberAsPlus82(context));
            	break;
            case 13: // === LGU+, phoneNumberAs82
            	key = getMakeKey("LGU+", DeviceUtil.getPhoneNumberAs82(context));
            	break;

            case 14: // === LG U+, phoneNumberAs01x
            	key = getMakeKey("LG U+", DeviceUtil.getPhoneNumberAs01X(context));
            	break;
            case 15: // === LG U+, phoneNumberAsPlus82
            	key = getMakeKey("LG U+", DeviceUtil.getPhoneNumberAsPlus82(context));
            	break;
            case 16: // === LG U+, phoneNumberAs82
            	key = getMakeKey("LG U+", DeviceUtil.getPhoneNumberAs82(context));
            	break;

        }

        Log.Companion.firebase("getOtpSeedKey", "key: " + (key == null ? "null" : "***"));
        return key;
    }

    @SneakyThrows
    public String getOTPNumber(String cpid, boolean isSubtract) {

        // DB 에서 User 에 대한 otpDate, otpCount 받아오기
        OTPModel model = this.databaseService.getItem(cpid);

        if (model == null){
            android.util.Log.i("countIsNull", "model is null");
            return "";
        } else {
            String utcTime = DateUtil.Companion.getCurrentTime();
            int otpCount = model.getOtpCount();

            // The counter is tied to the stored date string. When that string matches the current
            // one, the counter advances only if isSubtract is true. For example, a stored count of
            // 3 becomes 4 and is saved before use. Otherwise it is used unchanged.
            if (utcTime.equals(model.getOtpDate())) {
                if (isSubtract == true) {
                    otpCount++;
                    this.databaseService.updateOTPCount(cpid, otpCount);
                }

            } else {
                // A new time string restarts the counter at 0 and records that string, so the
                // first code after a change always uses count 0.
                otpCount = 0;
                this.databaseService.updateOTPCount(cpid, 0);
                this.databaseService.updateOTPDate(cpid, utcTime);
            }

            // The seed is URL-decoded and then base64-decoded afresh on each attempt, while the
            // time bytes and counter stay the same for every try.
            String otp = null;
            // Try every key combination until one yields an OTP
            for (int i=1; i < 17; i++) {
                try {
                    otp = otpService.createOTP(getOtpSeedKey(i), Base64.decode(URLCodec.decode(model.getOtpSeed())), model.getOtpSize(), utcTime.getBytes(), otpCount, null);
                    if (otp != null) {
                        Log.Companion.firebase("OTPController", "getOTPNumber: ***");
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }

            // Reached when all sixteen keys gave null or an attempt threw.
            if (otp == null) {
                Log.Companion.firebase("OTPController", "getOTPNumber: NULL!!");
                throw new DecoderException("");
            }

            return otp;
        }

    }

    // Derives the seed key as the SHA-1 digest of all inputs in order
    private byte[] makeKey(byte[] prefix,
                           byte[] password,
                           byte[] simOperatorName,
                           byte[] phoneNumber,
                           byte[] simSerial)
    {
        Log.Companion.firebase("makeKey", "prefix: ***");
        Log.Companion.firebase("makeKey", "password: ***");
        Log.Companion.firebase("makeKey", "simoperator: ***");
        Log.Companion.firebase("makeKey", "phonenumber: ***");
        Log.Companion.firebase("makeKey", "simserial: ***");

        SHA1 otpDigest = new SHA1();

        // Each update appends the whole array with no separator between inputs. So a phone value
        // "12" followed by a UUID "3" feeds the same bytes as "1" followed by "23".
        otpDigest.update(prefix, 0, prefix.length);
        otpDigest.update(password, 0, password.length);
        otpDigest.update(simOperatorName, 0, simOperatorName.length);
        otpDigest.update(phoneNumber, 0, phoneNumber.length);
        otpDigest.update(simSerial, 0, simSerial.length);

        byte[] result = otpDigest.digest();

        Log.Companion.firebase("makeKey", "result: ***");

        return result;
    }
}
