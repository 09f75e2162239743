/*
 * Carries the seven nullable string values of an authentication-result check and overrides the
 * data-class toString with hand-built text listing each field as name = value in declaration
 * order.
 */
package com.sysavex.motp.utils.network.data

/**
 * 인증여부 체크를 위한 Data class
 */
data class ReqResultTouchAuth(
    var mobilTranId: String?,
    var tokenName: String?,
    var cpid: String?,
    var serial: String?,
    var authYN: String?,
    var touchOTP: String?,
    var verificationKey: String?)
{
    /**
     * Every pair, the last one included, ends with ", ", and a null field is written as null, so
     * the output ends like "verificationKey = null, ".
     */
    override fun toString(): String {
        val transferArray = StringBuilder()
        transferArray.append("mobilTranId = ")
            .append(mobilTranId)
            .append(", ")

        transferArray.append("tokenName = ")
            .append(tokenName)
            .append(", ")

        transferArray.append("cpid = ")
            .append(cpid)
            .append(", ")

        transferArray.append("serial = ")
            .append(serial)
            .append(", ")

        transferArray.append("authYN = ")
            .append(authYN)
            .append(", ")

        transferArray.append("touchOTP = ")
            .append(touchOTP)
            .append(", ")

        transferArray.append("verificationKey = ")
            .append(verificationKey)
            .append(", ")

        return transferArray.toString()
    }
}
