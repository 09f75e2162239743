/*
 * Maps the version-check reply onto the shared VersionCheckObserver.INSTANCE, choosing popup text
 * and button labels, then assigns it to the view model's versionCheckLiveData.
 */
package com.sysavex.motp.ui.view.setting.viewModel

import android.app.Application
import android.content.Context
import com.sysavex.motp.R
import com.sysavex.motp.ui.VersionCheckObserver
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.ResChkVer
import com.sysavex.motp.utils.network.getCheckVersionMsg
import com.sysavex.motp.utils.network.getErrorMsg

class VersionCheckResponseListener(
    private val context: Context,
    private val viewModel: SettingViewModel
    ) : ResponseListener<ResChkVer> {
    override fun onResponse(url: String, response: ResChkVer) {
        Log.e("url = $url")

        VersionCheckObserver.INSTANCE.apply {
        updOption = response.updOption
        updLink = response.updLink
        // Rescode "0" builds the text from updOption, and "60", "61", "62" and "66" use
        // getErrorMsg. Any other code gets the generic app-version error, so rescode "99" ends in
        // " (99)".
        popString = when(response.rescode) {
            "0" -> getCheckVersionMsg(context, updOption!!)
            "60", "61", "62", "66" -> {
                getErrorMsg(context, response.rescode!!) + " (${response.rescode})"
            }
            else -> context.getString(R.string.api_error_app_version) + " (${response.rescode})"
        }

            // On success, both "Y" and "N" show the update label and any other option shows OK;
            // every non-zero rescode shows OK.
            positiveBtn = if (response.rescode == "0") {
                when(updOption) {
                    "Y" -> context.getString(R.string.dlgUpdate)
                    "N" -> context.getString(R.string.dlgUpdate)
                    else -> viewModel.getApplication<Application>().getString(android.R.string.ok)
                }
            } else viewModel.getApplication<Application>().getString(android.R.string.ok)

            // The second button is cancel for "N" and exit for "Y". It is null for any other
            // option and for every non-zero rescode.
            negativeBtn = if (response.rescode == "0") {
                when(updOption) {
                    "N" -> viewModel.getApplication<Application>().getString(android.R.string.cancel)
                    "Y" -> context.getString(R.string.exit)
                    else -> null
                }
            } else null
            rescode   = response.rescode
            appVersion = response.appVersion
        }.run {
            // This is a direct assignment, which LiveData accepts only on the main thread.
            viewModel.versionCheckLiveData.value = this
        }
    }

    override fun onFailure(url: String, t: Throwable) {
        Log.e("url = $url")
        Log.e("t = $t")

        // Only the text, the buttons and the rescode are overwritten here; updOption, updLink and
        // appVersion keep whatever an earlier reply left in the singleton.
        VersionCheckObserver.INSTANCE.apply {
            popString = viewModel.getApplication<Application>().getString(R.string.network_fail_message)
            positiveBtn = viewModel.getApplication<Application>().getString(android.R.string.ok)
            negativeBtn = viewModel.getApplication<Application>().getString(android.R.string.cancel)
            rescode = context.getString(R.string.api_error_rescode_default)
        }.run {
            viewModel.versionCheckLiveData.value = this
        }
    }
}
