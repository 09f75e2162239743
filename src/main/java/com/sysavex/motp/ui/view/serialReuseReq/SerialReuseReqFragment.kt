/*
 * Shows one OTP entry handed over in the fragment arguments, loads its serial and QR image through
 * SerialReuseReqViewModel, and lets the user ask for serial reuse or save a screenshot of the
 * screen. onCreateView inflates the binding and calls initLayout, which registers the LiveData
 * observers, fills the header, logo and name, and then calls getSerial. The observers turn each
 * view-model result into the QR image, a dashed serial or an alert dialog. onClick, reached
 * through the binding, either runs the permission check before saving a screenshot or sends the
 * reuse request, and both paths read the shared otpItem.
 */
package com.sysavex.motp.ui.view.serialReuseReq

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentSerialReuseReqBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseActivity
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.serialReuseReq.viewModel.SerialReuseReqViewModel
import com.sysavex.motp.utils.permission.Permission
import com.sysavex.motp.utils.permission.PermissionListener

class SerialReuseReqFragment : BaseFragment() {
    private lateinit var mBinding: FragmentSerialReuseReqBinding
    private val mViewModel: SerialReuseReqViewModel by viewModels()
    /**
     * Stays null until initLayout reads the "OtpItem" argument, and the reuse button needs it to
     * be non-null.
     */
    private var otpItem: OtpItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_serial_reuse_req, container, false)
        // Gives the layout a reference to this fragment so its click bindings can call onClick.
        mBinding.serialReuseReq = this
        initLayout()

        return mBinding.root
    }

    override fun initLayout() {
        super.initLayout()

        initLiveData()
        // The host must be MainActivity, because this cast fails otherwise; the fragment hides
        // that activity's floating button and rebuilds its shared header with this screen's title,
        // back button and sliding menu.
        val activity = activity as MainActivity
        activity.mBinding.fab.visibility = View.GONE
        Util.Header(activity, this, activity.mBinding.header).setWhiteIcon().setTitle(getString(R.string.serialReuseTvtitle)).setBack()
            .setMenu(activity.mBinding.slidingLayout).build()
        otpItem = arguments?.getParcelable<OtpItem>("OtpItem")
        // Runs only when the argument is present; the icon bytes are decoded into a bitmap, and
        // cpid must be non-null for the serial request.
        otpItem?.let { otpItem ->
            mBinding.ivLogo.setImageDrawable(
                BitmapDrawable(
                    resources,
                    BitmapFactory.decodeStream(otpItem.icon?.inputStream())
                )
            )
            mBinding.tvCompany.text = otpItem.name

            // serial 요청
            mViewModel.getSerial(otpItem.cpid!!)
        }

        // post waits until layout has run, so layoutBg.height holds its measured value; the new
        // params make the view square, for example 400 by 400 for a height of 400.
        mBinding.layoutBg.post {
            val layoutParams: ConstraintLayout.LayoutParams =
                ConstraintLayout.LayoutParams(
                    mBinding.layoutBg.height,
                    mBinding.layoutBg.height
                )
            // These params replace the old ones, so any constraints set in XML are lost.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // With both top and bottom tied to the parent's top, the view centres on that edge, so
            // about half its height, 200 of 400, sits above the parent.
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mBinding.layoutBg.layoutParams = layoutParams
        }
    }

    override fun initLiveData() {
        super.initLiveData()

        // Null results are skipped; otherwise the QR bitmap and the dashed serial are shown.
        mViewModel.getSerialLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                mBinding.ivQr.setImageBitmap(it.bitmapQr)
                mBinding.tvSerialNum.text = formatSerial(it.serial)
                Log.i("testReuseSerial", "serial = ${mBinding.tvSerialNum.text}")
            }
        }

        mViewModel.serialModifyLiveData.observe(viewLifecycleOwner) { serialModifyVo ->
            if (serialModifyVo?.rescode == "0") {
                Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.serial_modify_success), mContext.getString(
                    R.string.btnDone)) { dialogInterface, i ->

                    }
            } else {
                Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), serialModifyVo?.popString, mContext.getString(
                    R.string.btnDone)) { dialogInterface, i ->

                }
            }
        }
        mViewModel.screenShotLiveData.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.screen_save), mContext.getString(
                    R.string.btnDone)) { dialogInterface, i ->

                }
            } else if (success == false) {
                Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), mContext.getString(R.string.screen_save_fail), mContext.getString(
                    R.string.btnDone)) { dialogInterface, i ->

                }
            }
        }
    }

    fun onClick(view: View) {
        // Matches the clicked view by identity against the two bound buttons; any other view is
        // ignored.
        when (view) {
            mBinding.btnScreenShot -> {
                setPermission()
            }
            mBinding.btnReuseReq -> {
                mViewModel.reqSerialModify(mContext, otpItem!!)
            }
        }
    }

    /**
     * Splits the first 12 characters into groups of four, so "123456789012" becomes
     * "1234-5678-9012"; characters after 12 are dropped, a shorter string throws from substring,
     * and a null serial yields "null-null-null".
     */
    private fun formatSerial(serial: String?): String {
        val stringBuffer = StringBuffer()
        return stringBuffer.append(serial?.substring(0, 4))
            .append("-")
            .append(serial?.substring(4, 8))
            .append("-")
            .append(serial?.substring(8, 12))
            .toString()
    }


    /**
     * Picks the permission set by API level: 33 and up asks for READ_MEDIA_IMAGES and
     * POST_NOTIFICATIONS, and older releases ask for WRITE_EXTERNAL_STORAGE. On grant, both paths
     * save layoutSerialReuseReq under the item name, and the outcome comes back through
     * screenShotLiveData. On denial, both show the same storage-permission alert.
     */
    private fun setPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permission(mContext).setPermissions(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ).setPermissionListener(
                object : PermissionListener {
                    override fun onPermissionGranted() {
                        mViewModel.saveScreenshot(mBinding.layoutSerialReuseReq, otpItem?.name)
                    }

                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        Util().setAlertMessage(activity as BaseActivity,
                            mContext.getString(R.string.dialog_permission_noti_title),
                            mContext.getString(R.string.dialog_permission_write_storage_error_comment),
                            mContext.getString(android.R.string.ok)
                        )
                    }
                }).check()
        } else {
            Permission(mContext).setPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ).setPermissionListener(
                object : PermissionListener {
                    override fun onPermissionGranted() {
                        mViewModel.saveScreenshot(mBinding.layoutSerialReuseReq, otpItem?.name)
                    }

                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        Util().setAlertMessage(activity as BaseActivity,
                            mContext.getString(R.string.dialog_permission_noti_title),
                            mContext.getString(R.string.dialog_permission_write_storage_error_comment),
                            mContext.getString(android.R.string.ok)
                        )
                    }
                }).check()
        }
    }
}
