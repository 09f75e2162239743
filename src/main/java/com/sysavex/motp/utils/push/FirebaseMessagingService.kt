/*
 * Receives FCM callbacks for messages and token changes. Each message is wrapped in an Intent and
 * queued to FcmIntentService, so the work runs there and not in this callback. A new token is
 * posted to the server with a cpid and cleaned serial for every stored OTP item. When there are no
 * items, nothing is sent. The server's reply and any failure are ignored.
 */
package com.sysavex.motp.utils.push

import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable

import androidx.databinding.ObservableArrayList

import com.google.firebase.messaging.RemoteMessage
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.Network
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.ReqAddPushToken
import com.sysavex.motp.utils.network.data.ResDataBasic
import com.sysavex.motp.utils.network.data.TokenListItem

import java.util.ArrayList

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        //수신데이터 변환
        val intent = Intent()
        // The cast picks the Parcelable putExtra overload; FcmIntentService reads it back under
        // the same key.
        intent.putExtra("remoteMessage", remoteMessage as Parcelable)
        Log.i("onMessageReceived", "remoteMessage = $remoteMessage")

        val name = ComponentName(packageName, FcmIntentService::class.java.name)
        // This instance is used only to call enqueueWork and is never started itself.
        val intentService = FcmIntentService()
        intentService.enqueueWork(this, intent.setComponent(name))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        try {
            // Empty tokens are skipped, and exceptions from registration are caught here.
            if (token.isNotEmpty())
                addPushTokenOnServer(token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addPushTokenOnServer(gcmRegId: String) {
        Log.i("onNewToken", "addPushTokenOnServer token = $gcmRegId")

        //push토큰 갱신 (onNewToken 발동하였을 경우)
        var tokenList = ArrayList<TokenListItem>()

        val controller = DataController(this.application)
        var otpList: ObservableArrayList<OtpItem>? = null
        // If the controller returns null, otpList stays null, the let block is skipped and no
        // request is made.
        controller.getAllListAsOtpListModel()?.let { otpList = it.otpList }
        otpList?.let { otpArray ->
            if (otpArray.count() == 0) return

            if (otpArray.size > 0) {
                for (i in 0 until otpArray.size) {
                    var sCpid = otpArray[i].cpid
                    // Spaces and hyphens are removed, e.g. "1234-5678 90" becomes "1234567890"; a
                    // null serial throws, which onNewToken catches.
                    var serial = controller.getOTPItem(sCpid).serial!!.replace(" ", "").replace("-", "")
                    tokenList.add(TokenListItem(sCpid, serial))
                }
                // A single request carries the token together with every item's cpid and serial.
                var item = ReqAddPushToken(tokenName = "ANDOTP2", pushToken = gcmRegId, tokenList = tokenList)
                Network().post("https://otp.example/MOTP/AddPushToken", item, ResDataBasic::class.java, object :
                    ResponseListener<ResDataBasic> {
                    // Both callbacks are empty, so success or failure of registration is not acted
                    // on.
                    override fun onFailure(url: String, t: Throwable) {
                    }

                    override fun onResponse(url: String, response: ResDataBasic) {
                    }
                })
            }
        }
    }
}
