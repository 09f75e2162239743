/*
 * Registers an OTP token with a server through a two-step key exchange, then builds an OTPModel
 * and publishes it to the screen through LiveData. keyExchangeApi sends the first request and, on
 * rescode "0", passes the parsed reply to keyExchange2Api. keyExchange2Api derives a shared seed
 * and a MAC from the server key and nonces, sends the second request, and stores the seed only in
 * encrypted form. Every outcome, success or error, mutates the shared OtpRegistObserver.INSTANCE
 * and pushes it to otpRegistCpidLiveData. addPushTokenOnServer runs on its own: it collects every
 * stored token serial and sends it with the Firebase instance token.
 */
package com.sysavex.motp.ui.view.otpregistCpid.viewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.data.model.OTPModel
import org.bouncycastle.crypto.InvalidCipherTextException
import org.bouncycastle.util.encoders.Base64
import com.sysavex.motp.otp.common.CryptoUtil
import com.sysavex.motp.otp.common.DateUtil
import com.sysavex.motp.otp.common.DeviceUtil
import com.sysavex.motp.otp.common.ImageRecover
import com.sysavex.motp.otp.common.URLCodec
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.otp.crypto.RSAOAEPPublicCipher
import com.sysavex.motp.otp.crypto.SHA512
import com.sysavex.motp.ui.view.otpregist.viewModel.OtpRegistObserver
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.ReqAddPushToken
import com.sysavex.motp.utils.network.data.ReqKeyExchange1
import com.sysavex.motp.utils.network.data.ReqKeyExchange2
import com.sysavex.motp.utils.network.data.ResDataBasic
import com.sysavex.motp.utils.network.data.ResKeyExchange1
import com.sysavex.motp.utils.network.data.ResKeyExchange2
import com.sysavex.motp.utils.network.data.TokenListItem
import com.sysavex.motp.utils.network.getErrorMsg
import io.reactivex.schedulers.Schedulers
import java.security.SecureRandom
import org.json.JSONObject

class OtpRegistCpidViewModel(application : Application) : AndroidViewModel(application){

    /**
     * Kept to read preferences and device values, and to build DataController, outside any single
     * call.
     */
    val app = application

    /**
     * All results go out as the same OtpRegistObserver.INSTANCE object, so the fields an observer
     * reads are whatever the latest call wrote.
     */
    val otpRegistCpidLiveData = MutableLiveData<OtpRegistObserver>()

    fun keyExchangeApi(context: Context, activity: Activity, otpCaId: String?) {
        Util().showProgressDialog(context)

        // A density above the threshold in isMoreThanXhdpi selects "5", otherwise "4".
        // keyExchange2Api repeats the same rule, so both requests carry the same value.
        val dpiSize = if (isMoreThanXhdpi(activity)) {
            "5"
        } else {
            "4"
        }

        val network = Network()
        // Fixed protocol fields for the first message; otpCaId may be null and is sent as given.
        val body = ReqKeyExchange1("2_0", "ClientHello", otpCaId, "RSA-OAEP", "1024", "ANDOTP2",
            "Android", "PNG", dpiSize)

        network.post("https://otp.example/MOTP/NewKeyExchangeServletV2", body, String::class.java, object : ResponseListener<String> {
            override fun onResponse(url: String, response: String) {
                Log.e("url = " + url)

                // The reply is parsed by hand, so a body that is not valid JSON makes the
                // JSONObject constructor throw. optString returns "" for absent keys rather than
                // null.
                val jObject = JSONObject(response)
                val rescode = jObject.optString("rescode")
                val errorMessage = jObject.optString("ErrorMessage")

                if (rescode == "0") {
                    val data = ResKeyExchange1()
                    data.apply {
                        protocolVersion = jObject.optString("ProtocolVersion")
                        messageCode = jObject.optString("MessageCode")
                        sessionID = jObject.optString("SessionID")
                        // The keys contain a dot and are read as literal names, not as nested
                        // paths.
                        exchangeKey_E = jObject.optString("ExchangeKey.E")
                        exchangeKey_N = jObject.optString("ExchangeKey.N")
                        serverNonce = jObject.optString("ServerNonce")
                        // otpCaId is copied into the reply object so keyExchange2Api can put it in
                        // the second request.
                        this.otpCaId = otpCaId
                    }

                    keyExchange2Api(context, activity, data)

                } else {
                    val observer = OtpRegistObserver.INSTANCE
                    observer.rescode = rescode

                    with(observer) {
                        // Codes 60, 61, 62 and 66 get their own text from getErrorMsg, and any
                        // other code gets the generic api_error_otp text. For example, rescode
                        // "61" becomes the getErrorMsg text followed by " (61)".
                        if (rescode == "60" || rescode == "61" || rescode == "62" || rescode == "66") {
                            popString = getErrorMsg(context, rescode!!) + " (${rescode})"
                        } else {
                            popString = context.getString(R.string.api_error_otp) + " (${rescode})"
                        }
                    }

                    otpRegistCpidLiveData.value = observer
                }

            }

            override fun onFailure(url: String, t: Throwable) {
                val observer = OtpRegistObserver.INSTANCE
                // A failed transport has no server code, so a default rescode string and the
                // network failure message are used.
                observer.rescode = context.getString(R.string.api_error_rescode_default)
                observer.popString = context.getString(R.string.network_fail_message)

                otpRegistCpidLiveData.value = observer
            }
        })
    }

