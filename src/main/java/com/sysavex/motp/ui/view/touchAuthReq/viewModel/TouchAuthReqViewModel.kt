/*
 * Backs the touch-authentication request screen. It looks up a stored OTP entry by cpid for its
 * icon, name and current OTP number, sends the user's approve or reject decision to the server,
 * and schedules an expiry signal. resultTouchAuth hex-encodes serial, decrypted seed, transaction
 * id, decision and push OTP, then hashes that with SHA-256 and Base64-encodes it. The request's
 * outcome, success or network failure, goes into the shared ResultTouchAuthObserver.INSTANCE and
 * is published on resultTouchAuthLiveData. checkExpirationTime must run before removeHandler,
 * because removeHandler reads the task it creates.
 */
package com.sysavex.motp.ui.view.touchAuthReq.viewModel

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.data.model.OTPModel
import org.bouncycastle.util.encoders.Hex
import com.sysavex.motp.otp.common.DateUtil
import com.sysavex.motp.otp.common.URLCodec
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.otp.common.encoders.Base64
import com.sysavex.motp.otp.common.otp.controller.OTPController
import com.sysavex.motp.otp.crypto.SHA256
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.ReqResultTouchAuth
import com.sysavex.motp.utils.network.data.ResDataBasic
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem

import java.io.ByteArrayInputStream

class TouchAuthReqViewModel(application: Application) : AndroidViewModel(application) {

    val app: Application = application

    /**
     * Set only by checkExpirationTime and used by removeHandler to cancel the pending expiry task.
     */
    private var checkExpirationHandler: Handler? = null
    lateinit var checkExpirationTask: Runnable

    /**
     * Every non-null value is the same singleton with its fields overwritten, so observers read
     * the latest result; null means nothing was sent.
     */
    val resultTouchAuthLiveData =
        MutableLiveData<ResultTouchAuthObserver>() // 터치인증 인증요청 OTP 인증결과 전송에 대한 결과값 LiveData

    val checkExpirationTimeLiveData =
        MutableLiveData<CheckExpirationTimeObserver>() // 터치인증 인증요청 만료 시간 체크에 대한 결과값 LiveData


