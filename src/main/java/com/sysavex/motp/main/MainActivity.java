/*
 * Hosts the main screen: a sliding-up panel plus a fragment container whose content is chosen from
 * extras on the launching intent. Each onStart repeats the rooting and animator-scale checks. It
 * then calls initScreen, unless onActivityResult has cleared isFromMainActivity and no
 * isFromPermission extra is present. initScreen shows the password fragment, the OTP list, or a
 * touch-auth fragment picked from push data, and removes the extra it used. onPause stops the auth
 * timer, collapses the panel while a password is active, and writes isPasswordSet back into the
 * intent, so the next initScreen opens on the password screen.
 */
package com.sysavex.motp.main;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.i;

import com.sysavex.motp.AppLog;
import com.sysavex.motp.BaseActivity;
import com.sysavex.motp.BaseFragment;
import com.sysavex.motp.R;
import com.sysavex.motp.ViewIds;
import com.sysavex.motp.authdefault.DefaultAuthFragment;
import com.sysavex.motp.authresult.AuthResultFragment;
import com.sysavex.motp.common.BackPressHandler;
import com.sysavex.motp.common.CommonUtils;
import com.sysavex.motp.common.RootChecker;
import com.sysavex.motp.data.repository.OtpModelRepository;
import com.sysavex.motp.databinding.MainBinding;
import com.sysavex.motp.network.data.ResTouchAuthListItem;
import com.sysavex.motp.otplist.OtpListFragment;
import com.sysavex.motp.password.PasswordSetFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class MainActivity extends BaseActivity implements i {
    public MainBinding binding;
    /**
     * Cleared by onActivityResult after an album-image, scan or manual-input result, so the next
     * onStart skips initScreen. onStart sets it back to true every time it gets past both checks.
     */
    private Boolean isFromMainActivity = Boolean.TRUE;

    public final MainBinding getBinding() {
        return binding;
    }

    public final void setBinding(MainBinding binding) {
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(DataBindingUtil.setContentView(getAppActivity(), R.layout.activity_main));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 루팅 체크
        if (checkRooting()) {
            return;
        }

        // 애니메이션 체크
        if (checkAnimatorScale()) {
            return;
        }

        Intent intent = getIntent();
        // isFromPermission forces initScreen even when isFromMainActivity has been cleared.
        boolean bFromPermission = intent != null ? intent.getBooleanExtra("isFromPermission", false) : false;

        if (isFromMainActivity || bFromPermission) {
            initScreen();
        }

        isFromMainActivity = Boolean.TRUE; //초기화
    }

    @Override
    protected void onPause() {
        super.onPause();
        new CommonUtils().prepareSession(getAppContext(), getAppActivity());
        new CommonUtils().stopAuthTimer(getAppContext(), getAppActivity()); //타이머 종료
        if (isPasswordActive()) {
            getBinding().slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        // Stores the current password state as the isPasswordSet extra. The next initScreen
        // therefore opens PasswordSetFragment whenever a password is active.
        getIntent().putExtra("isPasswordSet", isPasswordActive());
    }

    /**
     * Wires the panel's close button and state listener, then picks the fragment. isPasswordSet
     * takes precedence over isOtpList, which takes precedence over isTouchAuth. Each extra that is
     * used gets removed, so a later onStart does not act on it unless it is set again.
     */
    private void initScreen() {
        getBinding().slidingLayout.addPanelSlideListener(createPanelSlideListener());
        ((CoordinatorLayout) ((ConstraintLayout) getBinding().slidingLayout.findViewById(ViewIds.panelContainer))
            .findViewById(ViewIds.panelCoordinator))
            .findViewById(ViewIds.panelCloseButton)
            .setOnClickListener(createPanelClickListener());

        Intent passwordIntent = getIntent();
        boolean isPasswordSet = passwordIntent != null ? passwordIntent.getBooleanExtra("isPasswordSet", false) : false;
        AppLog.Companion.debug("MainActivityTest", "isPasswordSet = " + isPasswordSet);
        Intent otpListIntent = getIntent();
        boolean isOtpList = otpListIntent != null ? otpListIntent.getBooleanExtra("isOtpList", false) : false;
        AppLog.Companion.debug("MainActivityTest", "isOtpList = " + isOtpList);
        Intent touchAuthIntent = getIntent();
        boolean isTouchAuth = touchAuthIntent != null ? touchAuthIntent.getBooleanExtra("isTouchAuth", false) : false;
        AppLog.Companion.debug("MainActivityTest", "isTouchAuth = " + isTouchAuth);
        if (isPasswordSet) {
            new CommonUtils().replaceFragment(
                getAppActivity(),
                getBinding().mainContent.fragmentContainer.getId(),
                new PasswordSetFragment()
            );
            getIntent().removeExtra("isPasswordSet");
        } else if (isOtpList) {
            new CommonUtils().replaceFragment(
                getAppActivity(),
                getBinding().mainContent.fragmentContainer.getId(),
                new OtpListFragment()
            );
            getIntent().removeExtra("isOtpList");
        } else if (isTouchAuth) {
            // 터치 인증 요청을 받은 경우
            ResTouchAuthListItem pushData = getIntent().getParcelableExtra("touchAuthData");
            // Without push data nothing is shown, and the isTouchAuth extra stays on the intent.
            if (pushData == null) {
                return;
            }
            Intent foregroundIntent = getIntent();
            boolean bForeground = foregroundIntent != null
                    ? foregroundIntent.getBooleanExtra("isAppForegroundRunning", false) : false;
            Intent pwViewIntent = getIntent();
            boolean isPwViewOn = pwViewIntent != null ? pwViewIntent.getBooleanExtra("isPwViewOn", false) : false;

            //case1. 앱이 백그라운드 상태일때 : pw 설정이 되있어야함
            //case2. 앱이 포그라운드 상태일때 : pw 설정과 pw 화면이 켜져 있어야함
            boolean bPwTouchAuth = (!bForeground && isPasswordActive())
                    || (bForeground && isPasswordActive() && isPwViewOn);

            // bAlreadyOtp checks the push's cpid and serial against registered OTPs. bCorrect
            // below also requires a stored touch-auth item for the same cpid and transaction id,
            // and a push that has not expired.
            boolean bAlreadyOtp = new OtpModelRepository(getApplication()).isRegistered(
                pushData.getCpid(),
                pushData.getSerial()
            );
            String cpid = pushData.getCpid();
            String mobilTranId = pushData.getMobilTranId();
            // Null ids are passed to the lookup as empty strings.
            ResTouchAuthListItem touchAuthItem = new CommonUtils().findTouchAuthItem(
                getBaseContext(),
                cpid == null ? "" : cpid,
                mobilTranId != null ? mobilTranId : ""
            );
            boolean bCorrect = bAlreadyOtp && touchAuthItem != null && !pushData.isExpiredPush();
            Bundle args = new Bundle();
            AppLog.Companion.debug(
                "testPushData",
                "pushData = " + pushData.getPushMessage()
            );
            args.putParcelable("touchAuthData", pushData);
            // The password screen takes priority. When bPwTouchAuth holds, args carry only the
            // type and the push, even if bCorrect is false.
            if (bPwTouchAuth) {
                //case1. pw 설정창
                args.putString("type", "isTouchAuth");
            } else if (!bCorrect) {
                //case3. fail. 기본창
                args.putString("authYN", "X");
                args.putString("cpid", pushData.getCpid());
                String resCode;
                // The code comes from the first condition that fails. An unregistered OTP gives
                // "998", and a registered OTP with no stored item gives "999". Otherwise bCorrect
                // can only have failed on expiry, so a registered, expired push with a stored item
                // gives "74".
                if (!bAlreadyOtp) {
                    resCode = "998";
                } else if (touchAuthItem == null) {
                    resCode = "999";
                } else {
                    resCode = "74";
                }

                args.putString("rescode", resCode);
            }
            BaseFragment frag;
            // Example: with the app in the foreground, a password active and isPwViewOn false,
            // bPwTouchAuth is false. A registered, unexpired push with a stored item then opens
            // AuthResultFragment, with only touchAuthData in args.
            if (bPwTouchAuth) {
                frag = new PasswordSetFragment();
            } else if (bCorrect) {
                //case2. others. 실명인증창
                frag = new AuthResultFragment();
            } else {
                frag = new DefaultAuthFragment();
            }

            new CommonUtils().replaceFragmentWithArgs(
                getAppActivity(),
                getBinding().mainContent.fragmentContainer.getId(),
                frag,
                args
            );
            getIntent().removeExtra("isTouchAuth");
        }
    }

    //region ----- Animator Check ----

    /**
     * 시스템 설정의 Animator Duration Scale 값을 읽는다. 실패 시 1 을 반환한다.
     */
    private float getAnimatorDurationScale() {
        try {
            // Settings.Global holds this value from API 17 on, and older releases read
            // Settings.System. In both cases a missing value reads as 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return Settings.Global.getFloat(
                    getAppContext().getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE,
                    1f
                );
            } else {
                return Settings.System.getFloat(
                    getAppContext().getContentResolver(),
                    Settings.System.ANIMATOR_DURATION_SCALE,
                    1f
                );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A read failure returns 1, which checkAnimatorScale treats as unchanged, so startup
            // continues.
            return 1f;
        }
    }

    private boolean checkAnimatorScale() {
        boolean isAnimSettingChanged = false;
        if (getAnimatorDurationScale() != 1.0f) {
            try {
                // Resets the scale by reflection on the static method, hence the null target. If
                // this succeeds, the method returns false and onStart proceeds.
                ValueAnimator.class.getMethod(
                    "setDurationScale",
                    float.class
                ).invoke(null, 1.0f);
            } catch (Throwable t) {
                // When the reset throws, developer settings are opened and the alert's button
                // finishes the activity. Returning true stops onStart before initScreen.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                startActivityForResult(intent, 0);
                new CommonUtils().showAlertDialog(
                    this,
                    null,
                    getAppContext().getString(R.string.anim_check),
                    getString(R.string.btnDone),
                    (dialog, which) -> finish()
                );

                isAnimSettingChanged = true;
            }
        }

        return isAnimSettingChanged;
    }

    //endregion
    //region ----- 루팅폰 체크 -----
    private boolean checkRooting() {
        boolean isRooted;
        try {
            // An exception from the root check is logged and treated as not rooted.
            isRooted = RootChecker.INSTANCE.isRooted(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (isRooted) {
            new CommonUtils().showAlertDialog(
                this,
                null,
                getAppContext().getString(R.string.rooting_check),
                getString(R.string.btnDone),
                (dialog, which) -> finish()
            );
        }
        return isRooted;
    }

    private View.OnClickListener createPanelClickListener() {
        // Tapping the close button collapses the panel, which in turn makes the state listener
        // hide the button.
        return view -> getBinding().slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    private SlidingUpPanelLayout.PanelSlideListener createPanelSlideListener() {
        return new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(
                View view,
                SlidingUpPanelLayout.PanelState previousState,
                SlidingUpPanelLayout.PanelState newState
            ) {
                // The close button is shown only in EXPANDED. Every other state, dragging
                // included, hides it.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    ((CoordinatorLayout) ((ConstraintLayout) getBinding().slidingLayout.findViewById(ViewIds.panelContainer))
                        .findViewById(ViewIds.panelCoordinator))
                        .findViewById(ViewIds.panelCloseButton)
                        .setVisibility(View.VISIBLE);
                } else {
                    ((CoordinatorLayout) ((ConstraintLayout) getBinding().slidingLayout.findViewById(ViewIds.panelContainer))
                        .findViewById(ViewIds.panelCoordinator))
                        .findViewById(ViewIds.panelCloseButton)
                        .setVisibility(View.GONE);
                }
            }
        };
    }

    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, the flag is cleared by an album-image serial or by a result whose action
        // is the ZXing scan action. Any other result clears it only when isInputManual is set.
        if (resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(data != null ? data.getStringExtra("serialAtAlbumImage") : null)) {
                AppLog.Companion.debug("isFromMainActivity", "onActivityResult serialAtAlbumImage");
                isFromMainActivity = Boolean.FALSE;
            } else if ("com.google.zxing.client.android.SCAN".equals(
                    data != null ? data.getAction() : null
                )
            ) {
                isFromMainActivity = Boolean.FALSE;
                AppLog.Companion.debug("isFromMainActivity", "onActivityResult data action");
            }
        } else if (data != null && data.getBooleanExtra("isInputManual", false)) {
            AppLog.Companion.debug("isFromMainActivity", "onActivityResult isInputManual");
            isFromMainActivity = Boolean.FALSE;
        }

        AppLog.Companion.debug(
            "isFromMainActivity",
            "onActivityResult isFromMainActivity = " + isFromMainActivity
        );
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        // Every fragment that implements BackPressHandler is asked, even after one has handled the
        // press. The default back action runs only if none of them did.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BackPressHandler) {
                if (((BackPressHandler) fragment).handleBackPress()) {
                    handled = true;
                }
            }
        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    public final boolean isPasswordActive() {
        Boolean isActive = new CommonUtils().getPreference(
            this,
            boolean.class,
            "PREFERENCES_KEY_PW_ACTIVE",
            Boolean.TRUE
        );
        // A missing preference, or a null read, counts as active.
        return isActive == null ? true : isActive;
    }
}
