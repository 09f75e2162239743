/*
 * Startup gate screen: it stops on a rooted device or on changed animation settings, shows a
 * one-time permission notice, then has Play services install or update the security provider
 * before any network work. On a successful install it asks the view model for a version check and
 * push-token registration. Three LiveData observers then carry the flow: the update response, then
 * the tutorial flag, then the seed change. Each of these ends by starting TutorialActivity or
 * MainActivity and closing this screen. The observers must be registered before the provider
 * install starts.
 */
package com.sysavex.motp.ui.view.front.intro

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.sysavex.motp.R
import com.sysavex.motp.databinding.ActivityIntroBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseActivity
import com.sysavex.motp.ui.dialog.alert.AlertUtil
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.front.tutorial.TutorialActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntroActivity : BaseActivity(), ProviderInstaller.ProviderInstallListener {
    /**
     * Obtained through viewModels(), so the same instance and its providerInstall flag survive
     * configuration changes.
     */
    private val mViewModel: IntroViewModel by viewModels()
    private lateinit var mBinding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimaryDark)
        mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_intro)
        initLayout()
    }

    override fun onPostResume() {
        super.onPostResume()
        // When the view model has set the flag, the provider install runs again on resume.
        // Clearing the flag right after means each setting triggers at most one install.
        if (mViewModel.providerInstall) {
            Util().showProgressDialog(mContext)
            ProviderInstaller.installIfNeededAsync(mContext, this)
        }
        mViewModel.providerInstall = false
    }

    override fun initLayout() {
        super.initLayout()
        // The checks run in a fixed order: rooting first, then animation settings. The normal flow
        // runs only when both pass, and confirming either alert closes the activity.
        if (mViewModel.isRootingPhone()) {
            AlertUtil.showAlertDialog(
                mContext = mContext,
                title = null,
                contents = mContext.getString(R.string.rooting_check),
                positiveString = mContext.getString(R.string.btnDone),
                negativeString = null,
                positiveListener = { _, _ -> finish() }
            )
        } else if (mViewModel.isAnimSettingChanged()) {
            // Developer settings open as a separate activity, while the alert below belongs to
            // this one, so confirming it ends the intro.
            startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))

            AlertUtil.showAlertDialog(
                mContext = mContext,
                title = null,
                contents = mContext.getString(R.string.anim_check),
                positiveString = mContext.getString(R.string.btnDone),
                negativeString = null,
                positiveListener = { _, _ -> finish() }
            )
        } else {
            // Agreeing stores the choice and follows the same path as the already-agreed branch.
            // Cancelling stores false and closes the app.
            if (!mViewModel.isAgreedFirstPermissionPopup()) {
                AlertUtil.showAlertDialog(
                    mContext = mContext,
                    title = mContext.getString(R.string.dialog_permission_noti_title),
                    contents = mContext.getString(R.string.dialog_permission_noti_contents),
                    positiveString = mContext.getString(R.string.btnDone),
                    negativeString = mContext.getString(R.string.btnCancel),
                    positiveListener = { _, _ ->
                        mViewModel.setAgreeFirstPermissionPopup(true)
                        initLiveData()
                        Util().showProgressDialog(mContext)
                        ProviderInstaller.installIfNeededAsync(mContext, this)
                    },
                    negativeListener = { _, _ ->
                        mViewModel.setAgreeFirstPermissionPopup(false)
                        finish()
                    }
                )
            } else {
                // Observers are registered before the install starts, so results requested from
                // onProviderInstalled are observed.
                initLiveData()
                Util().showProgressDialog(mContext)
                ProviderInstaller.installIfNeededAsync(mContext, this)
            }
        }
    }

    override fun initLiveData() {
        super.initLiveData()
        // A null response, or any rescode other than "0", skips update handling and goes straight
        // to the tutorial check.
        mViewModel.appUpdateLiveData.observe(this) { observer ->
            if (observer?.rescode == "0") {
                // Option "C" continues without a dialog. For any other option, the positive button
                // opens the store. The negative button continues for "N" and finishes for "Y"; for
                // any other value it only closes the dialog.
                if (observer.updOption == "C") {
                    mViewModel.isShowTutorial()
                } else {
                    Util().setAlertMessage(
                        activity,
                        mContext.getString(R.string.dlgUpdate),
                        observer.popString,
                        observer.positiveBtn,
                        observer.negativeBtn,
                        { _, _ ->
                            goPlayStore()
                        }) { _, _ ->
                        val updOption = observer.updOption
                        if (updOption == "N") {
                            mViewModel.isShowTutorial()
                        } else if (updOption == "Y") {
                            finish()
                        }
                    }
                }
            } else {
                // Both branches make the same call, so a network failure and any other error
                // continue the same way.
                if (observer?.popString == mContext.getString(R.string.network_fail_message)) {
                    mViewModel.isShowTutorial()
                } else {
                    mViewModel.isShowTutorial()
                }
            }
        }

        mViewModel.showTutorialLiveData.observe(this) { isShow ->
            if (isShow) {
                // Launched in lifecycleScope, so the 1000 ms wait is cancelled if the activity is
                // destroyed first, and no tutorial opens.
                lifecycleScope.launch {
                    delay(1000)
                    startActivity(Intent(mContext, TutorialActivity::class.java))
                    finish()
                }
            } else if (!isShow) {
                // When false, the seed change runs, and its result reaches changeSeedLiveData.
                mViewModel.changeSeed()
            }
        }

        mViewModel.changeSeedLiveData.observe(this) {
            // isPwActived picks the single extra: true adds isPasswordSet, false adds isOtpList.
            if (mViewModel.isPwActived()) {
                startActivity(Intent(mContext, MainActivity::class.java)
                    .putExtra("isPasswordSet", true))
            } else {
                startActivity(Intent(mContext, MainActivity::class.java)
                    .putExtra("isOtpList", true))
            }
            finish()
        }
    }

    override fun onProviderInstalled() {
        // Dismisses the progress dialog shown before installIfNeededAsync, then starts the server
        // calls.
        Util().dismissProgressDialog()
        mViewModel.versionCheckApi()
        mViewModel.addPushTokenOnServer()
    }

    override fun onProviderInstallFailed(code: Int, intent: Intent?) {
        Util().dismissProgressDialog()
        GoogleApiAvailability.getInstance().apply {
            if (isUserResolvableError(code)) {
                // The requestCode is -1. The lambda is the cancel listener, so dismissing the Play
                // services dialog closes the activity.
                showErrorDialogFragment(this@IntroActivity, code, -1) {
                    finish()
                }
            } else {
                // An error the user cannot resolve closes the activity at once.
                finish()
            }
        }
    }
}
