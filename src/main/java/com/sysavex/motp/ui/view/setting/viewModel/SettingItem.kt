package com.sysavex.motp.ui.view.setting.viewModel

import android.view.View

/**
 * Version-check values shown on the settings screen. The no-argument form is the state before any
 * result, with the update label hidden.
 */
class SettingItem(
    var versionName: String? = null,
    var appVersion: String? = null,
    var visibility: Int = View.GONE,
    var updOption: String? = null,
    var updLink: String? = null,
    var popString: String? = null,
    var positiveBtn: String? = null,
    var negativeBtn: String? = null,
    var rescode: String? = null
)
