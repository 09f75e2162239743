/*
 * Holds the four nullable strings of a serial modify request and overrides toString to list them
 * as name = value pairs separated by commas.
 */
package com.sysavex.motp.utils.network.data

/**
 * Serial Modify 요청을 위한 Data class
 */
data class ReqSerialModify(
    var cpid: String?,
    var serial: String?,
    var tokenname: String?,
    var verificationMAC: String?)
{
    override fun toString(): String {
        val transferArray = StringBuilder()
        transferArray.append("cpid = ")
            .append(cpid)
            .append(", ")

        transferArray.append("serial = ")
            .append(serial)
            .append(", ")

        transferArray.append("tokenname = ")
            .append(tokenname)
            .append(", ")

        // This last pair gets no separator after it, so the text ends with the MAC value itself.
        transferArray.append("verificationMAC = ")
            .append(verificationMAC)

        return transferArray.toString()
    }
}
