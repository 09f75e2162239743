package com.sysavex.motp.otp.common

import android.content.Context
import android.os.Build
import java.io.File

class CheckRooting {
    companion object {
        private val ROOT_PATHS = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su"
        )

        /**
         * True when the build is signed with test keys or a su binary / Superuser app is present.
         */
        fun check(context: Context): Boolean {
            if (Build.TAGS?.contains("test-keys") == true) return true
            return ROOT_PATHS.any { File(it).exists() }
        }
    }
}
