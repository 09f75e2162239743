/*
 * Shows the customer-support screen and lets the user phone the number displayed on it.
 * onCreateView inflates the layout, binds this fragment as the click handler and sets up the
 * shared header of the host MainActivity. A click runs a fixed chain: the CALL_PHONE permission
 * check, then a confirmation dialog, then a direct call.
 */
package com.sysavex.motp.ui.view.useInfo.cs

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentCsBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseActivity
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.utils.permission.Permission
import com.sysavex.motp.utils.permission.PermissionListener

import java.util.ArrayList

class CsFragment : BaseFragment() {
    private var mBinding: FragmentCsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cs, container, false)

        mBinding?.csFrag = this
        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header)
                .setTitle(getString(R.string.useInfoCs))
                .setBack()
                .setMenu((activity as MainActivity).mBinding.slidingLayout)
                .build()

        return mBinding?.root!!
    }

    /**
     * Each click builds a new permission request. If permission is denied, the user only sees an
     * explanatory alert. If it is granted, a dialog asks for confirmation, and Cancel does
     * nothing.
     */
    fun onClick(view: View) {
        val permission = Permission(mContext).setPermissions(arrayOf(Manifest.permission.CALL_PHONE))
        permission.setPermissionListener(object : PermissionListener{
            override fun onPermissionGranted() {
                Util().setAlertMessage(baseActivity as BaseActivity, "", mContext.getString(R.string.dlg_cs_call), mContext.getString(android.R.string.ok), mContext.getString(android.R.string.cancel), { dialogInterface: DialogInterface, i: Int ->
                    callPhone(mBinding!!.tvCsPhone.text.toString().replace("-", ""))
                }, { dialogInterface, i -> })
            }

            override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                Util().setAlertMessage(baseActivity as BaseActivity, "", mContext.getString(R.string.dialog_permission_call_phone_error_comment), mContext.getString(android.R.string.ok))
            }
        }).check()
    }

    /**
     * ACTION_CALL starts the call at once without opening the dialer. That is why the permission
     * check and the confirmation dialog come before it.
     */
    private fun callPhone(phoneNumber: String) {
        mContext.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
    }
}
