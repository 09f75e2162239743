/*
 * Drives the OTP registration screen: it fetches the list of services that can issue an OTP, runs
 * a two-step key exchange for the chosen service, and registers this device's push token. Results
 * go to the screen through two LiveData fields that carry shared observer singletons, and each
 * call overwrites their fields. Registration must start with keyExchangeApi, whose success alone
 * calls keyExchange2Api, because the second step needs the session, server nonce and RSA public
 * key from the first. The OTP seed is derived on the device from both nonces and the server key,
 * and it is stored only after being AES-encrypted with a key built from the saved password and
 * device values.
 */
package com.sysavex.motp.ui.view.otpregist.viewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.data.model.OTPModel
import org.bouncycastle.crypto.InvalidCipherTextException
import com.sysavex.motp.otp.common.CryptoUtil
import com.sysavex.motp.otp.common.DateUtil
import com.sysavex.motp.otp.common.DeviceUtil
import com.sysavex.motp.otp.common.ImageRecover
import com.sysavex.motp.otp.common.URLCodec
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.otp.common.encoders.Base64
import com.sysavex.motp.otp.crypto.RSAOAEPPublicCipher
import com.sysavex.motp.otp.crypto.SHA512
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.ReqAddPushToken
import com.sysavex.motp.utils.network.data.ReqKeyExchange1
import com.sysavex.motp.utils.network.data.ReqKeyExchange2
import com.sysavex.motp.utils.network.data.ReqServiceList
import com.sysavex.motp.utils.network.data.ResDataBasic
import com.sysavex.motp.utils.network.data.ResKeyExchange1
import com.sysavex.motp.utils.network.data.ResKeyExchange2
import com.sysavex.motp.utils.network.data.TokenListItem
import com.sysavex.motp.utils.network.getErrorMsg
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import java.security.SecureRandom
import java.util.ArrayList

/**
 * The Application in app, not the Activity passed to each API call, is what DataController, the
 * preferences lookup and the DeviceUtil calls receive.
 */
class OtpRegistViewModel(application : Application) : AndroidViewModel(application) {

    /**
     * Receives ServiceListObserver.INSTANCE after every service list call, whether it succeeds or
     * fails, so observers see the same object with its fields overwritten each time.
     */
    val serviceListLiveData = MutableLiveData<ServiceListObserver>()
    /**
     * Receives OtpRegistObserver.INSTANCE when either exchange step returns an error or fails on
     * the network, and once more with otpModel filled when registration succeeds.
     */
    val otpRegistLiveData = MutableLiveData<OtpRegistObserver>()
    val app : Application = application

