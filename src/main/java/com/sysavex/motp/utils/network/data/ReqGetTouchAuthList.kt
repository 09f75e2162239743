/*
 * Request for the GetTouchAuthList endpoint: a token name and a list of AuthListItem, either of
 * which may be null.
 */
package com.sysavex.motp.utils.network.data

import java.util.ArrayList

data class ReqGetTouchAuthList(
        var tokenName: String ?,
        var authList: ArrayList<AuthListItem>?
) {
    override fun toString(): String {
        return "tokenName = $tokenName, authList = $authList"
    }
}
