/*
 * Keeps OTP entries in an ObservableArrayList so data-bound views are notified of each change.
 * add, addAll and clear only delegate to that list.
 */
package com.sysavex.motp.ui.view.otplist.viewModel

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList

class OtpListModel(otpList: ObservableArrayList<OtpItem> = ObservableArrayList()) : BaseObservable() {

    var otpList: ObservableArrayList<OtpItem> = otpList

    fun add (otpItem: OtpItem){
        otpList.add(otpItem)
    }

    fun addAll(otp : ArrayList<OtpItem>){
        otpList.addAll(otp)
    }

    fun clear(){
        otpList.clear()
    }

}