    fun serviceListApi(context : Context, activity: Activity){
        // The first argument is the image size the device asks for: "5" above 363 dpi and "4"
        // otherwise, so a 420 dpi screen sends "5" and a 320 dpi screen sends "4".
        val reqServiceList =  ReqServiceList(
            if (isMoreThanXhdpi(activity)) "5" else "4",
            "ServiceListWithIconUrl",
            "ANDOTP2",
            "2_0",
            null)
        // ServiceList Api 호출
        Network().post("https://motp.acme.example/MOTP/NewKeyExchangeServletV2", reqServiceList , String::class.java , object : ResponseListener<String>{
            // result 요청 성공하였을 때
            override fun onResponse(url: String, response: String) {
                val responseJson = JSONObject(response)
                val serviceListModel = ServiceListModel()
                if (!responseJson.isNull("ErrorMessage")) {
                    val errorMessage = responseJson.getString("ErrorMessage")
                    Log.i("testErrr", "errorMessage = $errorMessage")
                }
                // Services come as flat numbered keys, and the loop stops at the first index with
                // no ID. If Service1.ID and Service2.ID exist but Service3.ID does not, two items
                // are built.
                var i = 1
                while (!responseJson.isNull("Service$i.ID")) {
                    val logoUrl = URLCodec.decode(responseJson.getString("Service$i.IconUrl"))
                    Log.i("testIconUrl", "logoUrl = " + logoUrl)
                    // The fourth argument is true when DataController already holds an OTP item
                    // for this service ID, so the list can mark services that are already
                    // registered.
                    val serviceItem = ServiceItem(
                            URLCodec.decode(responseJson.getString("Service$i.Name")    , "UTF-8"),
                        responseJson.getString("Service$i.ID"),
                        logoUrl,
                        DataController(app).getOTPItem(responseJson.getString("Service$i.ID")) != null,
                        app
                    )
                    val CPID = context.getString(R.string.bega_cpid)
                    val BEGA_OLD_NAME =  context.getString(R.string.bega_old_name)
                    val BEGA_NEW_NAME = context.getString(R.string.bega_new_name)
                    // Only the service whose ID equals the bega_cpid resource is renamed, and only
                    // when its name contains the old name, in which case the whole name becomes
                    // the new one.
                    if (!serviceItem.ID.isNullOrEmpty() && !serviceItem.Name.isNullOrEmpty() && serviceItem.ID.equals(CPID)) {
                        Log.i("testBega", "serviceItem.Name = " + serviceItem.Name)
                        if (serviceItem.Name!!.contains(BEGA_OLD_NAME)) {
                            serviceItem.Name = BEGA_NEW_NAME
                        }
                    }
                    serviceListModel.add(serviceItem)
                    i++
                }
                val serviceListObserver = ServiceListObserver.INSTANCE
                serviceListObserver.serviceListModel = serviceListModel
                serviceListObserver.rescode = responseJson.getString("rescode")
                // "0" clears the popup text. Codes 60, 61, 62 and 66 get their own message from
                // getErrorMsg, so "61" yields that message followed by " (61)". Any other code
                // gets the generic service error with the code appended.
                when (serviceListObserver.rescode) {
                    "0" -> serviceListObserver.popString = ""

                    "60",
                    "61",
                    "62",
                    "66" -> serviceListObserver.popString = getErrorMsg(context, serviceListObserver.rescode!!) + " (" + serviceListObserver.rescode + ")"
                    else -> serviceListObserver.popString = context?.getString(R.string.api_error_service) + " (" + serviceListObserver.rescode + ")"
                }
                serviceListLiveData.value = serviceListObserver
            }

            // Only popString and rescode change here, so a serviceListModel left from an earlier
            // success stays on the shared instance.
            override fun onFailure(url: String, t: Throwable) {
                com.sysavex.motp.utils.common.Log.e("url = $url")
                com.sysavex.motp.utils.common.Log.e("t = $t")
                val serviceListObserver = ServiceListObserver.INSTANCE
                serviceListObserver.popString = context?.getString(R.string.network_fail_message)
                serviceListObserver.rescode = context?.getString(R.string.api_error_rescode_default)
                serviceListLiveData.value = serviceListObserver
            }
        })
    }

    /**
     * First exchange step (ClientHello). It asks for an RSA-OAEP key with the "1024" field and
     * names the service by otpCaId. It reaches keyExchange2Api only when rescode is "0".
     */
    fun keyExchangeApi(context : Context, activity : Activity , otpCaId : String?){
        val req = ReqKeyExchange1(
                "2_0",
                "ClientHello",
                otpCaId,
                "RSA-OAEP",
                "1024",
                "ANDOTP2",
                "Android",
                "PNG",
            if (isMoreThanXhdpi(activity)) "5" else "4")
        Network().post("https://motp.acme.example/MOTP/NewKeyExchangeServletV2", req , String::class.java , object : ResponseListener<String>{
            override fun onResponse(url: String, response: String) {
                Log.e("url = $url")
                val responseJson = JSONObject(response)
                val rescode = responseJson.optString("rescode")
                val errorMessage = responseJson.optString("ErrorMessage")
                // The otpCaId argument is copied into the result so that the second step and the
                // stored OTPModel can use it.
                if(rescode == "0"){
                    val res = ResKeyExchange1()
                    res.protocolVersion = responseJson.optString("ProtocolVersion")
                    res.messageCode = responseJson.optString("MessageCode")
                    res.sessionID = responseJson.optString("SessionID")
                    res.exchangeKey_E = responseJson.optString("ExchangeKey.E")
                    res.exchangeKey_N = responseJson.optString("ExchangeKey.N")
                    res.serverNonce = responseJson.optString("ServerNonce")
                    res.otpCaId = otpCaId
                    keyExchange2Api(context, activity, res)
                }else{
                    // Same code mapping as the service list, but with no "0" case, because success
                    // never gets here. The generic text is the OTP error string.
                    val otpRegistObserver = OtpRegistObserver.INSTANCE
                    otpRegistObserver.rescode = rescode
                    when (otpRegistObserver.rescode) {
                        "60",
                        "61",
                        "62",
                        "66" -> otpRegistObserver.popString = getErrorMsg(context, otpRegistObserver.rescode!!) + " (" + otpRegistObserver.rescode + ")"
                        else -> otpRegistObserver.popString = context?.getString(R.string.api_error_otp) + " (" + otpRegistObserver.rescode + ")"
                    }
                    otpRegistLiveData.value = otpRegistObserver
                }
            }
            override fun onFailure(url: String, t: Throwable) {
                Log.i("testOnFailure", "t = $t")
                val otpRegistObserver = OtpRegistObserver.INSTANCE
                otpRegistObserver.rescode = context?.getString(R.string.api_error_rescode_default)
                otpRegistObserver.popString = context?.getString(R.string.network_fail_message)
                otpRegistLiveData.value = otpRegistObserver
            }
        })
    }

