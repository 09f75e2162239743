/*
 * Hosts the main screen: a content container that shows one fragment at a time, plus a sliding-up
 * menu panel with an overlay view. On each onStart the view model's checks run first. When the
 * animator duration scale cannot be reset, the user is sent to developer settings. Otherwise
 * initLayout runs if isFromMainActivity is true or the intent carries isFromPermission. initLayout
 * picks the fragment from intent extras and removes the extra it used, while onActivityResult and
 * onPause set the flag and the isPasswordSet extra that later onStart calls read.
 */
package com.sysavex.motp.ui.view.front.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.databinding.ActivityMainBinding
import com.sysavex.motp.otp.common.OnBackPressedListener
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseActivity
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.dialog.alert.AlertUtil
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.passwordSetting.PasswordSettingFragment
import com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment
import com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class MainActivity : BaseActivity() {
    private val mViewModel: MainViewModel by viewModels()
    /**
     * Gates initLayout in onStart. onActivityResult sets it false after an album-image serial, a
     * QR scan or manual input, so onStart skips initLayout once and then sets it back to true.
     */
    var isFromMainActivity: Boolean? = true
    lateinit var mBinding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_main)
    }

    override fun onStart() {
        super.onStart()
        when {
            mViewModel.isRootingPhone() -> {
            }
            mViewModel.isAnimSettingChanged() -> { // 설정 모드
                // The settings screen is started before the alert is shown, and the alert's only
                // button finishes the activity.
                startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))

                AlertUtil.showAlertDialog(
                    mContext, null,
                    mContext.getString(R.string.anim_check),
                    mContext.getString(R.string.btnDone),
                    null,
                    { _, _ -> finish() })
            }
            else -> {
                var isFromPermission = false
                if (null != intent) {
                    isFromPermission = intent.getBooleanExtra("isFromPermission", false)
                }
                // Example: after a QR scan result the flag is false, so unless isFromPermission is
                // set the current fragment stays and only the flag is reset.
                if (isFromMainActivity as Boolean || isFromPermission) {
                    // MainActivity 로 돌아오 왔을 때만 initLayout 호출
                    initLayout()
                }

                // main으로 돌아옴
                isFromMainActivity = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Util().dismissProgressDialog()
        Util().dismissMessage(mContext, activity)

        // 앱 활성화 시 화면에 안보이게
        if (mViewModel.isPwActived())
            // When a password is active, the menu panel is collapsed on pause.
            mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED

        // This extra is read by the next initLayout, which then opens PasswordSettingFragment
        // whenever a password is active.
        intent.putExtra("isPasswordSet", mViewModel.isPwActived())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // With RESULT_OK, a non-empty serialAtAlbumImage extra or the zxing SCAN action clears the
        // flag. With any other result code, only an isInputManual extra set to true clears it.
        if (Activity.RESULT_OK == resultCode) {
            val serial = data?.getStringExtra("serialAtAlbumImage")

            // 앨범 이미지 시리얼 또는 qr_scan intent 인 경우 mainActivity로 안돌아옴
            if (!serial.isNullOrEmpty()
                || data?.action == "com.google.zxing.client.android.SCAN"
            ) isFromMainActivity = false
        } else { // registManual로 이동

            // mainActivity로 안돌아옴
            if (data != null && data.getBooleanExtra("isInputManual", false)) isFromMainActivity = false
        }
    }

    override fun onBackPressed() {
        // Every fragment implementing OnBackPressedListener is asked, even after one has consumed
        // the press. The default back handling runs only if none returned true.
        var isConsumeBackPressed = false
        supportFragmentManager.fragments.forEach {
            if (it is OnBackPressedListener && it.onBackPressed()) isConsumeBackPressed = true
        }
        if (!isConsumeBackPressed) super.onBackPressed()
    }

    override fun initLayout() {
        super.initLayout()

        mBinding.slidingLayout.addPanelSlideListener(onSlideListener())
        mBinding.transView.setOnClickListener(mainClickListener())

        // The extras are checked in the order password, list, touch auth. Only the first true one
        // is acted on, and only its extra is removed.
        var isSettedPassword = false
        var isOpenList = false
        var isTouchAuth = false
        if (null != intent) {
            isSettedPassword = intent.getBooleanExtra("isPasswordSet", false)
            isOpenList = intent.getBooleanExtra("isOtpList", false)
            isTouchAuth = intent.getBooleanExtra("isTouchAuth", false)
        }

        if (isSettedPassword) { // 비밀번호 설정 화면 오픈
            Util().replaceFragment(
                activity,
                mBinding.contentMain.fragment.id,
                PasswordSettingFragment()
            )

            intent.removeExtra("isPasswordSet")
        } else if (isOpenList) { // 일회용비밀번호 목록 화면 오픈
            Util().replaceFragment(
                activity,
                mBinding.contentMain.fragment.id,
                OtpListFragment()
            )

            intent.removeExtra("isOtpList")
        } else if (isTouchAuth) { // touch 인증 flow
            // Without touchAuthData the method returns here and no fragment is replaced.
            val data = intent.getParcelableExtra<ResTouchAuthListItem>("touchAuthData") ?: return

            val isAppForegroundRunning = intent?.getBooleanExtra("isAppForegroundRunning", false) ?: false
            val isPwViewOn = intent?.getBooleanExtra("isPwViewOn", false) ?: false
            val isPwActived = mViewModel.isPwActived()
            // When the app was not in the foreground, an active password is enough for password
            // mode. In the foreground it also needs isPwViewOn. Example: foreground true, password
            // active and isPwViewOn false gives false, so the push goes straight to the request or
            // result screen.
            val isPwMode = !isAppForegroundRunning && isPwActived || isAppForegroundRunning && isPwActived && isPwViewOn

            val isOtpListItem = DataController(application).isCpidInOtpList(data.cpid, data.serial)
            val touchAuth = Util().getTouchAuth(baseContext, data.cpid ?: "", data.mobilTranId ?: "")

            // otp 데이터에 존재하고, 터치인증 정보가 있으며, 만료되지 않은 푸시인 경우
            val authOk = isOtpListItem && touchAuth != null && !data.isExpiredPush()

            val bundle = Bundle()

            Log.i("testPushData", "pushData = ${data.pushMessage}")

            when {
                isPwMode -> { // OTP 메인화면에서 시작될 때, 비밀번호 입력을 통해서 터치인증요청 or 결과화면으로 이동
                    bundle.putParcelable("touchAuthData", data)
                    bundle.putString("type", "isTouchAuth") // 비밀번호 설정/확인에서 'type' 을 받아 적절한 action 을 띄우기 위한 값 셋팅

                }
                else -> {// 푸시 받은 후, 터치인증요청 or 결과화면으로 이동
                    bundle.putParcelable("touchAuthData", data)
                    // rescode follows the first failed check. If cpid and serial are not in the
                    // OTP list it is 998, if there is no stored touch auth it is 999, and
                    // otherwise the push is expired and it is 74.
                    if (!authOk) {// 터치인증결과 전송에 필요한 값 넣어줌
                        bundle.putString("authYN", "X")
                        bundle.putString("cpid", data.cpid)

                        if (!isOtpListItem) {
                            bundle.putString("rescode", "998")
                        } else if (touchAuth == null) {
                            bundle.putString("rescode", "999")
                        } else {
                            bundle.putString("rescode", "74")
                        }
                    }
                }
            }

            // 화면전환
            val fragment: BaseFragment = when {
                // Password mode takes priority, so even a valid request goes through
                // PasswordSettingFragment first. Otherwise authOk chooses the request screen over
                // the result screen.
                isPwMode -> {
                    PasswordSettingFragment()
                }
                authOk -> {
                    TouchAuthReqFragment()
                }
                else -> {
                    TouchAuthResFragment()
                }
            }
            Util().replaceFragment(activity, mBinding.contentMain.fragment.getId(), fragment, bundle)

            // Removing the flag keeps a later initLayout from replaying the same push.
            intent.removeExtra("isTouchAuth")
        }
    }

    // MainActivity 클릭 리스너 - 슬라이드 메뉴를 닫기 위함
    private fun mainClickListener(): View.OnClickListener = View.OnClickListener {
        mBinding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
    }

    private fun onSlideListener(): SlidingUpPanelLayout.PanelSlideListener =
        object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {}

            // The overlay is visible only while the panel is fully expanded. Tapping it collapses
            // the panel, which hides it again.
            override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
                when (newState) {
                    SlidingUpPanelLayout.PanelState.EXPANDED -> mBinding.transView.visibility = View.VISIBLE
                    else -> mBinding.transView.visibility = View.GONE
                }
            }
        }
}
