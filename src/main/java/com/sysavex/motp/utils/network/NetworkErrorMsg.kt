/*
 * Turns server result codes and update options into localized strings from the app's resources.
 */
package com.sysavex.motp.utils.network

import android.content.Context

import com.sysavex.motp.R

/**
 * Codes are compared as exact strings, so any other value, such as "060", gets the generic network
 * failure message.
 */
fun getErrorMsg(context : Context, rescode : String) : String {
    return when (rescode) {
        "60" -> context.getString(R.string.network_error_msg_60)
        "61" -> context.getString(R.string.network_error_msg_61)
        "62" -> context.getString(R.string.network_error_msg_62)
        "66" -> context.getString(R.string.network_error_msg_66)
        else -> context.getString(R.string.network_fail_message)
    }
}

/**
 * "Y" selects the mandatory-update text and "N" the optional one; any other value returns an empty
 * string.
 */
fun getCheckVersionMsg(context : Context, updOption : String) : String {
    return when (updOption) {
        "Y" -> {
            context.getString(R.string.dlgUpdateMsgMandatoryUpdate)
        }
        "N" -> {
            context.getString(R.string.dlgUpdateMsgSelectUpdate)
        }
        else -> {""}
    }
}
