/*
 * Backs the settings screen. It reads and writes preference flags for the password lock and the
 * tutorial, and starts two network requests, a time sync and a version check, whose results reach
 * the UI through LiveData. Each request goes to Network().post with a listener that holds this
 * view model. The listener fills a shared observer singleton and publishes it into
 * timeSyncLiveData or versionCheckLiveData. The time sync derives its verification value from the
 * stored OTP seed, which it first decrypts with the saved password. When no entry has a serial,
 * the time-sync result is published at once and no request is sent.
 */
package com.sysavex.motp.ui.view.setting.viewModel

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import org.bouncycastle.util.encoders.Hex
import com.sysavex.motp.otp.common.DateUtil
import com.sysavex.motp.otp.common.URLCodec
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.otp.common.encoders.Base64
import com.sysavex.motp.otp.crypto.SHA256
import com.sysavex.motp.otp.crypto.SHA512
import com.sysavex.motp.ui.VersionCheckObserver
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.data.ReqChkVer
import com.sysavex.motp.utils.network.data.ReqTimeSync
import com.sysavex.motp.utils.network.data.ResChkVer
import com.sysavex.motp.utils.network.data.ResDataBasic

class SettingViewModel(application: Application) : AndroidViewModel(application) {
    val versionCheckLiveData = MutableLiveData<VersionCheckObserver>()
    val showTutorialLiveData = MutableLiveData<Boolean>()
    val timeSyncLiveData = MutableLiveData<TimeSyncObserver>()

    val app = application
    /**
     * Main-looper handler that TimeSyncResponseListener uses to move its LiveData update onto the
     * main thread.
     */
    val mHandler = Handler(Looper.getMainLooper())

    fun setPwActived(status: Boolean) {
        Util().setPreferencesData(getApplication(), status, "PREFERENCES_KEY_PW_ACTIVE")
    }

    fun isPwActived(): Boolean {
        // Returns true both when nothing is stored and when the lookup returns null, so the lock
        // counts as on until it is turned off.
        return Util().getPreferencesData(getApplication(), Boolean::class.java, "PREFERENCES_KEY_PW_ACTIVE", true) ?: true
    }

    /**
     * Sends every stored serial, but only the first stored entry with a serial supplies curSerial
     * and the salt.
     */
    fun timeSync(context: Context) {
        val dataList                                = DataController(app).getAllList()
        val serialList                              = arrayListOf<String>()

        if (!dataList.isNullOrEmpty()) {
            for (model in dataList) {
                if (!model.serial.isNullOrBlank()) {
                    // Spaces and dashes are stripped, so "1234-56 78" is sent as "12345678".
                    val serial = model.serial!!.replace(" ", "").replace("-", "")
                    serialList.add(serial)
                }
            }
        }


        // Rescode "9999" marks this local no-serial case, and the value is set directly without
        // any request.
        if (serialList.isEmpty()) {
            TimeSyncObserver.INSTANCE.apply {
                rescode = "9999"
                popString = context.getString(R.string.timesync_no_list_msg)
            }.run {
                timeSyncLiveData.value = this
            }
        } else {
            // This cannot throw, because a non-empty serialList means at least one entry has a
            // non-blank serial.
            val model                   = dataList.first { !it.serial.isNullOrBlank() }
            val serial                  = model.serial!!.replace(" ", "").replace("-", "")

            val password: String?       = Util().getPreferencesData(
                context,
                String::class.java,
                "password",
                ""
            )
            // The stored seed is URL-decoded and then Base64-decoded into bytes before it is
            // decrypted with the saved password.
            val decAppSeed  = DataController(app).getDecSeed(
                password,
                Base64.decode(URLCodec.decode(model.otpSeed).toByteArray())
            )


            // Salt: Base64(SHA-256(serial + hex-encoded decrypted seed))
            val appSeed     = Hex.encode(decAppSeed)
            val enc         = SHA256.sha256(serial + String(appSeed))

            val salt        = String(Base64.encode(enc))

            // The serial field carries every cleaned serial, while keySerial names only the one
            // whose seed produced verificationMAC.
            val req = ReqTimeSync(
                tokenname = "ANDOTP2",
                serial = serialList,
                devicetime = DateUtil.getCurrentTime(),
                keySerial = serial,
                verificationMAC = salt
            )

            // TimeSyncResponseListener receives the reply and turns it into the value of
            // timeSyncLiveData.
            Network().post(
                url = "https://otp-server.example/MOTP/NewTimeSyncServlet",
                obj = req,
                clazz = ResDataBasic::class.java,
                listener = TimeSyncResponseListener(
                    context,
                    this
                )
            )
        }
    }

    /**
     * Returns the SHA-512 digest of a fixed prefix string followed by the given data.
     */
    private fun makeMAC(data: ByteArray): ByteArray {
        val sha512 = SHA512()
        val applyAppKeyMac = "YOUR_MAC_KEY_PREFIX"
        sha512.update(applyAppKeyMac.toByteArray(), 0, applyAppKeyMac.toByteArray().size)
        sha512.update(data, 0, data.size)
        return sha512.digest()
    }

    fun isShowTutorial() {
        val isShow = Util().getPreferencesData(
            getApplication(),
            Boolean::class.java,
            "PREFERENCES_KEY_SHOW_TUTORIAL",
            true
        )

        // A null lookup leaves showTutorialLiveData unchanged; otherwise the stored flag is
        // published, defaulting to true.
        if (isShow != null) showTutorialLiveData.value = isShow
    }

    fun versionCheckApi(context: Context) {
        val versionName = app.packageManager?.getPackageInfo(app.packageName, 0)?.versionName
        // If the package lookup yields null, the string template sends the text "null" as
        // appVersion.
        val reqVer = ReqChkVer(tokenname = "ANDOTP2", appVersion = "$versionName")
        // VersionCheckResponseListener receives the reply, fills VersionCheckObserver.INSTANCE and
        // sets versionCheckLiveData.
        Network().post(
            url      = "https://otp-server.example/MOTP/NewAppVersionCheck",
            obj      = reqVer,
            clazz    = ResChkVer::class.java,
            listener = VersionCheckResponseListener(
                context,
                this
            )
        )
    }
 }
