/*
 * Tracks the app's stored password state in shared preferences: whether a password is saved under
 * "password", whether the new-password flag is set, and whether the password fragment is running.
 * setType picks the password screen mode and publishes it by posting PasswordObserver.INSTANCE to
 * setPasswordLiveData, so observers read the mode from that shared object.
 */
package com.sysavex.motp.ui.view.passwordSetting.viewModel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.sysavex.motp.otp.common.Util

class PasswordSettingViewModel(application: Application) :
    AndroidViewModel(application) {
    val app = application

    val setPasswordLiveData = MutableLiveData<PasswordObserver>()

    fun isSetPassword() = with(Util().getPreferencesData(app, String::class.java, "password", "")) {
        !this.isNullOrEmpty()
    }

    fun isSetNewPassword() = with(Util().getPreferencesData(app, Boolean::class.java, "PREFERENCES_KEY_NEW_PW", false)) {
        // A missing flag reads as false, so this returns true only after setNewPassword has stored
        // true.
        this ?: false
    }

    fun setNewPassword() = Util().setPreferencesData(app,true, "PREFERENCES_KEY_NEW_PW")

    fun setType(type: String? = null) {
        // Logs only whether a password is stored, showing asterisks in place of its value.
        Log.i("testPwIsSaved"," pw = ${if (Util().getPreferencesData(app, String::class.java, "password", ""
        ).isNullOrEmpty()) "" else "****"}")

        // Without an explicit type: "check" when a password is stored, otherwise "set"
        PasswordObserver.INSTANCE.setType(
            type ?: if (Util().getPreferencesData(app, String::class.java, "password", "").isNullOrEmpty()) "set" else "check"
        )
        setPasswordLiveData.value = PasswordObserver.INSTANCE
    }

    fun setPasswordFragIsRunning(context: Context, isRunning: Boolean) = Util().setPreferencesData(context,isRunning, "PREFERENCES_KEY_IS_PW_FRAG_RUNNING")
}
