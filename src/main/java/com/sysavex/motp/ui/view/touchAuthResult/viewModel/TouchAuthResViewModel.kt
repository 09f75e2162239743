/*
 * Backs the touch-authentication result screen with read-only lookups of a stored OTP entry by
 * cpid. It returns the entry's icon as a drawable, its display name, and an OtpItem that carries
 * the current OTP number from OTPController. Each method creates a fresh DataController and holds
 * no state between calls.
 */
package com.sysavex.motp.ui.view.touchAuthResult.viewModel

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.lifecycle.AndroidViewModel

import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.data.model.OTPModel
import com.sysavex.motp.otp.common.otp.controller.OTPController
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem

import java.io.ByteArrayInputStream

class TouchAuthResViewModel(application: Application) : AndroidViewModel(application) {

    val app: Application = application

    /**
     * OTP 아이콘 가져오기
     */
    fun getIconDrawable(context: Context, cpid: String): Drawable? {
        try {
            // Any exception from the lookup or the bitmap decode is caught, and the method returns
            // null.
            val item = DataController(context).getOTPItem(cpid)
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

        val item: OTPModel? = dataController.getOTPItem(cpid)
        // Only a null model counts as missing. A found entry must carry a cpid, since it is passed
        // on with !!.
        if (item == null) {
            return null
        }
        // The OTP is requested with isLogin false, the same as on the request screen.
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
        // Returns an empty string when no entry exists or the entry has no name.
        if (item == null) {
            return ""
        }
        return item.name ?: ""
    }

}
