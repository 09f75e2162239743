/*
 * Answers MainActivity's start-up checks from shared preferences, the rooting check and the global
 * animator duration scale.
 */
package com.sysavex.motp.ui.view.front.main

import android.animation.ValueAnimator
import android.app.Application
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import com.sysavex.motp.otp.common.CheckRooting
import com.sysavex.motp.otp.common.Util

class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val app: Application by lazy { this.getApplication() }

    fun isPwActived(): Boolean {
        // A missing or null PREFERENCES_KEY_PW_ACTIVE preference counts as active.
        return Util().getPreferencesData(
            app,
            Boolean::class.java,
            "PREFERENCES_KEY_PW_ACTIVE",
            true
        ) ?: true
    }

    fun isRootingPhone(): Boolean {
        // Any exception from the rooting check is printed and treated as not rooted.
        return try {
            CheckRooting.check(app.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 애니메이션 배율이 1이 아니고 1로 되돌리지 못하면 true, 아니면 false 를 반환함.
     */
    fun isAnimSettingChanged(): Boolean = if (Settings.Global.getFloat(
            app.applicationContext.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 1f
        ) == 1f
    ) {
        false
    } else {
        // The scale differs from 1 here. The reflective call resets ValueAnimator's scale to 1 for
        // this process, and any Throwable means it could not, so true is returned.
        try {
            val clazz = ValueAnimator::class.java
            val method = clazz.getMethod("setDurationScale", Float::class.java)
            method.invoke(null, 1f)
            false
        } catch (t: Throwable) {
            true
        }
    }
}
