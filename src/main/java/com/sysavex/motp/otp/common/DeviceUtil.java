/*
 * Gathers device identifiers: a SIM serial, a per-install identifier kept in preferences, the line
 * number rewritten to several prefix styles, and the SIM operator name. Each phone-number variant
 * reads getLine1Number only after a permission check and returns an empty string when permission
 * is missing or no usable number comes back. getPhoneNumber and getSimOperatorName simply forward
 * to one variant each, so changing the format callers receive means changing that forwarding call.
 * getPhoneState chooses which permission those checks ask for on each Android release.
 */
package com.sysavex.motp.otp.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import org.bouncycastle.util.encoders.Base64;
import com.sysavex.motp.otp.crypto.SHA512;
import com.sysavex.motp.utils.common.Log;

import java.util.UUID;

public class DeviceUtil {

    private static final String DEFAULT_SERIAL  = "Default Serial 1101";
    private static final String PROVIDER_SKTELECOM = "S";
    private static final String PROVIDER_KT = "K";
    private static final String PROVIDER_LGUPLUS = "L";
    private static final String PROVIDER_N = "N";

    // 실제 SIM 시리얼 대신 항상 기본값을 반환한다
    @SuppressLint("HardwareIds")
    public static String getSimSerial(final Context context) {
        final TelephonyManager _TelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sSim = DEFAULT_SERIAL;

        // Both branches only log; the value returned is the same whether or not READ_PHONE_STATE
        // is granted.
        if ((ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE)) == PackageManager.PERMISSION_GRANTED) {
            Log.Companion.firebase("getSimSerial", "simserial:" + sSim);

        } else {
            Log.Companion.firebase("getSimSerial", "DEFAULT_SERIAL:" + sSim);
        }

