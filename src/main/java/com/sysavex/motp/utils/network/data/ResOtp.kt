/*
 * Holds one token record from a response. It has a copy constructor and a mutable otp field that
 * sits outside the primary constructor and starts at zero.
 */
package com.sysavex.motp.utils.network.data

import java.util.Arrays

class ResOtp (
    var cpid : String?,
    var name : String?,
    var serial : String?,
    var otpSeed : String?,
    var otpCount : Int,
    var otpDate: String?,
    var icon : ByteArray?,
    var helpMsg : String?,
    var regDate: String?,
    var otpSize : Int
) {

    /**
     * Copies field by field, but icon shares the same array reference. otp is not copied, so the
     * copy starts at zero.
     */
    constructor(otp: ResOtp) : this(
        otp.cpid, otp.name, otp.serial, otp.otpSeed, otp.otpCount,
        otp.otpDate, otp.icon, otp.helpMsg, otp.regDate, otp.otpSize
    )

    var otp: Int = 0

    override fun toString(): String
    {
        // Arrays.toString prints icon's bytes as a bracketed list, or null when icon is null. otp
        // is left out.
        return "ResOtp(cpid=${cpid}, name=${name}, serial=${serial}, otpSeed=${otpSeed}, otpCount=${otpCount}, " +
                "otpDate=${otpDate}, icon=${Arrays.toString(icon)}, helpMsg=${helpMsg}, " +
                "regDate=${regDate}, otpSize=${otpSize})"
    }
}
