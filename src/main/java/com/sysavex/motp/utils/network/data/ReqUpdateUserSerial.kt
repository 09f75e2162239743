/*
 * Groups the old and new serial, new token, cpid and verificationMAC of a serial-update request
 * into a data class with nullable fields.
 */
package com.sysavex.motp.utils.network.data

data class ReqUpdateUserSerial (var oldserial : String?,
                                var newserial : String?,
                                var newtoken : String?,
                                var cpid : String?,
                                var verificationMAC : String?)
{
    /**
     * Lists every field as name = value pairs.
     */
    override fun toString() : String
    {
        return "oldserial = ${oldserial}, newserial = ${newserial}, newtoken = ${newtoken}, " +
                "cpid = ${cpid}," +
                "verificationMAC = ${verificationMAC}"
    }
}
