/*
 * Request holding a token name, push token and token list; toString prints all three values.
 */
package com.sysavex.motp.network.data

import com.sysavex.motp.utils.network.data.TokenListItem

data class ReqAddPushToken (
    var tokenName: String?,
    var pushToken: String?,
    var tokenList: ArrayList<TokenListItem>
) {
    override fun toString(): String {
        return "tokenName = $tokenName, pushToken = $pushToken, tokenList = $tokenList"
    }
}
