/*
 * Lets the user enter a 12-digit serial, typed by hand or filled from a QR scan, and sends it
 * through SerialReuseApplyViewModel to update the serial of an OtpItem. The OtpItem arrives as the
 * "OtpItem" argument and is saved to preferences in initLayout, and onClick reads it back from
 * there, so setup must run before a submit can work. The header's QR button checks camera
 * permission, starts a ZXing scan in SerialReuseApplyQrActivity, and gets the result back in
 * onActivityResult. There the serial is checked by serialIsValid and written as dashed groups by
 * setSerial. The view model's update result is observed, and the user sees either a success dialog
 * that leads back to OtpListFragment or the server's message.
 */
package com.sysavex.motp.ui.view.serialReuseApply

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.zxing.integration.android.IntentIntegrator
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentSerialReuseApplyBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseActivity
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.serialReuseApply.viewModel.SerialReuseApplyViewModel
import com.sysavex.motp.ui.view.serialReuseApplyQr.SerialReuseApplyQrActivity
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.permission.Permission
import com.sysavex.motp.utils.permission.PermissionListener
import java.util.ArrayList

class SerialReuseApplyFragment : BaseFragment() {

    private val mViewModel by viewModels<SerialReuseApplyViewModel>()
    /**
     * Assigned in onCreateView, so using it before the view is created throws, as with any
     * lateinit.
     */
    private lateinit var mBinding: FragmentSerialReuseApplyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_serial_reuse_apply, container, false)
        // Sets this fragment as the layout's serialReuseApply binding variable.
        mBinding.serialReuseApply = this
        initLayout()
        return mBinding.root
    }

    override fun initLayout() {
        super.initLayout()
        initLiveData()
        (activity as MainActivity).mBinding.fab.visibility = View.GONE

        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header)
            .setTitle(getString(R.string.serialReuseTvUpdateUserSerial))
            .setBack()
            .setQr()
            .setMenu((activity as MainActivity).mBinding.slidingLayout)
            .build()
        // The keyboard is forced open here so the serial can be typed at once, and onPause closes
        // it again.
        val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        mBinding.etSerial.isFocusable = true
        mBinding.etSerial.requestFocus()

        mBinding.etSerial.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // 14 is 12 digits plus two dashes, as in "1234-5678-9012", so the button is
                // enabled only once the field is fully formatted.
                if (s != null && s.length == 14) {
                    mBinding.btnReuse.setBackgroundResource(R.drawable.btn_indicator)
                    mBinding.btnReuse.isEnabled = true
                } else {
                    mBinding.btnReuse.setBackgroundResource(R.drawable.btn_gray)
                    mBinding.btnReuse.isEnabled = false
                }
            }

            // Keeps the serial in the "XXXX-XXXX-XXXX" form while typing
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Edits made inside this method change the same text, so they call this watcher
                // again before it returns.
                if (s?.lastOrNull() == '-') {
                    mBinding.etSerial.text?.delete(s.length - 1, s.length)
                }

                // The lengths 5 and 10 are one character past each four-digit group. count is the
                // number of characters added and before the number removed. Typing "12345" becomes
                // "1234-5", and deleting back to "1234-" drops the dash.
                if (s?.length == 5 || s?.length == 10) {
                    if (count > 0) {
                        // The dash goes just before the last character. For example, "1234-56789"
                        // becomes "1234-5678-9".
                        mBinding.etSerial.text?.insert(s.length - 1, "-")
                    } else if (before > 0) {
                        mBinding.etSerial.text?.delete(s.length - 1, s.length)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })

        // The button starts disabled, and only afterTextChanged turns it on. Text set by setSerial
        // also passes through the watcher, so a scanned serial enables it too.
        mBinding.btnReuse.isEnabled = false

        (activity as MainActivity).mBinding.header.btnQr.setOnClickListener(qrOnClickListener())

        // When the argument is there, it replaces any OtpItem saved earlier under the preferences
        // key, and onClick later reads that key.
        val otpItem = arguments?.getParcelable<OtpItem?>("OtpItem")
        otpItem?.let {
            Util().setGsonPreferencesData(
                mContext,
                otpItem,
                "PREFERENCES_KEY_REUSE_APPLY_OTPITEM"
            )

            val reuseApplyOtpItem = Util().getPreferencesData(
                mContext,
                OtpItem::class.java,
                "PREFERENCES_KEY_REUSE_APPLY_OTPITEM"
            )
        }
    }

    override fun initLiveData() {
        super.initLiveData()
        mViewModel.getSerialLiveData.observe(viewLifecycleOwner) {
        }

        mViewModel.updateUserSerialLiveData.observe(viewLifecycleOwner) {
            // A rescode of "0" counts as success. Pressing the dialog's button replaces the main
            // content area with a new OtpListFragment.
            if (it?.rescode == "0") {
                Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.api_success_update_serial), mContext.getString(R.string.btnDone)) { dialog, which ->
                    Util().replaceFragment(
                        baseActivity,
                        (activity as MainActivity).mBinding.contentMain.fragment.id,
                        OtpListFragment()
                    )
                }
            } else {
                // Any other result, including a null response, shows the response's popString as
                // the error text.
                Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), it?.popString, mContext.getString(R.string.btnDone)) { _, _ -> }
            }

        }
    }

    override fun onPause() {
        super.onPause()
        val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden when the screen pauses.
        imm.hideSoftInputFromWindow(mBinding.root.windowToken, 0)
    }

    /**
     * Reads the OtpItem saved in initLayout, and the !! throws if none was saved. The dashes are
     * removed before sending, so "1234-5678-9012" goes out as "123456789012".
     */
    fun onClick(view: View) {
        val reuseApplyOtpItem = Util().getPreferencesData(
            mContext,
            OtpItem::class.java,
            "PREFERENCES_KEY_REUSE_APPLY_OTPITEM"
        )

        mViewModel.updateUserSerial(mContext, reuseApplyOtpItem!!, mBinding.etSerial.text.toString().replace("-", ""))
    }

    /**
     * A valid 12-digit serial is split into three groups of four, so "123456789012" becomes
     * "1234-5678-9012". Setting that text makes the watcher enable the button. An invalid value
     * shows the load error alert instead.
     */
    private fun setSerial(serialNo: String?) {
        Log.e("serialNoTest = $serialNo")
        if (serialIsValid(serialNo)) {
            serialNo?.let {
                val q1 = serialNo.substring(0, 4)
                val q2 = serialNo.substring(4, 8)
                val q3 = serialNo.substring(8)

                mBinding.etSerial.setText("$q1-$q2-$q3")
            }
        } else {
            Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.screenshot_load_error), mContext.getString(R.string.btnDone)) { _, _ -> }
        }
    }

    private fun serialIsValid(serialNo: String?): Boolean {
        // Regex.matches needs the whole string to be digits, so any letter, space or dash fails
        // the check.
        val regex = Regex("\\d+")
        return !(serialNo.isNullOrEmpty())
                && serialNo.length == 12
                && regex.matches(serialNo)
    }

    private fun qrOnClickListener() = View.OnClickListener { setPermission() }

    /**
     * A successful result can come from two sources. A non-empty "serialAtAlbumImage" extra is
     * used first, and otherwise ZXing parses the scan result for this request. In a cancelled
     * result, the "isInputManual" flag clears the field for manual typing, and anything else shows
     * the load error alert.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (!data?.getStringExtra("serialAtAlbumImage").isNullOrEmpty()) {
                setSerial(data!!.getStringExtra("serialAtAlbumImage"))
            } else {
                val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                Log.i("QRactivity", "onActivityResult scanResult = ")
                Log.i("QRactivity", "onActivityResult scanResult.contents = ${scanResult.contents}")
                setSerial(scanResult.contents)
            }
        } else {
            if (data?.getBooleanExtra("isInputManual", false) == true) {
                Log.i("QRactivity", "inputManual")
                mBinding.etSerial.setText("")
            } else {
                Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.screenshot_load_error), mContext.getString(R.string.btnDone)) { _, _ -> }
            }
        }
    }

    /**
     * The scan starts only after camera permission is granted. forSupportFragment makes the scan
     * result come back to this fragment's onActivityResult. Unlocking orientation lets
     * SerialReuseApplyQrActivity rotate. If permission is denied, a camera error alert is shown
     * and no scan starts.
     */
    private fun setPermission() {
        Permission(mContext).apply {
            setPermissions(arrayOf(Manifest.permission.CAMERA))
            setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    val integrator = IntentIntegrator.forSupportFragment(this@SerialReuseApplyFragment)
                    integrator.setCaptureActivity(SerialReuseApplyQrActivity::class.java)
                    integrator.setOrientationLocked(false)
                    integrator.initiateScan()
                }

                override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                    Util().setAlertMessage(activity as BaseActivity, null, mContext.getString(R.string.dialog_permission_camera_error_comment), mContext.getString(android.R.string.ok))
                }
            })
        }.check()
    }
}
