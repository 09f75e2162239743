/*
 * Runs the intro screen's startup checks. It asks the server whether the installed version needs
 * an update and turns the reply into dialog text and buttons on the shared
 * VersionCheckObserver.INSTANCE, then posts that object to appUpdateLiveData. It reads the
 * tutorial, password and permission-popup flags from preferences, and runs the seed-key change
 * until it succeeds. It also sends the Firebase push token to the server along with each stored
 * OTP's cpid and serial, and detects rooting or an animator duration scale other than 1. Network
 * and Firebase results come back through callbacks, not return values.
 */
package com.sysavex.motp.ui.view.front.intro

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.otp.common.CheckRooting
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.VersionCheckObserver
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.ReqAddPushToken
import com.sysavex.motp.utils.network.data.ReqChkVer
import com.sysavex.motp.utils.network.data.ResChkVer
import com.sysavex.motp.utils.network.data.ResDataBasic
import com.sysavex.motp.utils.network.data.TokenListItem
import com.sysavex.motp.utils.network.getCheckVersionMsg
import com.sysavex.motp.utils.network.getErrorMsg

class IntroViewModel(application: Application) : AndroidViewModel(application) {
   /**
    * Resolved on first use, so every method works against the same Application instance.
    */
   private val app: Application by lazy { getApplication<Application>() }

    val appUpdateLiveData = MutableLiveData<VersionCheckObserver>()
    val showTutorialLiveData = MutableLiveData<Boolean>()
    val changeSeedLiveData = MutableLiveData<Boolean>()

    var providerInstall : Boolean = false

    /**
     * Sends the installed versionName with the type "ANDOTP2"; if the package info is missing,
     * reqVer.toString() sends the literal text "null".
     */
    fun versionCheckApi() {
        val pm = app.packageManager
        val info = pm?.getPackageInfo(app.packageName, 0)
        val reqVer: String? = info?.versionName

        Network().post(
                "https://otp.vendor.example/MOTP/NewAppVersionCheck",
                ReqChkVer(
                    "ANDOTP2", reqVer.toString()),
                ResChkVer::class.java,
                object : ResponseListener<ResChkVer> {
                    override fun onResponse(url: String, obj: ResChkVer) {
                        Log.e("url = $url")
                        // The observer is a singleton, so each reply overwrites its fields and
                        // observers receive the same object every time.
                        val observer = VersionCheckObserver.INSTANCE
                        observer.updOption = obj.updOption
                        observer.updLink = obj.updLink

                        // A code of "0" builds the message from the update option. The codes 60,
                        // 61, 62 and 66 get their own message, so "61" gives getErrorMsg text
                        // followed by " (61)". Any other code gets the generic version-error text
                        // plus the code.
                        when (val rescode = obj.rescode) {
                            "0" -> {
                                // When rescode is "0", updOption must be non-null or the !! throws
                                // inside the callback.
                                observer.popString = getCheckVersionMsg(app, observer.updOption!!)
                            }
                            "60", "61", "62", "66" -> {
                                observer.popString =
                                    getErrorMsg(app, rescode!!) + " (" + obj.rescode + ")"
                            }
                            else ->{
                                observer.popString =
                                    app.getString(R.string.api_error_app_version) + " (" + obj.rescode + ")"
                            }
                        }

                        // For rescode "0", option "N" gives Update/Cancel and "Y" gives
                        // Update/Exit. Any other option gives OK with no negative button. A
                        // non-zero code always gives OK alone.
                        observer.positiveBtn = if(obj.rescode == "0"){
                            when(obj.updOption){
                                "N","Y" -> app.getString(R.string.dlgUpdate)    // 업데이트
                                else -> app.getString(android.R.string.ok)      // 확인
                            }
                        } else {
                            app.getString(android.R.string.ok)                 // 확인
                        }

                        observer.negativeBtn = if(obj.rescode == "0"){
                            when(obj.updOption){
                                "N" -> app.getString(android.R.string.cancel)   //취소
                                "Y" -> app.getString(R.string.exit)             // 종료
                                else -> null
                            }
                        } else { null }

                        observer.rescode = obj.rescode
                        appUpdateLiveData.value = observer
                    }

                    // A transport failure shows the network-failure text with OK/Cancel, and sets
                    // the default error rescode from resources so observers can tell it apart from
                    // a server reply.
                    override fun onFailure(url: String, t: Throwable) {
                        Log.e("url = $url")
                        Log.e("t = $t")
                        val observer = VersionCheckObserver.INSTANCE
                        observer.popString = app.getString(R.string.network_fail_message)
                        observer.positiveBtn = app.getString(android.R.string.ok)       // 확인
                        observer.negativeBtn = app.getString(android.R.string.cancel)   //취소
                        observer.rescode = app.getString(R.string.api_error_rescode_default)
                        appUpdateLiveData.value = observer
                    }
                })
    }