    fun keyExchange2Api(context: Context, activity: Activity, resKeyExchange1: ResKeyExchange1) {
        val dpiSize = if (isMoreThanXhdpi(activity)) {
            "5"
        } else {
            "4"
        }
        // Each server value is URL-decoded first and then Base64-decoded to raw bytes, which is
        // the order the encoding has to be undone in.
        val keyN = Base64.decode(URLCodec.decode(resKeyExchange1.exchangeKey_N?.toByteArray()))
        val keyE = Base64.decode(URLCodec.decode(resKeyExchange1.exchangeKey_E?.toByteArray()))
        val serverNonce = Base64.decode(URLCodec.decode(resKeyExchange1.serverNonce?.toByteArray()))
        // The same clientNonce must feed both the RSA encryption and the seed derivation, or the
        // two sides' seeds would not match. The seed itself is never sent; only the encrypted
        // nonce and the MAC leave the device.
        val clientNonce = makeClientNonce()
        val cipheredClientNonce = makeRSAClientNonce(clientNonce, keyN, keyE)
        val rsaClientNonce = String(Base64.encode(cipheredClientNonce))
        val otpSeed = makeOTPSeed(serverNonce, clientNonce, keyN, keyE)
        val mac = String(Base64.encode(makeMAC(otpSeed)))

        val network = Network()
        val body = ReqKeyExchange2("2_0", "ClientNonce", resKeyExchange1.otpCaId,
            resKeyExchange1.sessionID, rsaClientNonce, mac, "PNG", dpiSize, "ANDOTP2", "")

        network.post("https://otp.example/MOTP/NewKeyExchangeServletV2", body, ResKeyExchange2::class.java, object : ResponseListener<ResKeyExchange2> {
            override fun onResponse(url: String, response: ResKeyExchange2) {
                Log.e("url = " + url)

                val rescode = response.rescode
                val errorMessage = response.errorMessage

                // On a non-zero code the error is published and the method returns before any icon
                // download or model building.
                if(rescode != "0") {
                    val observer = OtpRegistObserver.INSTANCE
                    observer.rescode = rescode

                    with(observer) {
                        if (rescode == "60" || rescode == "61" || rescode == "62" || rescode == "66") {
                            popString = getErrorMsg(context, rescode!!) + " (${rescode})"
                        } else {
                            popString = context.getString(R.string.api_error_otp) + " (${rescode})"
                        }
                    }

                    otpRegistCpidLiveData.value = observer

                    return
                }

                // The icon download blocks, so the rest runs off the main thread and the result is
                // posted.
                Schedulers.io().scheduleDirect {
                    Log.e("url = " + url)

                    // The icon URL comes URL-encoded in the reply and is decoded before download.
                    val iconUrl = URLCodec.decode(response.iconUrl)

                    Log.i("testIconUrlKeyExchange", "logoUrl = $iconUrl")

                    val iconByteArray = getByteArrayFromUrl(iconUrl)

                    // A missing or empty icon does not stop registration; OTPModel is built with
                    // whatever bytes came back, including null.
                    if(iconByteArray != null && iconByteArray.isNotEmpty()){
                        Log.i("testIconUrlKeyExchange", "iconByteArray = ${String(iconByteArray)}")
                    }

                    Log.i("testIconUrlKeyExchange", "---------------------------")

                    // The raw seed is not stored; getEncryptedOtpSeed supplies its AES-encrypted
                    // Base64 form.
                    val otpModel = OTPModel(resKeyExchange1.otpCaId,
                        URLCodec.decode(response.serviceName, "UTF-8"),
                        formatSerial(response.otpSN),
                        getEncryptedOtpSeed(otpSeed),
                        0,
                        DateUtil.getCurrentTime(),
                                iconByteArray,
                        URLCodec.decode(response.helpDeskInfo, "UTF-8"),
                        DateUtil.getCurrentTime(), response.otpSize)

                    val observer = OtpRegistObserver.INSTANCE
                    observer.rescode = rescode
                    observer.popString = ""
                    observer.otpModel = otpModel

                    // postValue is required here because this block runs on an IO thread, and
                    // setValue off the main thread throws.
                    otpRegistCpidLiveData.postValue(observer)
                }
            }

            override fun onFailure(url: String, t: Throwable) {
                val observer = OtpRegistObserver.INSTANCE
                observer.rescode = context.getString(R.string.api_error_rescode_default)
                observer.popString = context.getString(R.string.network_fail_message)

                otpRegistCpidLiveData.value = observer
            }
        })
    }

