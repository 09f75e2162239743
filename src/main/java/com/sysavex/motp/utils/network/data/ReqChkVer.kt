/*
 * Request for the NewAppVersionCheck endpoint, carrying a token name and an app version.
 */
package com.sysavex.motp.utils.network.data

data class ReqChkVer (
    var tokenname : String ?,
    var appVersion : String ?
) {
    override fun toString(): String {
        return "tokenname = $tokenname, appVersion = $appVersion"
    }
}
