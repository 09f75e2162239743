/*
 * Wraps a DatabaseService opened on "motp_info.db" to store, list, look up and delete OTP entries
 * keyed by cpid, and turns stored rows into fresh OTPModel copies or list-view items. It also
 * re-encrypts stored seeds. Each seed is URL-decoded, Base64-decoded and then decrypted with an
 * AES key built from a password and device values, trying the current SIM operator and phone
 * number first and their original values second. It is then encrypted again under a key built from
 * the new inputs. All new seeds are written back in a single update, and only after every seed has
 * decrypted.
 */
package com.sysavex.motp.data.controller;

import android.content.Context;
import android.text.TextUtils;

import com.sysavex.motp.data.model.OTPModel;
import com.sysavex.motp.data.service.DatabaseService;
import com.sysavex.motp.otp.common.CryptoUtil;
import com.sysavex.motp.otp.common.DeviceUtil;
import com.sysavex.motp.otp.common.URLCodec;
import com.sysavex.motp.otp.common.Util;
import com.sysavex.motp.otp.common.encoders.Base64;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem;
import com.sysavex.motp.ui.view.otplist.viewModel.OtpListModel;

import java.util.ArrayList;
import java.util.HashMap;

public class DataController {
    Context context;
    DatabaseService databaseService;
    final String TAG = "DataController";

    /**
     * The database is opened here, so every method that reaches databaseService depends on this
     * constructor having run.
     */
    public DataController(Context context) {
        this.context = context;
        databaseService = new DatabaseService();
        databaseService.init("motp_info.db", context);
    }

    public void insertOTP(OTPModel model) {
        databaseService.insertItem(model);
    }

    public void insertOTP2(OTPModel model) {
        databaseService.insertItem2(model);
    }

    public boolean isExistCpid(String cpid) {
        return databaseService.isExist(cpid);
    }

    /**
     * Returns null when the service has no list; otherwise each row is copied field by field into
     * a new OTPModel, so an empty table gives an empty list.
     */
    public ArrayList<OTPModel> getAllList() {
        ArrayList<OTPModel> retList = null;
        ArrayList<OTPModel> list = databaseService.getAllItems();
        if (list == null)
            return null;
        retList = new ArrayList<OTPModel>();
        for (int i = 0; i < list.size(); i++) {
            retList.add(new OTPModel(list.get(i).getCpid(), list.get(i).getName(), list.get(i).getSerial(), list.get(i).getOtpSeed(),
                    list.get(i).getOtpCount(), list.get(i).getOtpDate(), list.get(i).getIcon(), list.get(i).getHelpMsg(), list.get(i).getRegDate(), new Integer(list.get(i).getOtpSize())));
        }
        return retList;
    }

    /**
     * Both a null list and an empty list give null rather than an empty model; every item gets an
     * empty string and false for its last two arguments.
     */
    public OtpListModel getAllListAsOtpListModel() {
        ArrayList<OTPModel> retList = getAllList();
        if (retList == null || retList.size() == 0) return null;
        OtpListModel otpListModel = new OtpListModel();
        for (OTPModel otpModel : retList) {
            otpListModel.add(new OtpItem(otpModel.getCpid(), otpModel.getName(), otpModel.getIcon(), otpModel.getRegDate(), "", false));
        }
        return otpListModel;
    }

    public OTPModel getOTPItem(String cpid) {
        return databaseService.getItem(cpid);
    }

    public void deleteItems(ArrayList<OtpItem> list) {
        databaseService.deleteItems(list);
    }

    public void deleteAllItems() {
        databaseService.deleteAllItems();
    }