    /**
     * Builds a 20-byte nonce whose first 16 bytes come from SecureRandom.getSeed. Bytes 16 to 19
     * stay zero.
     */
    private fun makeClientNonce(): ByteArray {
        val clientNonce20 = ByteArray(20)
        val clientNonceSrc = SecureRandom.getSeed(16)
        System.arraycopy(clientNonceSrc, 0, clientNonce20, 0, clientNonceSrc.size)
        return clientNonce20
    }

    /**
     * Encrypts the nonce with RSA-OAEP under the server's modulus and exponent. It returns null if
     * InvalidCipherTextException is thrown.
     */
    private fun makeRSAClientNonce(clientNonce: ByteArray, modulas: ByteArray, exponent: ByteArray): ByteArray? {
        val cipherText: ByteArray?

        val enc = RSAOAEPPublicCipher(modulas, exponent)

        var cipheredClientNonce: ByteArray? = null
        try {
            cipherText = enc.encrypt(clientNonce)
            cipheredClientNonce = cipherText
        } catch (e: InvalidCipherTextException) {
            e.printStackTrace()
            return null
        }

        return cipheredClientNonce
    }

    /**
     * Hashes a fixed label, then the server nonce, client nonce, modulus and exponent in that
     * order into a 64-byte SHA-512 digest. Changing the order or any input changes the seed.
     */
    private fun makeOTPSeed(serverNonce: ByteArray, clientNonce: ByteArray, modulas: ByteArray, exponent: ByteArray): ByteArray {
        val sha512 = SHA512()
        val strOTPSeed = "Acme GODQHRGKSTPTKDEHLQTLEK MOTP2 OTPSeed Generation Computation"
        // The label is ASCII, so its character count equals its byte count.
        sha512.update(strOTPSeed.toByteArray(), 0, strOTPSeed.length)
        sha512.update(serverNonce, 0, serverNonce.size)
        sha512.update(clientNonce, 0, clientNonce.size)
        sha512.update(modulas, 0, modulas.size)
        sha512.update(exponent, 0, exponent.size)
        return sha512.digest()
    }

    /**
     * Computes SHA-512 over a fixed label followed by the seed, giving 64 bytes. The otpSeed!!
     * call throws if the seed is null.
     */
    private fun makeMAC(otpSeed: ByteArray?): ByteArray {
        val sha512 = SHA512()
        val strOTPKeyVerificationMAC = "ACME DLRJSDJSWPEHEKAKCLFRK MOTP2 OTPKeyVerificationMAC Computation"
        sha512.update(strOTPKeyVerificationMAC.toByteArray(), 0, strOTPKeyVerificationMAC.toByteArray().size)
        sha512.update(otpSeed, 0, otpSeed!!.size)
        return sha512.digest()
    }

