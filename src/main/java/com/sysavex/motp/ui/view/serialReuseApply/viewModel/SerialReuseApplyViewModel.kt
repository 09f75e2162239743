/*
 * Reads an OTP item's serial and reports a serial change to the server. getSerial loads the stored
 * serial for a cpid into getSerialLiveData. updateUserSerial builds a request from the old serial,
 * the item's serial with spaces and dashes removed, its cpid and a hash over that serial and the
 * decrypted seed, then posts it through Network. Both callbacks fill the shared
 * UpdateUserSerialObserver.INSTANCE with a result code and message and publish it on
 * updateUserSerialLiveData.
 */
package com.sysavex.motp.ui.view.serialReuseApply.viewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.data.model.OTPModel
import org.bouncycastle.util.encoders.Hex
import com.sysavex.motp.otp.common.URLCodec
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.otp.common.encoders.Base64
import com.sysavex.motp.otp.crypto.SHA256
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.ReqUpdateUserSerial
import com.sysavex.motp.utils.network.data.ResDataBasic
import com.sysavex.motp.utils.network.getErrorMsg

class SerialReuseApplyViewModel(application: Application) : AndroidViewModel(application) {
    val app = application
    val getSerialLiveData: MutableLiveData<String> = MutableLiveData<String>()

    fun getSerial(cpid: String) {
        // Loads the stored item for cpid and posts its serial, which may be null.
        getSerialLiveData.value = DataController(app).getOTPItem(cpid).serial
    }

    val updateUserSerialLiveData: MutableLiveData<UpdateUserSerialObserver> = MutableLiveData<UpdateUserSerialObserver>()

    /**
     * The stored seed is URL-decoded, then Base64-decoded, then decrypted with the password from
     * preferences before hashing. For a serial "12 34-56", the hash input is "123456" followed by
     * the hex of the decrypted seed bytes.
     */
    fun updateUserSerial(context: Context, newOtpItem: OtpItem, oldSerial: String) {
        DataController(app).getOTPItem(newOtpItem.cpid).let { otpItem: OTPModel ->
            Network().post(
                "https://api.example/MOTP/NewUpdateUserSerial",
                ReqUpdateUserSerial(
                    oldSerial,
                    otpItem.serial?.replace(" ", "")?.replace("-", ""),
                    "ANDOTP2",
                    newOtpItem.cpid,
                    // Base64(SHA-256(serial without spaces/dashes + hex of the decrypted seed))
                    DataController(app).getDecSeed(
                        Util().getPreferencesData(context, String::class.java, "password", ""),
                        Base64.decode(URLCodec.decode(otpItem.otpSeed).toByteArray())
                    ).let { decSeed -> String(Base64.encode(SHA256.sha256("${otpItem.serial?.replace(" ", "")?.replace("-", "")}${String(Hex.encode(decSeed))}"))) }
                ),
                ResDataBasic::class.java,
                object : ResponseListener<ResDataBasic> {

                    // Rescode "0" yields an empty message. Codes 60, 61, 62 and 66 use the error
                    // text for that code. Any other code uses the generic update-serial error.
                    // Each non-empty message ends with the code in parentheses.
                    override fun onResponse(url: String, response: ResDataBasic) {
                        UpdateUserSerialObserver.INSTANCE.apply {
                            UpdateUserSerialObserver.INSTANCE.setRescode(response.rescode)
                            UpdateUserSerialObserver.INSTANCE.setPopString(
                                when(response.rescode) {
                                    "0"                    -> ""
                                    "60", "61", "62", "66" -> "${getErrorMsg(context, response.rescode!!)} (${response.rescode})"
                                    else                   -> "${context.getString(R.string.api_error_update_serial)} (${response.rescode})"
                                }
                            )
                        }.also {
                            // Assigning value goes through LiveData.setValue, which must run on
                            // the main thread.
                            updateUserSerialLiveData.value = it
                        }
                    }

                    // On a network failure the default error code and the network failure message
                    // are published, so observers still receive a result.
                    override fun onFailure(url: String, t: Throwable) {
                        UpdateUserSerialObserver.INSTANCE.apply {
                            UpdateUserSerialObserver.INSTANCE.setRescode(context.getString(R.string.api_error_rescode_default))
                            UpdateUserSerialObserver.INSTANCE.setPopString(context.getString(R.string.network_fail_message))
                        }.also {
                            updateUserSerialLiveData.value = it
                        }
                    }
                }
            )
        }
    }
}