    /**
     * OTP 아이콘 가져오기
     */
    fun getIconDrawable(context: Context, cpid: String): Drawable? {
        Log.i("testOtp", "cpid" + cpid)
        val dataController = DataController(context)

        try {
            val item: OTPModel = dataController.getOTPItem(cpid)
            // decodeStream yields null for bytes that are not an image, and any exception from the
            // lookup makes this method return null.
            val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(item.icon))

            return BitmapDrawable(context.resources, bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * OTP 정보 가져오기
     */
    fun getOtpItem(context: Context, cpid: String): OtpItem? {
        val dataController = DataController(context)

        val item: OTPModel = dataController.getOTPItem(cpid)
        // An entry without a cpid is treated as missing, so no OTP number is generated for it.
        if (item.cpid.isNullOrEmpty()) {
            return null
        }
        val otpNumber = getOtpNumber(context, item.cpid!!, false)

        return OtpItem(item.cpid, item.name, item.icon, item.regDate, otpNumber, false)
    }


    /**
     * OTP 값 가져오기
     */
    private fun getOtpNumber(context: Context, cpid: String, isLogin: Boolean): String {

        val otpController = OTPController(context)

        return otpController.getOTPNumber(cpid, isLogin)
    }

    /**
     * OTP 명칭 가져오기
     */
    fun getOtpName(context: Context, cpid: String): String {
        val dataController = DataController(context)
        val item: OTPModel? = dataController.getOTPItem(cpid)
        if (item == null) {
            return ""
        }
        return item.name ?: ""
    }


    /**
     * 터치인증 인증요청 OTP 인증결과 전송


     * @param pushData 푸시 알림 데이터
     * @param isYN     Y: 인증승인, N: 인증거절
     */
    fun resultTouchAuth(context: Context, pushData: ResTouchAuthListItem, isYN: Boolean) {

        val authYN = if (isYN) "Y" else "N"

        // Without a cpid neither serial nor seed can be looked up. The call posts null, which
        // only closes the progress dialog, and returns.
        if (pushData.cpid.isNullOrEmpty()) {
            resultTouchAuthLiveData.value = null
            return
        }

        // getSerial already drops spaces; hyphens are removed here too, so "1234-5678" becomes
        // "12345678" both in the hash input and in the request.
        val serial = getSerial(context, pushData.cpid!!).replace(" ", "").replace("-", "")
        val seed = getSeed(context, pushData.cpid!!)
        val txid = pushData.mobilTranId
        val otp = pushData.touchOTP
        // The order of the five parts and the UTF-8 then hex step fix the hash input, so changing
        // either changes hVAL.
        val rawVAL =
            String(Hex.encode((serial + seed + txid + authYN + otp).toByteArray(Charsets.UTF_8)))

        val hVAL: String = String(Base64.encode(SHA256.sha256(rawVAL)))

        val reqResultTouchAuth = ReqResultTouchAuth(
            pushData.mobilTranId,
            "ANDOTP2",
            pushData.cpid,
            serial,
            authYN,
            pushData.touchOTP,
            hVAL
        )

        // 터치인증 결과 전송 요청
        Network().post(
            "https://otp.example/MOTP/ResultTouchAuth", reqResultTouchAuth, ResDataBasic::class.java,
            object : ResponseListener<ResDataBasic> {
                // The decision, result code and error message are copied into the shared observer
                // before it is published.
                override fun onResponse(url: String, response: ResDataBasic) {
                    Log.i("reqResultTouchAuth", "onResponse response = $response")
                    Log.i("reqResultTouchAuth", "onResponse response = $response")
                    Log.i("reqResultTouchAuth", "===============\n\n")

                    // The value is assigned, not posted, and LiveData requires such assignments on
                    // the main thread.
                    ResultTouchAuthObserver.INSTANCE.authYN = authYN
                    ResultTouchAuthObserver.INSTANCE.rescode = response.rescode
                    ResultTouchAuthObserver.INSTANCE.errorMessage = response.errorMessage

                    resultTouchAuthLiveData.value = ResultTouchAuthObserver.INSTANCE
                }

                override fun onFailure(url: String, t: Throwable) {
                    Log.i("reqResultTouchAuth", "onFailure t = $t")
                    Log.i("reqResultTouchAuth", "onFailure t = $t")
                    Log.i("reqResultTouchAuth", "===============\n\n")

                    // On failure the decision is kept and a default error code and network-failure
                    // message are filled in, so the observer gets a result either way.
                    ResultTouchAuthObserver.INSTANCE.authYN = authYN
                    ResultTouchAuthObserver.INSTANCE.rescode =
                        context.getString(R.string.api_error_rescode_default)
                    ResultTouchAuthObserver.INSTANCE.errorMessage =
                        context.getString(R.string.network_fail_message)

                    resultTouchAuthLiveData.value =
                        ResultTouchAuthObserver.INSTANCE // 실패한 경우에도 value 주입
                }
            }
        )


    }


    /**
     * Plain 시리얼
     */
    private fun getSerial(context: Context, cpid: String): String {

        val dataController = DataController(context)
        val item: OTPModel = dataController.getOTPItem(cpid)

        // Returns the stored serial with spaces removed, or an empty string when the entry has no
        // serial.
        if (item.serial != null) {
            return item.serial!!.replace(" ", "")
        }

        return ""
    }

    /**
     * Plain Seed
     */
    private fun getSeed(context: Context, cpid: String): String {

        val util = Util()
        // Password from preferences, falling back to an empty string when none is stored.
        val password: String =
            util.getPreferencesData(context, String::class.java, "password", "") as String

        val dataCon = DataController(context)

        // The stored seed is URL-decoded, then Base64-decoded, then decrypted with the password,
        // and the plain bytes are returned as hex.
        val dbSeed = URLCodec.decode(dataCon.getOTPItem(cpid).otpSeed)

        val decSeed: ByteArray =
            dataCon.getDecSeed(password, Base64.decode(dbSeed.toByteArray(Charsets.UTF_8)))
        return String(Hex.encode(decSeed))
    }


    /**
     * 만료 시간 체크
     */
    fun checkExpirationTime(context: Context, expirationTime: String) {

        val nowTime = DateUtil.convertStringToDate(DateUtil.getCurrentTimeSec())
        val timeExpire = DateUtil.convertStringToDate(expirationTime)

        val diffSec = DateUtil.getDifferenceSeconds(nowTime!!, timeExpire!!)

        // A difference of zero or less fires the task at once; a difference of 30 gives a delay of
        // 30000 ms.
        val delaySecond =
            if (diffSec!!.toInt() <= 0) 0L else 1000 * diffSec.toLong() // 1 sec = 1000 ms

        // Each call replaces the stored handler and task, so removeHandler cancels only the most
        // recently scheduled one.
        checkExpirationHandler = Handler(Looper.getMainLooper())
        checkExpirationTask = Runnable {

            CheckExpirationTimeObserver.INSTANCE.isExpired = true

            // postValue is used, so the flag reaches observers from whichever thread runs the
            // task.
            checkExpirationTimeLiveData.postValue(CheckExpirationTimeObserver.INSTANCE)
        }
        checkExpirationHandler?.postDelayed(checkExpirationTask, delaySecond)
    }


    /**
     * Because checkExpirationTask is lateinit, calling this before checkExpirationTime throws
     * UninitializedPropertyAccessException.
     */
    fun removeHandler() {
        checkExpirationHandler?.removeCallbacks(checkExpirationTask)
    }

}