    /**
     * Second exchange step. It decodes the server key and nonce, makes and encrypts a client
     * nonce, derives the seed, and sends the encrypted nonce with a MAC of the seed. The seed
     * itself never leaves the device.
     */
    fun keyExchange2Api(context : Context, activity : Activity , resKeyExchange1 : ResKeyExchange1){
        val supprotImageSize = if (isMoreThanXhdpi(activity)) "5" else "4"

        // Each server value is URL-decoded, then Base64-decoded. The !! on the modulus and
        // exponent below throws if either is missing.
        val decodeRSAMod = Base64.decode(URLCodec.decode(resKeyExchange1.exchangeKey_N?.toByteArray()))
        val decodeRSAExp =  Base64.decode(URLCodec.decode(resKeyExchange1.exchangeKey_E?.toByteArray()))

        val serverNonce = Base64.decode(URLCodec.decode(resKeyExchange1.serverNonce?.toByteArray()))
        val clientNonce =  makeClientNonce()

        // The client nonce is encrypted under the server's RSA public key and sent as a Base64
        // string.
        val encryptedClientNonce = Base64.encode(makeRSAClientNonce(clientNonce, decodeRSAMod!!, decodeRSAExp!!))
        val clientNonceBase64String = String(encryptedClientNonce)
        // The raw, unencrypted client nonce is used here, so this seed depends on both nonces and
        // on the server key.
        val seedBytes = makeOTPSeed(serverNonce!!, clientNonce, decodeRSAMod, decodeRSAExp)

        // The MAC is sent instead of the seed and is Base64-encoded like the nonce.
        val mac = makeMAC(seedBytes)
        val macBase64String = String(Base64.encode(mac))

        val reqKeyExchange2 = ReqKeyExchange2(
                "2_0",
                "ClientNonce",
                resKeyExchange1.otpCaId,
                resKeyExchange1.sessionID,
                clientNonceBase64String,
                macBase64String,
                "PNG",
                supprotImageSize,
                "ANDOTP2",
                "")


        Network().post("https://motp.acme.example/MOTP/NewKeyExchangeServletV2", reqKeyExchange2 , ResKeyExchange2::class.java , object : ResponseListener<ResKeyExchange2>{
            override fun onResponse(url: String, response: ResKeyExchange2) {
                Log.e("url = $url")
                val rescode = response.rescode
                val errorMessage = response.errorMessage
                if(rescode == "0"){
                    // The icon download blocks, so the rest runs off the main thread and the result
                    // is posted.
                    Schedulers.io().scheduleDirect {
                        Log.e("url = $url")
                        val logoUrl = URLCodec.decode(response.iconUrl)
                        Log.i("testIconUrlKeyExchange", "logoUrl = $logoUrl")
                        // The !! throws if iconUrl decodes to null. A null or empty icon array is
                        // still passed on into the model unchanged.
                        val iconByteArray = getByteArrayFromUrl(logoUrl!!)
                        if (iconByteArray != null && !iconByteArray.isEmpty()) {
                            Log.i("testIconUrlKeyExchange", "iconByteArray = " + String(iconByteArray))
                        }
                        Log.i("testIconUrlKeyExchange", "---------------------------")
                        // The serial is reformatted into dashed groups, the seed is stored only in
                        // encrypted form, and the current time fills both time fields.
                        val otpModel = OTPModel(
                            resKeyExchange1.otpCaId,
                            URLCodec.decode(response.serviceName, "UTF-8"),
                            formatSerial(response.otpSN),
                            getEncryptedOtpSeed(seedBytes),
                            0,
                            DateUtil.getCurrentTime(),
                            iconByteArray,
                            URLCodec.decode(response.helpDeskInfo, "UTF-8"),
                            DateUtil.getCurrentTime(),
                            response.otpSize
                        )
                        val otpRegistObserver = OtpRegistObserver.INSTANCE
                        otpRegistObserver.rescode = rescode
                        otpRegistObserver.popString = ""
                        otpRegistObserver.otpModel = otpModel
                        // postValue is required because this block runs on an io scheduler thread,
                        // and LiveData allows setValue only on the main thread.
                        otpRegistLiveData.postValue(otpRegistObserver)
                    }
                }else{
                    val otpRegistObserver = OtpRegistObserver.INSTANCE
                    otpRegistObserver.rescode = rescode
                    when (otpRegistObserver.rescode) {
                        "60",
                        "61",
                        "62",
                        "66" -> otpRegistObserver.popString = getErrorMsg(context, otpRegistObserver.rescode!!) + " (" + otpRegistObserver.rescode + ")"
                        else -> otpRegistObserver.popString = context?.getString(R.string.api_error_otp) + " (" + otpRegistObserver.rescode + ")"
                    }
                    otpRegistLiveData.value = otpRegistObserver
                }
            }
            override fun onFailure(url: String, t: Throwable) {
                val otpRegistObserver = OtpRegistObserver.INSTANCE
                otpRegistObserver.rescode = context?.getString(R.string.api_error_rescode_default)
                otpRegistObserver.popString = context?.getString(R.string.network_fail_message)
                otpRegistLiveData.value = otpRegistObserver
            }
        })
    }

