/*
 * Loads the stored OTP entries, gives each a current code or a touch-auth placeholder, and
 * publishes the result to the list screen through LiveData. getOtpListFromDb reads on a worker
 * thread, then posts back to the main looper to set dbOtpListLiveData and start the expiry timers.
 * getTouchAuthList asks the server which entries have touch-auth requests, allowing at most one
 * request per 10 seconds by way of a stored timestamp. startTouchAuthTimer puts one task per
 * stored touch-auth item on a single shared Timer, and each task posts its item to
 * touchAuthTimerLiveData when that item expires; the INSTANCE observer objects are shared and are
 * changed before they are published.
 */
package com.sysavex.motp.ui.view.otplist.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.otp.common.DateUtil
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.otp.common.otp.controller.OTPController
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.AuthListItem
import com.sysavex.motp.utils.network.data.ReqGetTouchAuthList
import com.sysavex.motp.utils.network.data.ResGetTouchAuthList
import java.util.Timer
import java.util.TimerTask

class OtpListViewModel(application: Application) : AndroidViewModel(application) {

    val app = application
    /**
     * Brings worker-thread results back to the main thread, because LiveData.value may only be set
     * there.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Null means no expiry tasks are pending; startTouchAuthTimer creates it lazily and
     * cancelTouchAuthTimer clears it.
     */
    private var touchAuthTimer: Timer? = null
    val dbOtpListLiveData: MutableLiveData<OtpListObserver?> = MutableLiveData()
    val touchAuthListLiveData: MutableLiveData<TouchAuthListObserver?> = MutableLiveData()
    val touchAuthTimerLiveData: MutableLiveData<TouchAuthTimerObserver?> = MutableLiveData()
    /**
     * Holds only the most recently scheduled task; earlier tasks stay reachable only through
     * touchAuthTimer.
     */
    private var touchAuthTask: TimerTask? = null

    @SuppressLint("CheckResult")
     fun getOtpListFromDb(context: Context, act: Activity, byRefresh: Boolean) {
         Util().showProgressDialog(context)
         // A local reference to the singleton, so an empty list can publish null instead of the
         // shared observer.
         var otpListObserver: OtpListObserver? = OtpListObserver.INSTANCE
         Thread {
             // The database read runs on the worker thread, and the loop below changes these same
             // item objects in place.
             OtpListObserver.INSTANCE.otpListModel = DataController(app).allListAsOtpListModel
             val otpList = OtpListObserver.INSTANCE.otpListModel?.otpList
             val tempOtpList = ObservableArrayList<OtpItem>()
             if (otpList != null && otpList.size > 0) {
                 val touchAuthCpidList = Util().getTouchAuthCpidList(context)
                 for (i in otpList.indices) {
                     if (!otpList[i].cpid.isNullOrEmpty() && !otpList[i].name.isNullOrEmpty()) {
                         // Passing false makes the comparison case-sensitive; renaming also
                         // replaces the stored icon.
                         if (otpList[i].cpid.equals(context.getString(R.string.bega_cpid), false)) {
                             //예전 이름을 갖고 계신 고객사 이름을 새이름으로 바꿔야 함.
                             if (otpList[i].name!!.contains(context.getString(R.string.bega_old_name))) {
                                 otpList[i].name = context.getString(R.string.bega_new_name)
                                 otpList[i].icon = Util().convertDrawableToByteArray(context, ContextCompat.getDrawable(app, R.drawable.icon_bega_mini))
                             }
                         }
                         if (otpList[i].cpid.equals("0119", false)) {
                             if (otpList[i].name!!.contains("준인터")) {
                                 otpList[i].icon = Util().convertDrawableToByteArray(context, ContextCompat.getDrawable(app, R.drawable.icon_juninter))
                             }
                         }
                     }
                     // An entry whose cpid is in the stored touch-auth list shows the
                     // touch_auth_request_is text instead of a generated code.
                     if (!touchAuthCpidList.any{ it.cpid ==  otpList[i].cpid })
                         otpList[i].otpNumber = getOtpNumber(otpList[i].cpid!!,app,byRefresh)
                     else
                         otpList[i].otpNumber = context.getString(R.string.touch_auth_request_is)
                     tempOtpList.add(otpList[i])
                 }
             } else {
                 otpListObserver = null
             }
             // Replaces the model's list with the rebuilt one, which holds the same item objects.
             otpListObserver?.otpListModel?.otpList = tempOtpList
             otpListObserver?.isByRefresh = byRefresh
             // Timers start only after the list is published, so expiry events come after the
             // items they refer to.
             mHandler.post {
                 dbOtpListLiveData.value = otpListObserver
                 startTouchAuthTimer(context)
             }
         }.start()
     }

    @SuppressLint("CheckResult")
    fun getOtpNumber(cpid: String, context: Context, byRefresh: Boolean): String {
        // A new OTPController is built for each call, and byRefresh is passed through unchanged.
        return OTPController(context).getOTPNumber(cpid, byRefresh)
    }

