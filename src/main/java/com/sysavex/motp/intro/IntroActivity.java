/*
 * Runs the launch checks between starting the app and its first real screen. onCreate inflates the
 * layout, then stops early for a rooted device, an animator scale it cannot reset, or a permission
 * notice not yet acknowledged. Otherwise it starts observing the view model and asks Google Play
 * Services to install its security provider. The provider callback starts a version check, whose
 * result reaches handleVersionCheck through LiveData and may show an update dialog before
 * checkData runs. The tutorial and login LiveData then route to TutorialActivity, the login flow
 * or MainActivity, and a resolved provider failure sets needsRecheck so onPostResume retries the
 * install once.
 */
package com.sysavex.motp.intro;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.InflateException;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.sysavex.motp.AppLog;
import com.sysavex.motp.BaseActivity;
import com.sysavex.motp.R;
import com.sysavex.motp.common.CommonUtils;
import com.sysavex.motp.databinding.IntroBinding;
import com.sysavex.motp.intro.model.IntroData;
import com.sysavex.motp.intro.model.IntroViewModel;
import com.sysavex.motp.main.MainActivity;
import com.sysavex.motp.tutorial.TutorialActivity;

import java.util.Objects;

public final class IntroActivity extends BaseActivity implements ProviderInstaller.ProviderInstallListener {
    /**
     * Request code given to the Play Services error dialog, which onActivityResult matches to flag
     * a provider recheck. The developer-settings screen is opened with code 0, so it never sets
     * the flag.
     */
    private static final int REQUEST_APP_DETAIL_CANCEL = 1;

    private IntroViewModel viewModel;
    /**
     * Set by onActivityResult when the Play Services resolution returns, and consumed once by
     * onPostResume, which retries the provider install.
     */
    private boolean needsRecheck = false;
    private IntroBinding binding;