    /**
     * Returns 20 bytes: the first 16 come from SecureRandom.getSeed and the last 4 stay zero.
     */
    private fun makeClientNonce(): ByteArray{
        val seeds =  SecureRandom.getSeed(16)
        val baOutput  = ByteArray(20)
        System.arraycopy(seeds, 0, baOutput, 0, seeds.size)
        return baOutput
    }

    /**
     * Returns null when encryption throws InvalidCipherTextException. The exception is printed and
     * not passed to the caller.
     */
    private fun makeRSAClientNonce(clientNonce: ByteArray, decodeRSAMod: ByteArray, decodeRSAExp: ByteArray): ByteArray? {
        val clientNonceCipher = RSAOAEPPublicCipher(decodeRSAMod, decodeRSAExp)
        try {
            return clientNonceCipher.encrypt(clientNonce)
        } catch (e : InvalidCipherTextException){
            e.printStackTrace()
        }
        return null
    }

    /**
     * The seed is SHA512 over a fixed label, then the server nonce, client nonce, modulus and
     * exponent. Changing any input or the order of the updates gives a different seed.
     */
    private fun makeOTPSeed(serverNonce: ByteArray, clientNonce: ByteArray, decodeRSAMod: ByteArray, decodeRSAExp: ByteArray): ByteArray {
        val sha = SHA512()
        val otpSeedGenerationComputationBytes = "Acme GODQHRGKSTPTKDEHLQTLEK MOTP2 OTPSeed Generation Computation".toByteArray()
        sha.update(otpSeedGenerationComputationBytes, 0, otpSeedGenerationComputationBytes.size)
        sha.update(serverNonce, 0, serverNonce.size)
        sha.update(clientNonce, 0, clientNonce.size)
        sha.update(decodeRSAMod, 0, decodeRSAMod.size)
        sha.update(decodeRSAExp, 0, decodeRSAExp.size)
        return sha.digest()
    }
    /**
     * The MAC is SHA512 over a second fixed label followed by the seed.
     */
    private fun makeMAC(seedBytes: ByteArray): ByteArray {
        val seedMACSha = SHA512()
        val OTPKeyVerificationMACComputationBytes = "ACME DLRJSDJSWPEHEKAKCLFRK MOTP2 OTPKeyVerificationMAC Computation".toByteArray()
        seedMACSha.update(OTPKeyVerificationMACComputationBytes, 0, OTPKeyVerificationMACComputationBytes.size)
        seedMACSha.update(seedBytes, 0, seedBytes.size)
        return seedMACSha.digest()
    }