        sSim = sSim.trim();
        return sSim;
    }

    // UUID 생성 -> 저장 -> 불러오기
    public static String getUUID(Context context) {

        String uidText = null;

        // A null from preferences means no identifier has been stored yet, so one is generated
        // only on first use and reused afterwards.
        uidText = new Util().getPreferencesData(context, "PREFERENCES_KEY_UUID");
        if (uidText == null) {
            uidText = UUID.randomUUID().toString();
            byte[] uuid = uidText.getBytes();

            // The fixed label is hashed first and the random UUID text second; changing the label
            // or the order yields different identifiers for new installs, while ones already
            // stored are unaffected.
            SHA512 sha512 = new SHA512();
            sha512.update("Sysavex MOTP2 OTPSeed Generation UUID Computation".getBytes(), 0,
                    "Sysavex MOTP2 OTPSeed Generation UUID Computation".getBytes().length);
            sha512.update(uuid, 0, uuid.length);

            uuid = sha512.digest();

            // Base64 turns the binary digest into text so it can be stored as a preference string.
            uidText = new String(Base64.encode(uuid));

            Log.Companion.firebase("getUUID", "encUuid created");
            new Util().setPreferencesData(context, uidText, "PREFERENCES_KEY_UUID");

        }

        // The result is re-read from preferences rather than taken from uidText, so callers always
        // get the stored form.
        return new Util().getPreferencesData(context, "PREFERENCES_KEY_UUID");
    }

    // 휴대폰 번호 알아내기
    @SuppressLint("HardwareIds")
    public static String getPhoneNumber(final Context context) {

        // Callers of getPhoneNumber get the domestic 01X form.
        return DeviceUtil.getPhoneNumberAs01X(context);
    }

    /**
     * Returns getLine1Number unchanged, or an empty string for null or no permission; unlike the
     * other variants it always checks READ_PHONE_STATE, not getPhoneState.
     */
    @SuppressLint("HardwareIds")
    public static String getPhoneNumberAsOriginal(final Context context) {

        final TelephonyManager _TelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String  phoneNumberString = "";

        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) != PackageManager.PERMISSION_GRANTED) {
            phoneNumberString = "";

        } else {
            phoneNumberString = (_TelephonyManager != null)? _TelephonyManager.getLine1Number():null;

            phoneNumberString = (phoneNumberString == null)? "":phoneNumberString;
        }

        return phoneNumberString;
    }

    @SuppressLint("HardwareIds")
    public static String getPhoneNumberAsPlus82(final Context context) {

        final TelephonyManager _TelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String  phoneNumberString = "";

        if ((ContextCompat.checkSelfPermission(context, DeviceUtil.getPhoneState())) != PackageManager.PERMISSION_GRANTED) {
            phoneNumberString = "";

        } else {
            phoneNumberString = (_TelephonyManager != null)? _TelephonyManager.getLine1Number():null;

            // Requiring at least three characters keeps the substring calls below within bounds.
            if ((phoneNumberString == null) || (phoneNumberString.length() < 3)) {
                phoneNumberString = "";
            }
            else {
                String number = phoneNumberString;
                // Example: "01012345678" becomes "+821012345678", "821012345678" gains a leading
                // "+", and a number starting with "+" is kept; any other number, such as
                // "0212345678", is returned unchanged.
                if (number.substring(0, 1).equals("+")) {
                    phoneNumberString = number;
                }else if (number.substring(0, 1).equals("8")) {
                    phoneNumberString = "+" + number;       /* 8로 시작하는 번호는 앞에 +를 붙인다 */
                } else if (number.substring(0, 2).equals("01")) {
                    phoneNumberString = "+82" + number.substring(1, number.length());
                }
            }
        }

        return phoneNumberString;
    }

    @SuppressLint("HardwareIds")
    public static String getPhoneNumberAs82(final Context context) {

        final TelephonyManager _TelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String  phoneNumberString = "";

        if ((ContextCompat.checkSelfPermission(context, DeviceUtil.getPhoneState())) != PackageManager.PERMISSION_GRANTED) {
            phoneNumberString = "";

        } else {
            phoneNumberString = (_TelephonyManager != null)? _TelephonyManager.getLine1Number():null;

            if ((phoneNumberString == null) || (phoneNumberString.length() < 3)) {
                phoneNumberString = "";
            }
            else {
                String number = phoneNumberString;
                // Example: "+821012345678" and "01012345678" both become "821012345678"; a number
                // already starting with "8" or matching no case is returned as is.
                if (number.substring(0, 1).equals("8")) {
                    phoneNumberString = number;
                }else if (number.substring(0, 1).equals("+")) {
                    phoneNumberString = number.substring(1, number.length());
                } else if (number.substring(0, 2).equals("01")) {
                    phoneNumberString = "82" + number.substring(1, number.length());
                }
            }
        }

        return phoneNumberString;
    }

    @SuppressLint("HardwareIds")
    public static String getPhoneNumberAs01X(final Context context) {

        final TelephonyManager _TelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String  phoneNumberString = "";

        if ((ContextCompat.checkSelfPermission(context, DeviceUtil.getPhoneState())) != PackageManager.PERMISSION_GRANTED) {
            phoneNumberString = "";

        } else {
            phoneNumberString = (_TelephonyManager != null)? _TelephonyManager.getLine1Number():null;

            if ((phoneNumberString == null) || (phoneNumberString.length() < 3)) {
                phoneNumberString = "";
            }
            else {
                String number = phoneNumberString;
                // Example: "+821012345678" drops "+82" and "821012345678" drops "82", both giving
                // "01012345678".
                if (number.substring(0, 2).equals("01")) {
                    phoneNumberString = number;
                }else if (number.substring(0, 1).equals("+")) {
                    // Strips the "+" and the next two characters, so a two-digit country code is
                    // assumed.
                    phoneNumberString = "0" + number.substring(3);

                } else if (number.substring(0, 1).equals("8")) {
                    phoneNumberString = "0" + number.substring(2);
                }
            }
        }

        return phoneNumberString;
    }

    /**
     * Forwards to the empty variant, so this currently always returns "".
     */
    public static String getSimOperatorName(final Context context) {

        String sSim = "";

        sSim = DeviceUtil.getSimOperatorNameAsEmpty(context);

        return sSim;
    }

    public static String getSimOperatorNameAsOriginal(final Context context) {

        final TelephonyManager _TelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String sSim = _TelephonyManager.getSimOperatorName();

        // A null operator name is mapped to "" so callers need no null check.
        sSim = (sSim == null)? "":sSim;

        return sSim;
    }

    public static String getSimOperatorNameAsEmpty(final Context context) {


        String sSim = "";

        return sSim;
    }

    /**
     * Android 11 (API 30, R) and later check READ_PHONE_NUMBERS; earlier releases check
     * READ_PHONE_STATE.
     */
    public static String getPhoneState() {

        String phoneState = Manifest.permission.READ_PHONE_STATE;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            phoneState = Manifest.permission.READ_PHONE_NUMBERS;
        }

        return phoneState;
    }
}
