package com.sysavex.motp.ui.view.serialReuseReqList.viewModel

import android.app.Application
import android.os.Parcel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItemHeader
import com.sysavex.motp.ui.view.otplist.viewModel.OtpListObserver

/**
 * Shows the saved OTP list, with a header row on top.
 */
class SerialReuseReqListViewModel(application: Application) : AndroidViewModel(application) {
    val app: Application = application

    // Private, so no Kotlin getter clashes with getDbOtpListLiveData().
    private val dbOtpListLiveData = MutableLiveData<OtpListObserver>()

    fun getDbOtpListLiveData(): MutableLiveData<OtpListObserver> = dbOtpListLiveData

    fun getOtpListFromDb() {
        val data = OtpListObserver.INSTANCE
        val dataController = DataController(app)
        val header = OtpItemHeader(Parcel.obtain())

        // OtpListObserver is one shared object, so clearing first stops repeat calls from stacking
        // rows. If otpListModel is null, the list steps are skipped but the value is still posted.
        data.otpListModel?.clear()
        data.otpListModel?.add(header)
        data.otpListModel?.addAll(dataController.getAllListAsOtpListModel().otpList)

        dbOtpListLiveData.value = data
    }
}