    /**
     * Builds an AES key with makeKey from a fixed label, the saved "password" preference (default
     * "") and the SIM operator name, phone number and UUID from DeviceUtil. It encrypts the seed
     * with that key and returns it as Base64 text.
     */
    private fun getEncryptedOtpSeed(seedBytes : ByteArray) : String{
        val password  = Util().getPreferencesData(app, String::class.java, "password", "")

        var cryptoUtil = CryptoUtil()
        val keyGenByte =
                "Acme GMOTP OTPSeedGeneration DPRNGLAEMFDJ Computation".toByteArray()
        val passShareByte = password!!.toByteArray()
        val simGeneratedByte = DeviceUtil.getSimOperatorName(app).toByteArray()
        val phoneNumGeneratedByte = DeviceUtil.getPhoneNumber(app).toByteArray()
        val uuidGeneratedByte = DeviceUtil.getUUID(app).toByteArray()

        val key = cryptoUtil.makeKey(
            keyGenByte,
            passShareByte,
            simGeneratedByte,
            phoneNumGeneratedByte,
            uuidGeneratedByte
        )

        val encryptedSendData = cryptoUtil.encryptAES(
            key,
            seedBytes
        )  // OTP Seed - Password
        return  String(Base64.encode(encryptedSendData))
    }

    /**
     * Splits the serial into three groups of four, so "123456789012" becomes "1234 - 5678 - 9012".
     * A non-null serial shorter than 12 characters makes substring throw.
     */
    private fun formatSerial(serial : String?) : String{
        val serialBuffer = StringBuffer()
        return serialBuffer
                .append(serial?.substring(0, 4))
                .append(" - ")
                .append(serial?.substring(4, 8))
                .append(" - ")
                .append(serial?.substring(8, 12)).toString()
    }

    /**
     * Called only from the io-scheduler block in keyExchange2Api.
     */
    private fun getByteArrayFromUrl(url: String): ByteArray? {
        return ImageRecover.getByteArrayFromUrl(url)
    }


    private fun getSupportImageSize(activity: Activity): String? {
        var supprotImageSize: String? = null
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val density = displayMetrics.densityDpi
        Log.i("testDpi", "dpi = $density")
        if (density <= 363) {
            supprotImageSize = "1"
        } else {
            supprotImageSize = "2"
        }
        return supprotImageSize
    }

    /**
     * True only when densityDpi is above 363. For example, 480 gives true and 320 or 363 gives
     * false.
     */
    private fun isMoreThanXhdpi(activity: Activity): Boolean {
        var isMoreThanXhdpi = false
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val density = displayMetrics.densityDpi
        Log.i("testDpi", "dpi = $density")
        if (density <= 363) {
            isMoreThanXhdpi = false
        } else {
            isMoreThanXhdpi = true
        }
        return isMoreThanXhdpi
    }
    // region Add Push
    fun addPushTokenOnServer() {
        Log.i("testIntroPushToken", "addPushTokenOnServer")
        val dataController = DataController(app)
        // tokenList is filled synchronously before the token request starts, and the completion
        // listener captures it.
        val tokenList: ArrayList<TokenListItem> = ArrayList<TokenListItem>()
        val obArrayList: ObservableArrayList<OtpItem>? = dataController.allListAsOtpListModel?.otpList
        // When the stored list is null or empty, tokenList stays empty but is still sent along
        // with the push token.
        if (obArrayList != null && !obArrayList.isEmpty() && obArrayList.size > 0) {
            for (i in 0 until obArrayList.size) {
                val cpid = obArrayList[i].cpid
                // The !! throws if the stored item for this cpid has no serial.
                var serial: String = dataController.getOTPItem(cpid).serial!!
                // Undoes the formatting from formatSerial, so "1234 - 5678 - 9012" is sent as
                // "123456789012".
                serial = serial.replace(" ", "")
                serial = serial.replace("-", "")
                val tokenItem =  TokenListItem(cpid, serial)
                tokenList.add(tokenItem)
            }
        }
        //푸시 토큰 가져오기
        var pushToken: String? = null
        // The instance ID arrives asynchronously. A failed task only logs, and a null or empty
        // token sends nothing.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.i("testIntroPushToken", "is not Successful")
                    return@OnCompleteListener
                }
                pushToken = task.result?.getToken()
                if (!pushToken.isNullOrEmpty()){
                    networkAddPushToken("ANDOTP2", pushToken!!, tokenList)
                }
            })
    }

    /**
     * Posts the device type, push token and token list. Neither callback writes to either
     * LiveData, so the result never reaches the screen's observers.
     */
    private fun networkAddPushToken(deviceType: String, pushToken: String, tokenItems: ArrayList<TokenListItem>) {
        val reqData =  ReqAddPushToken(deviceType, pushToken,  tokenItems )
        Network().post("https://motp.acme.example/MOTP/AddPushToken", reqData, ResDataBasic::class.java, object: ResponseListener<ResDataBasic> {
            override fun onResponse(url: String, response: ResDataBasic) {

            }
            override fun onFailure(url: String, t: Throwable) {

            }
        })
    }
    // endregion
}
