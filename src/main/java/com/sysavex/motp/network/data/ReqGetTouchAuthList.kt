/*
 * Request holding a token name and an optional AuthListItem list, printed by toString.
 */
package com.sysavex.motp.network.data

data class ReqGetTouchAuthList (
    var tokenName: String?,
    var authList: ArrayList<AuthListItem>?
) {
    override fun toString(): String {
        return "tokenName = $tokenName, authList = $authList"
    }
}