    /**
     * Derives the AES key from a fixed label, the stored "password" preference (default "") and
     * the SIM operator name, phone number and UUID, all read at call time. It then encrypts the
     * seed and Base64-encodes the result.
     */
    private fun getEncryptedOtpSeed(otpSeed: ByteArray?): String? {

        val password = Util().getPreferencesData(app, String::class.java, "password", "")

        val crypto = CryptoUtil()
        val strOTPSeedGeneration = "Acme GMOTP OTPSeedGeneration DPRNGLAEMFDJ Computation"
        val passwordBytes = password!!.toByteArray()
        val simOperatorInfo = DeviceUtil.getSimOperatorName(app).toByteArray()
        val phoneNumber = DeviceUtil.getPhoneNumber(app).toByteArray()
        val uuid = DeviceUtil.getUUID(app).toByteArray()
        val key = crypto.makeKey(strOTPSeedGeneration.toByteArray(), passwordBytes, simOperatorInfo, phoneNumber, uuid)
        return String(Base64.encode(crypto.encryptAES(key, otpSeed!!)))
    }

    /**
     * Splits the first 12 characters into groups of four. For example, "123456789012" becomes
     * "1234 - 5678 - 9012", and anything after the twelfth character is dropped. A null otpSN
     * appends "null" in each slot.
     */
    private fun formatSerial(otpSN: String?): String? {
        val buf = StringBuffer()
        buf.append(otpSN?.substring(0, 4)).append(" - ").append(otpSN?.substring(4, 8)).append(" - ").append(otpSN?.substring(8, 12))
        return buf.toString()
    }

    /**
     * Reads the display's densityDpi and compares it with 363. For example, 420 gives true and 320
     * gives false.
     */
    private fun isMoreThanXhdpi(activity: Activity): Boolean {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)

        Log.i("testDpi", "dpi = ${dm.densityDpi}")

        return dm.densityDpi > 363
    }

    private fun getByteArrayFromUrl(url: String?): ByteArray?{
        return ImageRecover.getByteArrayFromUrl(url)
    }

    /**
     * For each stored OTP, looks up its item by cpid and removes spaces and dashes from the
     * serial. This turns "1234 - 5678 - 9012" back into "123456789012" before sending.
     */
    fun addPushTokenOnServer(){
        Log.i("testIntroPushToken", "addPushTokenOnServer")

        val otpTokenList = ArrayList<TokenListItem>()

        val controller = DataController(app)
        val otpList = controller.allListAsOtpListModel?.otpList

        if(!otpList.isNullOrEmpty()){
            if(otpList.size > 0){
                for(i in 0 until otpList.size){
                    val info = otpList[i]
                    val cpid = info.cpid
                    val item = controller.getOTPItem(cpid)

                    val tokenSerial = item.serial!!.replace(" ", "").replace("-", "")

                    otpTokenList.add(TokenListItem(cpid, tokenSerial))
                }
            }
        }

        var pushToken: String? = null

        // The token arrives asynchronously, so the request is sent from the listener, after the
        // list above has been built. Nothing is sent if the task fails or the token is null or
        // empty.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful) {
                pushToken = task.result?.token

                if(!pushToken.isNullOrEmpty()){
                    networkAddPushToken("ANDOTP2", pushToken!!, otpTokenList)
                }
            } else {
                Log.i("testIntroPushToken", "is not Successful")
            }
        })
    }

    /**
     * The request is fire-and-forget; both the response and any failure are ignored.
     */
    private fun networkAddPushToken(tokenName: String, token: String, otpTokenList: ArrayList<TokenListItem>){
        val network = Network()
        val body = ReqAddPushToken(tokenName, token, otpTokenList)

        network.post("https://otp.example/MOTP/AddPushToken", body, ResDataBasic::class.java, object : ResponseListener<ResDataBasic> {
            override fun onResponse(url: String, response: ResDataBasic) {
                // no process
            }

            override fun onFailure(url: String, t: Throwable) {
                // no process
            }
        })
    }
}
