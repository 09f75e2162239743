/*
 * Holds one OTP list entry and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order: cpid, name, icon,
 * reqDate, otpNumber, then isChecked as a single byte. Otherwise fields read back shifted.
 */
package com.sysavex.motp.ui.view.otplist.viewModel

import android.os.Parcel
import android.os.Parcelable
import java.io.ByteArrayInputStream

open class OtpItem constructor(cpid: String?, name: String?, icon: ByteArray?, reqDate:String?, otpNumber: String?, isChecked:Boolean) : Parcelable {
    var cpid: String? = cpid
    var name: String? = name
    var icon: ByteArray? = icon

    // 마지막 인증요청시간
    var reqDate: String? = reqDate
    //내부 otp생성 위한 otpNumber
    var otpNumber: String? = otpNumber
    // 미지난 처리를 위한 isChecked
    var isChecked: Boolean = isChecked

    /**
     * Fields start empty, as read from an empty Parcel.
     */
    constructor() : this(null, null, null, null, null, false)

    /**
     * Only cpid is set. The other fields keep the empty defaults.
     */
    constructor(cpid: String?) : this(){
        this.cpid = cpid
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createByteArray(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cpid)
        parcel.writeString(name)
        parcel.writeByteArray(icon)
        parcel.writeString(reqDate)
        parcel.writeString(otpNumber)
        // Written as 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    fun convertIconToStream(): ByteArrayInputStream {
        // Wraps the icon array without copying it. icon must be non-null, because
        // ByteArrayInputStream rejects null.
        return ByteArrayInputStream(icon)
    }


    companion object CREATOR : Parcelable.Creator<OtpItem> {
        override fun createFromParcel(parcel: Parcel): OtpItem {
            return OtpItem(parcel)
        }

        override fun newArray(size: Int): Array<OtpItem?> {
            return arrayOfNulls(size)
        }
    }
}
