/*
 * Pairs a cpid with a serial; ReqGetTouchAuthList carries a list of these.
 */
package com.sysavex.motp.utils.network.data

data class AuthListItem(
        var cpid: String,
        var serial: String
)