    /**
     * True only when some entry matches both cpid and serial; TextUtils.equals treats two nulls as
     * equal.
     */
    public boolean isCpidInOtpList(String cpid, String serialNumber) {
        ArrayList<OTPModel> retList = getAllList();
        if (retList != null) {
            for (OTPModel otpItem : retList) {
                String otpCpid = otpItem.getCpid();
                // Stored serials carry " - " separators, so "1234 - 5678" is compared as
                // "12345678".
                String cVisualSerialNumber = otpItem.getSerial().replaceAll(" - ", "");
                if (TextUtils.equals(cpid, otpCpid) && TextUtils.equals(serialNumber, cVisualSerialNumber)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true without touching the database when the service has no list, and false as soon
     * as any seed fails to decrypt under both keys. That early return comes before updateOTPSeed,
     * so a failure leaves every stored seed unchanged.
     */
    public boolean changeSeed(String prevPwd, String newPwd) {
        HashMap<String, String> map = new HashMap<String, String>();
        CryptoUtil cryptoUtil = new CryptoUtil();
        ArrayList<OTPModel> list = databaseService.getAllItems();
        if (list == null)
            return true;
        for (int i = 0; i < list.size(); i++) {
            OTPModel model = list.get(i);
            byte[] encOtpSeed64 = URLCodec.decode(model.getOtpSeed()).getBytes();
            byte[] encOtpSeedBin = Base64.decode(encOtpSeed64);
            byte[] decOtpSeed = null;
            // Key type 1 is tried before type 2; a null result from decryptAES counts as a failed
            // attempt.
            for (int keyIdx = 1; keyIdx <= 2; keyIdx++) {
                byte[] prevKey = getPrevKey(prevPwd, keyIdx);
                decOtpSeed = cryptoUtil.decryptAES(prevKey, encOtpSeedBin);
                if (decOtpSeed != null) break;
            }

            if (decOtpSeed == null) return false;

            String KEY = "Acme GMOTP OTPSeedGeneration DPRNGLAEMFDJ Computation";
            String card = newPwd;
            String isp2 = DeviceUtil.getSimOperatorName(context);
            String imsi = DeviceUtil.getPhoneNumber(context);
            String uuid = DeviceUtil.getUUID(context);

            // The new key uses the same inputs as a type 1 key built with newPwd, so a later
            // decrypt with that password succeeds on the first attempt.
            byte[] realKey = cryptoUtil.makeKey(KEY.getBytes(), card.getBytes(), isp2.getBytes(), imsi.getBytes(), uuid.getBytes());

            byte[] encSeed = cryptoUtil.encryptAES(realKey, decOtpSeed);
            String base64Str = new String(Base64.encode(encSeed));
            // Entries are collected by cpid and written together after the loop, so an entry with
            // a repeated cpid keeps only the last seed.
            map.put(model.getCpid(), base64Str);
        }
        databaseService.updateOTPSeed(map);
        return true;
    }

    /**
     * Keeps the stored password, which defaults to "", and moves each seed from a key that uses
     * the SIM serial in the uuid slot to one that uses the device UUID. Any exception, or a seed
     * that fails under both keys, returns false before the update.
     */
    public boolean changeSeedKey() {
        Util util = new Util();
        String password = util.getPreferencesData(context, String.class, "password", "");
        HashMap<String, String> map = new HashMap<String, String>();
        CryptoUtil cryptoUtil = new CryptoUtil();
        ArrayList<OTPModel> list = databaseService.getAllItems();
        if (list == null)
            return true;
        try {
            for (int i = 0; i < list.size(); i++) {
                OTPModel model = list.get(i);
                byte[] encOtpSeed64 = URLCodec.decode(model.getOtpSeed()).getBytes();
                byte[] encOtpSeedBin = Base64.decode(encOtpSeed64);
                byte[] decOtpSeed = null;
                for (int keyIdx = 1; keyIdx <= 2; keyIdx++) {
                    // The SIM serial fills the uuid argument here, unlike the one-argument
                    // overload, which uses the device UUID.
                    byte[] prevKey = getPrevKey(password, keyIdx, DeviceUtil.getSimSerial(context));
                    decOtpSeed = cryptoUtil.decryptAES(prevKey, encOtpSeedBin);
                    if (decOtpSeed != null) break;
                }
                if (decOtpSeed == null) return false;
                String KEY = "Acme GMOTP OTPSeedGeneration DPRNGLAEMFDJ Computation";

                String isp2 = DeviceUtil.getSimOperatorName(context);
                String imsi = DeviceUtil.getPhoneNumber(context);
                String uuid = DeviceUtil.getUUID(context);
                byte[] realKey = cryptoUtil.makeKey(KEY.getBytes(), password.getBytes(), isp2.getBytes(), imsi.getBytes(), uuid.getBytes());

                byte[] encSeed = cryptoUtil.encryptAES(realKey, decOtpSeed);
                String base64Str = new String(Base64.encode(encSeed));
                map.put(model.getCpid(), base64Str);
            }
            databaseService.updateOTPSeed(map);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs the same two-key attempt on a seed that is already binary, returns null if both keys
     * fail, and does not touch the database.
     */
    public byte[] getDecSeed(String prevPwd, byte[] encSeedBin) {
        CryptoUtil cryptoUtil = new CryptoUtil();
        byte[] decOtpSeed = null;
        for (int keyIdx = 1; keyIdx <= 2; keyIdx++) {
            byte[] prevKey = getPrevKey(prevPwd, keyIdx);
            decOtpSeed = cryptoUtil.decryptAES(prevKey, encSeedBin);
            if (decOtpSeed != null) break;
        }
        return decOtpSeed;
    }

    private byte[] getPrevKey(String pwd, int type) {
        return getPrevKey(pwd, type, DeviceUtil.getUUID(context));
    }

    // Type 1 uses the current SIM operator and phone number, type 2 their original values
    private byte[] getPrevKey(String pwd, int type, String uuid) {
        CryptoUtil cryptoUtil = new CryptoUtil();
        String KEY = "Acme GMOTP OTPSeedGeneration DPRNGLAEMFDJ Computation";
        if (type == 1) {
            String card = pwd;
            String isp2 = DeviceUtil.getSimOperatorName(context);
            String imsi = DeviceUtil.getPhoneNumber(context);
            return cryptoUtil.makeKey(KEY.getBytes(), card.getBytes(), isp2.getBytes(), imsi.getBytes(), uuid.getBytes());
        } else if (type == 2) {
            String card = pwd;
            String isp2 = DeviceUtil.getSimOperatorNameAsOriginal(context);
            String imsi = DeviceUtil.getPhoneNumberAsOriginal(context);
            return cryptoUtil.makeKey(KEY.getBytes(), card.getBytes(), isp2.getBytes(), imsi.getBytes(), uuid.getBytes());
        }

        // Any type other than 1 or 2 gives null; the callers here pass only 1 and 2.
        return null;
    }
}
