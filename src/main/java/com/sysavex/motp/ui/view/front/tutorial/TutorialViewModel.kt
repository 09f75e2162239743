/*
 * Records that the tutorial was seen by passing false and the show-tutorial preference key to
 * Util's setPreferencesData.
 */
package com.sysavex.motp.ui.view.front.tutorial

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.sysavex.motp.otp.common.Util

class TutorialViewModel(application : Application) : AndroidViewModel(application) {
    private val app by lazy { getApplication<Application>() }

    fun sawTutorial() {
        Util().apply {
            setPreferencesData(app, false, "PREFERENCES_KEY_SHOW_TUTORIAL")
        }
    }
}
