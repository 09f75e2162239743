/*
 * Holds one service entry (name, ID, logo, issued state) and can be passed in a Parcel. The parcel
 * is written and read in the same field order: Name, ID, Logo, then isIssued as one byte. app is
 * used only to look up the issued label.
 */
package com.sysavex.motp.ui.view.otpregist.viewModel

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.sysavex.motp.R

data class ServiceItem(
    var Name: String?,
    var ID: String?,
    var Logo: String?,
    var isIssued: Boolean?,
    var app: Application?
) : Parcelable {

    /**
     * app is not in the parcel, so an item built here has app set to null. Any byte other than 0
     * reads as issued.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Name)
        parcel.writeString(ID)
        parcel.writeString(Logo)
        parcel.writeByte(if (isIssued!!) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    val issued:String
        get(){
            // Chooses the label R.string.otp_state_is_issued or R.string.otp_state_is_not_issued
            // through app's base context.
            return if(isIssued!!) app!!.baseContext!!.getString(R.string.otp_state_is_issued)
            else app!!.baseContext!!.getString(R.string.otp_state_is_not_issued)
        }

    fun setAlpha(): Float {
        // Issued services are drawn at 30% opacity, and all others are fully opaque.
        return if(isIssued!!) 0.3f
        else 1.0f
    }

    companion object CREATOR : Parcelable.Creator<ServiceItem> {
        override fun createFromParcel(parcel: Parcel): ServiceItem {
            return ServiceItem(parcel)
        }

        override fun newArray(size: Int): Array<ServiceItem?> {
            return arrayOfNulls(size)
        }
    }
}
