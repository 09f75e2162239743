package com.sysavex.motp.ui.view.serialReuseApplyList.viewModel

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
class SerialReuseApplyListViewModel(application: Application) : AndroidViewModel(application) {
    val app: Application = application

    val dbOtpListLiveData = MutableLiveData<OtpListObserver>()

    fun getOtpListFromDb() {
        val data = OtpListObserver.INSTANCE
        val dataController = DataController(app)
        val header = OtpItemHeader(Parcel.obtain())

        // OtpListObserver is one shared object, and the OTP list leaves its model null while it
        // shows no tokens, so the model is read afresh (null with no tokens), the header first.
        data.otpListModel = dataController.getAllListAsOtpListModel()
        data.otpListModel?.otpList?.add(0, header)

        dbOtpListLiveData.value = data
    }
}
