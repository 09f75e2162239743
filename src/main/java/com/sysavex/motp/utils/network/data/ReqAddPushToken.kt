/*
 * Request body for the AddPushToken endpoint. toString lists all three fields by name, without the
 * class name.
 */
package com.sysavex.motp.utils.network.data

import java.util.ArrayList

data class ReqAddPushToken(
        var tokenName : String ?,
        var pushToken : String ?,
        var tokenList : ArrayList<TokenListItem>
) {
    override fun toString(): String {
        return "tokenName = $tokenName, pushToken = $pushToken, tokenList = $tokenList"
    }
}
