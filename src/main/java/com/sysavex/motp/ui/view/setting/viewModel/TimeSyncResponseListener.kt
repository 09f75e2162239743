/*
 * Turns the time-sync reply into the shared TimeSyncObserver.INSTANCE. Rescode "0" gives the
 * success message, and any other code gives the failure message with the code appended. A
 * transport failure gives the default error code with a network-failure message.
 */
package com.sysavex.motp.ui.view.setting.viewModel

import android.content.Context
import com.sysavex.motp.R
import com.sysavex.motp.utils.network.ResponseListener
import com.sysavex.motp.utils.network.data.ResDataBasic

class TimeSyncResponseListener(
    private val context: Context,
    private val viewModel: SettingViewModel
) : ResponseListener<ResDataBasic> {

    override fun onResponse(url: String, response: ResDataBasic) {
        TimeSyncObserver.INSTANCE.apply {
            rescode = response.rescode
            popString = if (rescode == "0") context.getString(R.string.timesync_success_msg)
                        else context.getString(R.string.timesync_fail_msg) + " (${rescode})"
        }.run {
            // The update is posted through the view model's main-looper handler rather than
            // assigned in place.
            viewModel.mHandler.post { viewModel.timeSyncLiveData.value = this }
        }
    }

    override fun onFailure(url: String, t: Throwable) {
        TimeSyncObserver.INSTANCE.apply {
            rescode = context.getString(R.string.api_error_rescode_default)
            popString = context.getString(R.string.network_fail_message)
        }.run {
            viewModel.timeSyncLiveData.value = this
        }
    }
}
