/*
 * Creates OTP numbers and fetches the touch-authentication request list for one cpid, then hands
 * each result to the UI through LiveData. getOtp computes the number on a new thread and posts it
 * to otpLiveData through a main-looper Handler. getTouchAuthList sends a request built from the
 * stored serial. Success and failure both fill the shared TouchAuthListObserver singleton and
 * republish it on touchAuthListLiveData.
 */
package com.sysavex.motp.ui.view.otp.viewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.otp.common.otp.controller.OTPController
import com.sysavex.motp.ui.view.otplist.viewModel.TouchAuthListObserver
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.AuthListItem
import com.sysavex.motp.utils.network.data.ReqGetTouchAuthList
import com.sysavex.motp.utils.network.data.ResGetTouchAuthList
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem

/**
 * 내부적으로 otp가 생성되는 경로
 */
class OtpViewModel(application: Application) : AndroidViewModel(application) {

    val app = application

    val otpLiveData = MutableLiveData<String>()
    val touchAuthListLiveData = MutableLiveData<TouchAuthListObserver>()

    //백그라운드 스레드에서 otp 생성 후 LiveData를 쓰레드 세이프하게 set하기 위해
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Callers observe otpLiveData instead of getting a return value. Each call starts its own
     * thread, so overlapping calls may deliver in either order.
     */
    fun getOtp(cpid: String, cacheYn: Boolean){
        Thread{
            val otp: String?
            otp = getOtpNumber(cpid, app, cacheYn)
            mHandler.post {
                otpLiveData.value = otp
            }
        }.run {
            // This run is Kotlin's scope function, not Thread.run, so start() runs the lambda on
            // the new thread, not on the caller's.
            start()
        }
    }

    private fun getOtpNumber(cpid: String, context: Context, cacheYn: Boolean): String = OTPController(context).getOTPNumber(cpid, cacheYn)

    /**
     * 인증요청목록 호출 API
     */
    fun getTouchAuthList(context: Context, act: Activity, cpid: String) {

        var authList = ArrayList<AuthListItem>()
        val svrSvcCode = "ANDOTP2"//고정
        // Spaces and hyphens are removed to form the device id, e.g. "12 34-56" becomes "123456".
        // With no stored serial, the !! below throws before any request is sent.
        val serial    =  DataController(app).getOTPItem(cpid).serial?.replace(" ", "")
        val deviceId = serial?.replace("-", "")
        authList.add(AuthListItem(cpid, deviceId!!))
        val data = ReqGetTouchAuthList(svrSvcCode, authList)

        Network().post("https://otp-api.example/MOTP/GetTouchAuthList"
                , data
                , ResGetTouchAuthList::class.java, object : ResponseListener<ResGetTouchAuthList> {
            override fun onResponse(url: String, response: ResGetTouchAuthList) {
                Log.i("getTouchAuthList", "onResponse response = $response")
                Log.i("touchAuthTimeTest", "onResponse response = $response")

                Log.i("touchAuthTimeTest", "===============\n\n")
                // The singleton's resList is replaced, not appended to, so observers see only the
                // latest result.
                var touchAuthListObserver = TouchAuthListObserver.INSTANCE
                touchAuthListObserver.resList = response.resList
                touchAuthListLiveData.value = touchAuthListObserver
            }

            override fun onFailure(url: String, t: Throwable) {
                Log.i("getTouchAuthList", "onFailure t = $t")
                Log.i("touchAuthTimeTest", "onFailure t = $t")
                Log.i("touchAuthTimeTest", "===============\n\n")
                var touchAuthListObserver = TouchAuthListObserver.INSTANCE
                touchAuthListObserver.resList = ArrayList()

                // Failure becomes a one-item list with the default error rescode and network
                // message, so observers handle both outcomes on the same LiveData.
                val resTouchAuthListItem = ResTouchAuthListItem().apply {
                    rescode = context.getString(R.string.api_error_rescode_default)
                    ErrorMessage = context.getString(R.string.network_fail_message)
                }
                touchAuthListObserver.resList?.add(resTouchAuthListItem)

                touchAuthListLiveData.value = touchAuthListObserver
            }
        })
    }

}