    // firebase pushtoken 을 OTP 시리얼이 포함된 tokenList 정보와 함께 서버로 보냄
    private fun networkAddPushToken(type: String, token: String, tokenListItem: ArrayList<TokenListItem>) {
        // Both callbacks are empty, so the outcome of the registration is neither logged nor
        // reported.
        Network().post(
            "https://otp.vendor.example/MOTP/AddPushToken",
            ReqAddPushToken(type, token, tokenListItem),
            ResDataBasic::class.java,
            object : ResponseListener<ResDataBasic> {
                override fun onResponse(url: String, obj: ResDataBasic) {

                }

                override fun onFailure(url: String, t: Throwable) {

                }
            })
    }

    /**
     * Defaults to true, so the tutorial shows until the flag is stored as false; a null read
     * leaves the LiveData unchanged.
     */
    fun isShowTutorial() {
        val showTutorial = Util().getPreferencesData(app, Boolean::class.java, "PREFERENCES_KEY_SHOW_TUTORIAL", true)
        if (showTutorial != null) {
            showTutorialLiveData.value = showTutorial
        }
    }

    fun isPwActived() : Boolean{
        // A missing or null value counts as active.
        return Util().getPreferencesData(app, Boolean::class.java, "PREFERENCES_KEY_PW_ACTIVE", true)?: true
    }

    fun isAgreedFirstPermissionPopup(): Boolean {
        // The cast throws if the preference read returns null.
        return Util().getPreferencesData(app, Boolean::class.java, "PREFERENCES_KEY_SHOW_PERMISSION_POPOUP", false) as Boolean
    }

    fun setAgreeFirstPermissionPopup(isAgreed: Boolean) {
        Util().setPreferencesData(app, isAgreed, "PREFERENCES_KEY_SHOW_PERMISSION_POPOUP")
    }

    /**
     * Does nothing when there are no stored OTP items, since the server request is built only from
     * that list.
     */
    fun addPushTokenOnServer() {
        Log.i("testIntroPushToken", "addPushTokenOnServer")
        val list = ArrayList<TokenListItem>()

        val dataController = DataController(app)

        val tempList: ObservableArrayList<OtpItem>? =
            dataController.allListAsOtpListModel?.otpList

        if (tempList != null) {
            if (!tempList.isEmpty() && tempList.size > 0) {
                for (idx in tempList.indices) {
                    val cpid = tempList[idx]?.cpid
                    val serial =
                        dataController.getOTPItem(cpid!!).serial!!.replace(" ", "").replace("-", "")
                    list.add(TokenListItem(cpid, serial))
                }

                var refreshedToken: String? = null

                Log.e("FirebaseInstanceId = ${FirebaseInstanceId.getInstance().id}")

                // The token arrives asynchronously; the list built above is captured and sent only
                // if the task succeeds with a non-empty token.
                FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener(OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            Log.i("testIntroPushToken", "is not Successful")
                            return@OnCompleteListener
                        }

                        refreshedToken = task.result?.token

                        if (!refreshedToken.isNullOrEmpty()) {
                            networkAddPushToken(
                                "ANDOTP2",
                                refreshedToken!!,
                                list
                            )
                        }
                    })
            }
        }
    }

    /**
     * The stored flag keeps the seed change from repeating once it has succeeded. A false result
     * is stored as false, so the change runs again on the next launch. If the flag is already
     * true, only false is posted.
     */
    fun changeSeed() {
        if(Util().getPreferencesData(app, Boolean::class.java, "PREFERENCES_KEY_DELETE_SIM_SERIAL", false) == false) {
            val result  = DataController(app).changeSeedKey()

            // The progress dialog is dismissed before the result is stored and posted, whatever
            // the result.
            Util().dismissProgressDialog()

            Util().setPreferencesData(app, result, "PREFERENCES_KEY_DELETE_SIM_SERIAL")
            changeSeedLiveData.value = result
        } else {
            changeSeedLiveData.value = false
        }
    }

    /**
     * Any exception from the check is reported as not rooted.
     */
    fun isRootingPhone() : Boolean{
        try {
            return CheckRooting.check(app.applicationContext)
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    @SuppressLint("PrivateApi", "SoonBlockedPrivateApi")
    fun isAnimSettingChanged() : Boolean{

        // Reads the global animator duration scale, using 1 when the setting is absent.
        val duration = Settings.Global.getFloat(
            app.applicationContext.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1.toFloat()
        )

        // Only an exact scale of 1 counts as unchanged.
        if(duration == 1f){
            return false
        }

        // 애니메이션 배율을 1로 되돌리고, 실패하면 변경된 것으로 판단
        var isException = false
        try{
            // Calls the static ValueAnimator.setDurationScale through reflection, which is why the
            // receiver is null. A missing or blocked method throws, and that counts as changed. If
            // the call succeeds, the method returns false, so a scale of 0.5 with a working reset
            // is reported as not changed.
            ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 1f)
        }catch(e : Throwable){
            isException = true
        }

        if(isException) return true

        return false
    }
}
