/*
 * Fetches the touch-authentication list for one stored OTP entry from the server and builds the
 * display item for that entry. getTouchAuthList first checks a 10-second throttle against a
 * timestamp kept in shared preferences, then saves the new timestamp. It then looks up the entry's
 * serial through DataController and posts the request. The outcome reaches the screen only through
 * touchAuthListLiveData. getOtpItem reads the same stored entry and pairs it with the current OTP
 * number from OTPController.
 */
package com.sysavex.motp.ui.view.touchAuthWait.viewModel

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.otp.common.DateUtil
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.otp.common.otp.controller.OTPController
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.otplist.viewModel.TouchAuthListObserver
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.AuthListItem
import com.sysavex.motp.utils.network.data.ReqGetTouchAuthList
import com.sysavex.motp.utils.network.data.ResGetTouchAuthList

import java.util.ArrayList

class TouchAuthWaitViewModel(application: Application) : AndroidViewModel(application) {
    val app: Application
    init {
        app = application
    }
    /**
     * Holds the shared TouchAuthListObserver after a successful response and null after a failure.
     * A throttled call leaves it untouched, so observers get no update at all.
     */
    val touchAuthListLiveData = MutableLiveData<TouchAuthListObserver?>()

    fun getTouchAuthList(context: Context, act: Activity, cpid: String) {
        val isReqValid = isTouchAuthReqValid(context)
        if (!isReqValid) {
            return
        }
        // The timestamp is saved before the request is sent. A request that later fails still
        // starts a new 10-second window.
        val currentRefreshTime = DateUtil.getCurrentAccumulatedSeconds()
        setCurrentTouchAuthTime(context, currentRefreshTime)

        val arrayList = ArrayList<AuthListItem>()
        val dataController = DataController(app)
        val otpModel = dataController.getOTPItem(cpid)
        // Removes spaces and hyphens from the stored serial, so "12 34-56" becomes "123456". The
        // `!!` on the next line throws if the entry has no serial.
        val serial = otpModel.serial?.replace(" ", "")?.replace("-", "")
        arrayList.add(AuthListItem(cpid, serial!!))
        val req = ReqGetTouchAuthList("ANDOTP2", arrayList)

        Network().post("https://otp.vendor.example/MOTP/GetTouchAuthList", req, ResGetTouchAuthList::class.java, object : ResponseListener<Any> {
            override fun onResponse(url: String, data: Any) {
                val res = data as ResGetTouchAuthList
                Log.i("isTouchAuthReqValid", "onResponse response = $data")
                // Writes into the singleton rather than a new object. Every holder of INSTANCE
                // sees the new list, and the LiveData receives the same instance on each success.
                TouchAuthListObserver.INSTANCE.resList = res.resList
                touchAuthListLiveData.value = TouchAuthListObserver.INSTANCE
            }

            override fun onFailure(url: String, t: Throwable) {
                Log.i("isTouchAuthReqValid", "onFailure response = $t")
                // Null is the failure signal that observers must handle.
                touchAuthListLiveData.value = null
            }
        })
    }

    private fun setCurrentTouchAuthTime(context: Context, currentRefreshTime: Int) {
        Log.i("touchAuthTimeTest", "setCurrentTouchAuthTime currentRefreshTime = $currentRefreshTime")
        Util().setPreferencesData(context, currentRefreshTime, "PREFERENCES_KEY_CURRENT_TOUCH_AUTH_TIME_IN_AUTHWAIT")
    }

    // Requests are allowed only 10 seconds or more after the previous one
    private fun isTouchAuthReqValid(context: Context): Boolean {
        // Falls back to 0 when nothing is saved, so the first call passes whenever the accumulated
        // seconds are at least 10. With a saved value of 1000, a current time of 1007 gives 7 and
        // the request is refused, while 1010 gives 10 and it is allowed.
        val lastTouchAuthReqTime = Util().getPreferencesData(context, Int::class.java, "PREFERENCES_KEY_CURRENT_TOUCH_AUTH_TIME_IN_AUTHWAIT", 0)
        val currentTime = DateUtil.getCurrentAccumulatedSeconds()
        val difference = currentTime - (lastTouchAuthReqTime ?: 0)
        Log.i("isTouchAuthReqValid", "difference = $difference")

        return difference >= 10
    }

    /**
     * Returns null when the stored entry has a null or empty cpid. Otherwise it copies the entry's
     * fields and adds the current OTP, meaning isPreOtp is false, with the last flag also false.
     */
    fun getOtpItem(context: Context, cpid: String) : OtpItem? {
        val db = DataController(context)
        val findItem = db.getOTPItem(cpid)
        val isCpid = findItem.cpid
        if (isCpid.isNullOrEmpty()) {
            return null
        } else {
            var cpidItem = findItem.cpid
            var nameItem = findItem.name
            var iconItem = findItem.icon
            var regDateItem = findItem.regDate
            var otpNumberItem = getOtpNumber(context, findItem.cpid!!, false)

            return OtpItem(cpidItem, nameItem, iconItem, regDateItem, otpNumberItem, false)
        }
    }

    private fun getOtpNumber(context: Context, cpid: String, isPreOtp: Boolean) : String {
        return OTPController(context).getOTPNumber(cpid, isPreOtp)
    }
}
