/*
 * Holds a cpid and serial pair, carried in ReqGetTouchAuthList's authList.
 */
package com.sysavex.motp.network.data

data class AuthListItem(
    var cpid: String,
    var serial: String
)
