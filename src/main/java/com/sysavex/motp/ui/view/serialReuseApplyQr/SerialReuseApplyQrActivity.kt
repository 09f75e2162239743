/*
 * Scans a serial QR code from the camera through a CaptureManager bound to the layout's barcode
 * view, or decodes one from a gallery image through the view model. A gallery decode comes back
 * through getQrLiveData and is returned to the caller as "serialAtAlbumImage" with RESULT_OK,
 * while the back actions return RESULT_CANCELED with "isInputManual". The readAlbum flag and the
 * "isPasswordSet" intent extra work together: onPause stores the current password preference in
 * the intent, and onStart sends the user to MainActivity unless they are only coming back from the
 * image picker.
 */
package com.sysavex.motp.ui.view.serialReuseApplyQr

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.journeyapps.barcodescanner.CaptureManager
import com.sysavex.motp.R
import com.sysavex.motp.databinding.ActivitySerialReuseQrBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseActivity
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.serialReuseApplyQr.viewModel.SerialReuseApplyQrViewModel
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.permission.Permission
import com.sysavex.motp.utils.permission.PermissionListener

class SerialReuseApplyQrActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySerialReuseQrBinding
    private val mViewModel: SerialReuseApplyQrViewModel by viewModels()

    /**
     * This is lazy because mBinding is assigned only in onCreate, so the first access must come
     * after setContentView; the lifecycle forwards below all run after that point.
     */
    private val capture: CaptureManager by lazy {
        CaptureManager(this@SerialReuseApplyQrActivity, mBinding.barcodeView)
    }
    /**
     * This is true only between launching the image picker and the next onStart, and it keeps that
     * return from the picker from being treated as a return to the app.
     */
    var readAlbum: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(R.color.colorPrimaryDark)

        mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_serial_reuse_qr)
        mBinding.serialReuseApplyQr = this

        initLayout(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        capture.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // A missing extra counts as false, so the first start from a caller that did not set the
        // flag never redirects.
        val isPwActive = intent?.getBooleanExtra("isPasswordSet", false) ?: false

        // When the extra is true and this is not the picker returning, the screen is replaced by
        // MainActivity and finishes without returning a scan result to its caller.
        if (!readAlbum && isPwActive) {
            val intent = Intent(mContext, MainActivity::class.java)
            intent.putExtra("isPasswordSet", true)
            startActivity(intent)

            finish()
        }
        // Reset here so only the one return from the picker is let through.
        readAlbum = false
    }

    override fun onResume() {
        super.onResume()

        capture.onResume()
    }

    override fun onPause() {
        super.onPause()

        capture.onPause()
        // While the picker is open the extra is left as it is, so only leaving for another app
        // records the password state for the next onStart.
        if (!readAlbum) {
            intent.putExtra("isPasswordSet", this.isPwActived())
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        capture.onDestroy()
    }

    private fun initLayout(savedInstanceState: Bundle?) {
        capture.apply {
            // CaptureManager reads its scan options from the launching intent and any saved state,
            // then decode() starts decoding from the camera preview.
            this.initializeFromIntent(intent, savedInstanceState)
            this.decode()
        }

        initLiveData()
    }

    override fun initLiveData() {
        super.initLiveData()

        // Each value emitted after a gallery decode ends the activity with that value as its
        // result.
        mViewModel.getQrLiveData.observe(this) { qr ->
            Log.i("testCursor", "getQrLiveData.value (observer) = ")

            val data = Intent()
            data.putExtra("serialAtAlbumImage", qr)

            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * This returns the same canceled result as the btnBack path in onClick.
     */
    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("isInputManual", true)

        setResult(RESULT_CANCELED, data)
        finish()
    }

    fun isPwActived() : Boolean {
        val util = Util()

        // Both a missing preference and a null result count as active.
        return util.getPreferencesData(this, Boolean::class.java, "PREFERENCES_KEY_PW_ACTIVE", true) ?: true
    }

    fun onClick(view: View) {
        if (view == mBinding.btnBack) {
            val data = Intent()
            data.putExtra("isInputManual", true)

            setResult(RESULT_CANCELED, data)
            finish()
        } else if (view == mBinding.btnScreenShot) {
            setPermission()
        }
    }

    private fun testFinish() {
        val data = Intent()
        data.putExtra("serialAtAlbumImage", "123456789011")

        setResult(RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 0 matches the picker started in setPermission, and data?.data is the chosen
        // image URI, or null when no result intent came back.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            mViewModel.getQrFromScreenShot(data?.data)
        }
    }

    private fun setPermission() {
        // 권한 처리
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Permission(mContext)
                .setPermissions(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE))
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        val albumIntent = Intent(Intent.ACTION_PICK)
                        albumIntent.type = "image/*"

                        startActivityForResult(albumIntent, 0)
                        // The flag is set right after the picker is launched, so it is already
                        // true when this activity stops and restarts.
                        readAlbum = true
                    }

                    // When permission is denied, an alert is shown and no picker opens, so the
                    // camera scan stays active.
                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        val util = Util()
                        util.setAlertMessage(
                            activity as BaseActivity, null,
                            baseContext.getString(R.string.dialog_permission_read_storage_error_comment),
                            baseContext.getString(android.R.string.ok)
                        )
                    }
                })
                .check()
        } else {
            Permission(mContext)
                .setPermissions(arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES))
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        val albumIntent = Intent(Intent.ACTION_PICK)
                        albumIntent.type = "image/*"

                        startActivityForResult(albumIntent, 0)
                        readAlbum = true
                    }

                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        val util = Util()
                        util.setAlertMessage(
                            activity as BaseActivity, null,
                            baseContext.getString(R.string.dialog_permission_read_storage_error_comment),
                            baseContext.getString(android.R.string.ok)
                        )
                    }
                })
                .check()
        }
    }
}
