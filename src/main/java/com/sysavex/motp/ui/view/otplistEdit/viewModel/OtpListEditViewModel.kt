/*
 * Loads the stored OTP list, saves the user's reordering of it, deletes items from it, and
 * publishes each result through LiveData. Each method fills the shared OtpListObserver.INSTANCE
 * with a fresh model read through DataController, then sets one of the three LiveData fields to
 * that same object. Observers of any field therefore see the latest list. When loading or saving,
 * an item gets the name R.string.bega_new_name and the icon_bega_mini icon if its cpid equals
 * R.string.bega_cpid and its name contains R.string.bega_old_name.
 */
package com.sysavex.motp.ui.view.otplistEdit.viewModel

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.data.model.OTPModel
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.otplist.viewModel.OtpListObserver

class OtpListEditViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * DataController and the drawable lookups use this application context, not the caller's
     * context.
     */
    val app = application // context
    // otp 리스트 데이터
    val dbOtpListLiveData = MutableLiveData<OtpListObserver>()
    /**
     * Set after setOtpListToDB has rewritten the stored list.
     */
    val setModifyDbLiveData = MutableLiveData<OtpListObserver>()
    /**
     * Set after deleteItemfromDb has removed items.
     */
    val setDeleteDbLiveData = MutableLiveData<OtpListObserver>()

    // db에 있는 otp 리스트 가지고 와서 뿌려주기 위함
    fun getOtpListFromDb(context: Context) {
        val observer = OtpListObserver.INSTANCE
        observer.otpListModel = DataController(app).allListAsOtpListModel
        val otpList = observer.otpListModel?.otpList
        val temp = ObservableArrayList<OtpItem>()
        if (!otpList.isNullOrEmpty()) {
            for (i in otpList.indices) {
                if (!otpList[i]?.cpid.isNullOrEmpty()) {
                    // The equals call with false compares the cpid case-sensitively.
                    if (!otpList[i].name.isNullOrEmpty() && otpList[i].cpid.equals(context.getString(R.string.bega_cpid), false)) {
                        // The match is on a substring, so the whole name is replaced even when it
                        // holds more text than the old name.
                        if (otpList[i].name!!.contains(context.getString(R.string.bega_old_name))) {
                            otpList[i].name = context.getString(R.string.bega_new_name)
                            // The icon is kept as a byte array made from the drawable.
                            otpList[i].icon = Util().convertDrawableToByteArray(context, ContextCompat.getDrawable(app, R.drawable.icon_bega_mini))
                        }
                    }
                }
                temp.add(otpList[i])
            }
        }
        // The renames change the in-memory model only; this method writes nothing to the database.
        observer.otpListModel?.otpList = otpList!!
        dbOtpListLiveData.value = observer
    }

    // 수정한 데이터를 db에 다시 넣기 위함
    fun setOtpListToDB(context: Context, otpItemList: ObservableArrayList<OtpItem>) {
        val db = DataController(app)
        val tempItem = ArrayList<OTPModel>()
        for (i in 0 until otpItemList.size) {
            // Each item is read again from the database by its cpid. Only the order of otpItemList
            // comes from the caller, so other changes to the passed items are not kept.
            val item = db.getOTPItem(otpItemList[i].cpid)
            if (!item.cpid.isNullOrEmpty()) {
                if (!item.name.isNullOrEmpty() && item.cpid.equals(context.getString(R.string.bega_cpid), false)) {
                    if (item.name!!.contains(context.getString(R.string.bega_old_name))) {
                        item.name = context.getString(R.string.bega_new_name)
                        item.icon = Util().convertDrawableToByteArray(context, ContextCompat.getDrawable(app, R.drawable.icon_bega_mini))
                    }
                }
            }
            tempItem.add(item)
        }
        // All rows are deleted and then inserted again in list order, which is how the new order
        // is stored; tempItem already holds the rows, so the delete does not lose them.
        db.deleteAllItems()
        for (i in 0 until tempItem.size) {
            db.insertOTP2(tempItem[i])
        }
        val observer = OtpListObserver.INSTANCE
        observer.otpListModel = db.allListAsOtpListModel
        setModifyDbLiveData.value = observer
    }

    // 디비에 저장된 otp item 들 삭제하기
    fun deleteItemfromDb(deleteList: ArrayList<OtpItem?>) {
        val db = DataController(app)
        // After DataController removes the items, the list is read again so observers see only the
        // remaining items.
        db.deleteItems(deleteList)
        val observer = OtpListObserver.INSTANCE
        observer.otpListModel = db.allListAsOtpListModel
        setDeleteDbLiveData.value = observer
    }
}
