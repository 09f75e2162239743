package com.sysavex.motp.otp.common

class SearchText {
    companion object {
        /**
         * True when target contains search, ignoring case. An empty search matches everything,
         * including a null target.
         */
        fun matchString(target: String?, search: String): Boolean {
            if (search.isEmpty()) return true
            return target?.contains(search, ignoreCase = true) ?: false
        }
    }
}