    // 최초 사용 시 ViewModel 을 생성한다
    private IntroViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(IntroViewModel.class);
        }
        return viewModel;
    }

    private void navigateToMain(Boolean isNavigate) {
        // MainActivity.initScreen reads these extras: isPasswordSet opens the password fragment,
        // and isOtpList opens the OTP list.
        if (getViewModel().isSetPassword()) {
            Intent intent = new Intent(getAppContext(), MainActivity.class);
            intent.putExtra("isPasswordSet", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getAppContext(), MainActivity.class);
            intent.putExtra("isOtpList", true);
            startActivity(intent);
        }
    }

    private void handleVersionCheck(IntroData data) {
        // A null data is handled like a non-"0" result code, so this null check also guards the
        // getters called below.
        if (Objects.equals(data == null ? null : data.getResultCode(), "0")) {
            // Position "C" skips the dialog and falls through to checkData, as does any result
            // code other than "0".
            if (!Objects.equals(data.getPosition(), "C")) {
                new CommonUtils().showConfirmDialog(
                    getAppActivity(),
                    getAppContext().getString(R.string.dlgUpdate),
                    data.getMessage(),
                    data.getUpdateText(),
                    data.getConfirm(),
                    (dialog, which) -> openMarket(data.getVersionUrl()),
                    (dialog, which) -> {
                        // The negative button continues with checkData for "N" and finishes this
                        // activity for "Y". Any other position just dismisses the dialog with no
                        // further step.
                        String position = data.getPosition();
                        if (Objects.equals(position, "N")) {
                            getViewModel().checkData();
                        } else if (Objects.equals(position, "Y")) {
                            finish();
                        }
                    }
                );

                // Returning here defers checkData until the user answers the dialog. Without it,
                // checkData would run while the dialog is still showing.
                return;
            }
        } else {
            // 비교 결과는 사용되지 않음
            Objects.equals(data != null ? data.getMessage() : null,
                    getAppContext().getString(R.string.network_fail_message));
        }
        getViewModel().checkData();
    }

    private void onTutorialCheck(Boolean isTutorial) {
        // finish runs on both branches, so the intro never stays behind the tutorial or login
        // screen.
        if (isTutorial) {
            startActivity(new Intent(getAppContext(), TutorialActivity.class));
        } else {
            getViewModel().goLogin(this);
        }
        finish();
    }

    @Override
    public void onProviderInstalled() {
        // The version check is started only here, after the provider install succeeded. Its answer
        // reaches handleVersionCheck through the LiveData observed in observeViewModel.
        new CommonUtils().prepareSession(getAppContext(), getAppActivity());
        getViewModel().initialize();
        getViewModel().requestVersionCheck();
    }

    @Override
    public void onProviderInstallFailed(int resultCode, Intent errorIntent) {
        // 플레이 서비스 미연결 Dialog 처리
        new CommonUtils().prepareSession(getAppContext(), getAppActivity());
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        // A resolvable error shows the Play Services dialog, and cancelling it closes the intro. A
        // resolution started from that dialog comes back through onActivityResult with
        // REQUEST_APP_DETAIL_CANCEL. An unresolvable error closes the intro at once.
        if (api.isUserResolvableError(resultCode)) {
            api.showErrorDialogFragment(
                this,
                resultCode,
                REQUEST_APP_DETAIL_CANCEL,
                dialog -> closeIntro()
            );
        } else {
            closeIntro();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_APP_DETAIL_CANCEL) {
            // Any result code counts, a cancel included. The retry itself waits for onPostResume,
            // when the activity is in front again.
            needsRecheck = true;
        }
    }

    @Override
    @SuppressLint({"MissingPermission", "HardwareIds"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // On an InflateException the dialog's confirm opens the store page (openMarket(null)
            // falls back to the default URL) and its cancel finishes. None of the later checks
            // run.
            binding = DataBindingUtil.setContentView(getAppActivity(), R.layout.activity_intro);
        } catch (InflateException ex) {
            new CommonUtils().showConfirmDialog(
                getAppActivity(),
                getAppContext().getString(R.string.dlgErrorInflateTitle),
                getAppContext().getString(R.string.dlgErrorInflateContent),
                getAppContext().getString(R.string.btnDone),
                getAppContext().getString(R.string.btnCancel),
                (dialog, which) -> openMarket(null),
                (dialog, which) -> finish()
            );

            return;
        }

        // 루팅 체크
        if (checkRooting()) {
            return;
        }

        // 애니메이션 Scale 이 꺼져 있는 경우 예외 처리
        if (checkAnimationScale()) {
            return;
        }

        // 권한 안내 여부 체크
        if (!getViewModel().isAlreadyCheckedPermission()) {
            // The dialog's confirm handler repeats the observe, loading and install steps below,
            // so the two paths must be changed together.
            showPermissionDialog();
            return;
        }

        // The observers are attached before the install, so they are in place when the provider
        // callback starts the version check.
        observeViewModel();
        // Google Play Services 보안 Provider 설치 요청 (결과는 리스너로 전달)
        new CommonUtils().showLoading(getAppContext(), getAppActivity());
        ProviderInstaller.installIfNeededAsync(getAppContext(), this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // needsRecheck is cleared below whether or not it was set, so each resolution leads to at
        // most one retry.
        if (needsRecheck) {
            new CommonUtils().showLoading(getAppContext(), getAppActivity());
            ProviderInstaller.installIfNeededAsync(getAppContext(), this);
        }

        needsRecheck = false;
    }

    private void observeViewModel() {
        getViewModel().getVersionCheckListener().observe(this, this::handleVersionCheck);
        getViewModel().getTutorialCheckListener().observe(this, this::onTutorialCheck);
        getViewModel().getLoginNavigationListener().observe(this, this::navigateToMain);
    }

    private boolean checkAnimationScale() {
        boolean isAnimSettingChanged = false;
        AppLog.Companion.debug("isAnimSettingChanged", "");
        // Any scale other than exactly 1.0, such as 0.5, 0 or 2, triggers the reset attempt.
        if (getViewModel().getAnimSetting(getAppContext()) != 1.0f) {
            AppLog.Companion.debug("isAnimSettingChanged", "!= 1.0f");
            try {
                AppLog.Companion.debug("isAnimSettingChanged", "return try false");
                // setDurationScale is static, so the invoke target is null. If the call succeeds,
                // the method returns false and startup continues.
                ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1.0f);
            } catch (Throwable t) {
                AppLog.Companion.debug("isAnimSettingChanged", "t = " + t);
                // If the reflective reset throws, the user is sent to developer settings and the
                // alert's button closes this activity. Returning true then stops onCreate.
                Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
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

    private boolean checkRooting() {
        // A rooted result shows an alert whose button finishes the activity. Returning true makes
        // onCreate stop before any other check.
        if (getViewModel().isRooting()) {
            new CommonUtils().showAlertDialog(
                this,
                null,
                getAppContext().getString(R.string.rooting_check),
                getString(R.string.btnDone),
                (dialog, which) -> finish()
            );

            return true;
        } else {
            return false;
        }
    }

    private void showPermissionDialog() {
        new CommonUtils().showConfirmDialog(
            getAppActivity(),
            getAppContext().getString(R.string.dialog_permission_noti_title),
            getAppContext().getString(R.string.dialog_permission_noti_contents),
            getAppContext().getString(R.string.btnDone),
            getAppContext().getString(R.string.btnCancel),
            (dialog, which) -> {
                // Confirming records the flag and then runs the same observe, loading and install
                // steps as onCreate. Cancelling records false and closes the activity.
                getViewModel().setPermissionCheckFlag(true);
                observeViewModel();
                // Google Play Services 보안 Provider 설치 요청 (결과는 리스너로 전달)
                new CommonUtils().showLoading(getAppContext(), getAppActivity());
                ProviderInstaller.installIfNeededAsync(getAppContext(), this);
            },
            (dialog, which) -> {
                getViewModel().setPermissionCheckFlag(false);
                finish();
            }
        );
    }

    private void closeIntro() {
        finish();
    }

    private void openMarket(String versionUrl) {
        // A null, empty or whitespace-only URL such as "  " is replaced by the default market URL
        // plus this package name.
        if (versionUrl == null || isBlank(versionUrl)) {
            versionUrl = getAppContext().getString(R.string.market_url_default) + getPackageName();
        }
        try {
            // Uri.parse does not validate, so a bad or unhandled URL fails at startActivity and
            // falls to the catch. Only that fallback path finishes the activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionUrl));
            startActivity(intent);
        } catch (Exception e) {
            // 실패 시 기본 마켓 주소로 이동한다.
            Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getAppContext().getString(R.string.market_url_default) + getPackageName())
            );
            startActivity(intent);
            // 마켓으로 이동하자마자 종료
            finish();
        }
    }

    // 공백 문자만으로 이루어진 경우 true
    private static boolean isBlank(String value) {
        // An empty string never enters the loop and so counts as blank. Checking isSpaceChar as
        // well as isWhitespace makes the no-break space U+00A0, which isWhitespace rejects, count
        // as blank too.
        for (int index = 0; index < value.length(); index++) {
            char character = value.charAt(index);
            if (!Character.isWhitespace(character) && !Character.isSpaceChar(character)) {
                return false;
            }
        }
        return true;
    }
}
