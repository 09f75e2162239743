/*
 * Carries the fields of a time-sync request. Only serial is non-null, and it is a list of strings.
 */
package com.sysavex.motp.utils.network.data

import java.util.ArrayList

data class ReqTimeSync (var tokenname : String?,
                        var serial : ArrayList<String>,
                        var devicetime : String?,
                        var keySerial : String?,
                        var verificationMAC : String?)
{
    override fun toString() : String
    {
        // serial prints through the list's own toString, as bracketed, comma-separated items.
        return "tokenname = ${tokenname}, serial = ${serial}, devicetime = ${devicetime}, " +
                "keySerial = ${keySerial}, verificationMAC = ${verificationMAC}"
    }
}