    @SuppressLint("CheckResult")
    fun getTouchAuthList(context: Context, act: Activity) {
        val otpListModel = DataController(app).allListAsOtpListModel
        // With no stored entries there is nothing to ask about, so nothing is published.
        if (otpListModel.otpList.size < 1) return

        Log.i("getTouchAuthListTest", "getTouchAuthList init")

        if (!isTouchAuthReqValid(context)){
            // Inside the 10-second window, the cached list, filtered to rescode "0", is published
            // without a network call; if the cache is null, resList becomes null.
            TouchAuthListObserver.INSTANCE.resList = Util().getTouchAuthCpidList(app)?.filter { it.rescode == "0" }?.let { ArrayList(it) }
            touchAuthListLiveData.value = TouchAuthListObserver.INSTANCE
            return
        }

        // The timestamp is saved before the request is sent, so a failed request also blocks
        // retries for 10 seconds.
        setCurrentTouchAuthTime(context,DateUtil.getCurrentAccumulatedSeconds())

        val authList = ArrayList<AuthListItem>()
        for (i in otpListModel.otpList.indices){
            val cpid = otpListModel.otpList[i].cpid
            var serial = DataController(app).getOTPItem(cpid).serial
            if (serial != null)
                // Spaces and hyphens are stripped; for example "1234-5678 90" becomes
                // "1234567890".
                serial = serial.replace(" ", "").replace("-","")
            authList.add(AuthListItem(cpid!!, serial!!))
        }
        val reqGetTouchAuthList = ReqGetTouchAuthList("ANDOTP2", authList)
        Network().post("https://otp.example/MOTP/GetTouchAuthList", reqGetTouchAuthList, ResGetTouchAuthList::class.java, object :
            ResponseListener<ResGetTouchAuthList>{
            // Only items with rescode "0" are kept; the timers are rebuilt from the stored
            // touch-auth list, not from this response.
            override fun onResponse(url: String, response: ResGetTouchAuthList) {
                Log.i("isTouchAuthReqValid", "onResponse response = $response")
                TouchAuthListObserver.INSTANCE.resList = response.run {
                        resList?.filter { it.rescode == "0" }?.let { ArrayList(it) }
                }
                touchAuthListLiveData.value = TouchAuthListObserver.INSTANCE
                cancelTouchAuthTimer()
                startTouchAuthTimer(context)
            }
            // On failure, observers receive null and all pending expiry tasks are dropped without
            // being rescheduled.
            override fun onFailure(url: String, t: Throwable) {
                Log.i("isTouchAuthReqValid", "onFailure t = $t")
                touchAuthListLiveData.value = null
                cancelTouchAuthTimer()
            }
        })
    }

    private fun setCurrentTouchAuthTime(context: Context, currentRefreshTime: Int){
        Log.i("touchAuthTimeTest", "setCurrentTouchAuthTime currentRefreshTime = $currentRefreshTime")
        Util().setPreferencesData(context,currentRefreshTime, "PREFERENCES_KEY_CURRENT_TOUCH_AUTH_TIME_IN_OTPLIST")
    }

    // 마지막 요청 후 10초 이상 지났는지 확인
    private fun isTouchAuthReqValid(context: Context): Boolean {
        val before : Int? = Util().getPreferencesData(context, Int::class.java, "PREFERENCES_KEY_CURRENT_TOUCH_AUTH_TIME_IN_OTPLIST", 0)
        // A missing value counts as 0; for example, before=100 and now=105 gives 5, so the call is
        // refused, while now=110 gives 10, so it is allowed.
        val difference = DateUtil.getCurrentAccumulatedSeconds() - (before ?: 0)
        Log.i("isTouchAuthReqValid", "difference = $difference")
        return difference >= 10
    }

    private fun startTouchAuthTimer(context: Context){
        // The tasks of an earlier load are cancelled before this load schedules its own.
        cancelTouchAuthTimer()
        val touchAuthList = Util().getTouchAuthCpidList(context) ?: return

        for (item in touchAuthList){
            val currentTimeDate = DateUtil.convertStringToDate(DateUtil.getCurrentTimeSec())
            val expirationTime = DateUtil.convertStringToDate(item.expirationTime!!)

            // Items whose times cannot be parsed get no task.
            if (currentTimeDate == null || expirationTime == null) continue

            val differenceSeconds = DateUtil.getDifferenceSeconds(currentTimeDate, expirationTime)

            Log.i("TestTouchAuthTimer", "====================================")
            Log.i("TestTouchAuthTimer", "currentTimeDate $currentTimeDate")
            Log.i("TestTouchAuthTimer", "expirationTime $expirationTime")
            Log.i("TestTouchAuthTimer", "differenceSeconds $differenceSeconds")

            if (item.expirationTime.isNullOrEmpty()) continue

            Log.i("TestTouchAuthTimer", "touchAuthListItem cpid ${item.cpid}")

            // Runs on the Timer's own thread, so it uses postValue; every task writes to the same
            // shared observer.
            touchAuthTask = object : TimerTask() {
                override fun run() {
                    TouchAuthTimerObserver.INSTANCE.expiredItem = item
                    val value = TouchAuthTimerObserver.INSTANCE
                    Log.i("TestTouchAuthTimer", "value = it ")
                    touchAuthTimerLiveData.postValue(value)
                }
            }

            // One Timer runs every item's task, so cancelTouchAuthTimer stops them all.
            if (touchAuthTimer == null) touchAuthTimer = Timer()
            // A difference of zero or less runs the task at once; for example, 30 seconds becomes
            // 30000 ms.
            val scheduleSec = if (differenceSeconds.toInt() <= 0) 0L else differenceSeconds.toInt() * 1000L
            touchAuthTimer?.schedule(touchAuthTask, scheduleSec)
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is set to null and a fresh
     * Timer is made on the next start.
     */
    fun cancelTouchAuthTimer(){
        touchAuthTimer?.let {
            touchAuthTimer?.cancel()
            touchAuthTimer?.purge()
            touchAuthTimer = null
        }
    }
}
