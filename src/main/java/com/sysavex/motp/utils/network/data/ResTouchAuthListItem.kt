/*
 * Models one touch-authentication item that Android can pass between components as a Parcelable.
 * writeToParcel writes its nine nullable strings, the Parcel constructor reads them back in the
 * same order, and CREATOR calls that constructor to rebuild instances. isExpiredPush compares
 * expirationTime with DateUtil.getCurrentTimeSec.
 */
package com.sysavex.motp.utils.network.data

import android.os.Parcel
import android.os.Parcelable

import com.sysavex.motp.otp.common.DateUtil

open class ResTouchAuthListItem (var rescode : String?,
                            var ErrorMessage : String?,
                            var mobilTranId : String?,
                            var cpid : String?,
                            var serial : String?,
                            var serviceName : String?,
                            var touchOTP : String?,
                            var pushMessage : String?,
                            var expirationTime : String?) : Parcelable {

    /**
     * Reads must follow the write order in writeToParcel. Swapping two would move values into the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}

    /**
     * Builds from a newly obtained Parcel that holds no data, so each field takes what readString
     * returns at its end.
     */
    constructor() : this(
        Parcel.obtain()
    ) {}

    /**
     * Sets only cpid after the empty-parcel construction.
     */
    constructor(cpid: String?) : this() {
        this.cpid = cpid
    }

    /**
     * This order defines the parcel layout. flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rescode)
        parcel.writeString(ErrorMessage)
        parcel.writeString(mobilTranId)
        parcel.writeString(cpid)
        parcel.writeString(serial)
        parcel.writeString(serviceName)
        parcel.writeString(touchOTP)
        parcel.writeString(pushMessage)
        parcel.writeString(expirationTime)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * - touch 인증요청시 유효기간이 만료된 push 인지 구분 하기 위한 메소드.
     * @return expirationTime이 null이거나 비어 있거나 현재시간보다 과거이면 true 그렇지 않으면 false.
     */
    fun isExpiredPush() : Boolean
    {
        // A missing or empty time counts as expired.
        return if( expirationTime.isNullOrEmpty() ) {
            true
        }else {
            // Parses both values as Double, so a non-numeric expirationTime throws
            // NumberFormatException. For example, an expirationTime of 1000 at current time 1000
            // gives 0, which counts as expired, while 1001 gives 1, which does not.
            expirationTime!!.toDouble() - DateUtil.getCurrentTimeSec().toDouble() <= 0
        }
    }

    /**
     * The companion is named CREATOR, the name Android looks up to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<ResTouchAuthListItem> {
        override fun createFromParcel(parcel: Parcel): ResTouchAuthListItem {
            return ResTouchAuthListItem(parcel)
        }

        override fun newArray(size: Int): Array<ResTouchAuthListItem?> {
            // Every slot starts null.
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String
    {
        return "rescode = ${rescode}, ErrorMessage = ${ErrorMessage}, mobilTranId = ${mobilTranId}, " +
                "cpid = ${cpid}, serial = ${serial}, serviceName = ${serviceName}, touchOTP = ${touchOTP}, " +
                "pushMessage = ${pushMessage}, expirationTime = ${expirationTime}"
    }
}
