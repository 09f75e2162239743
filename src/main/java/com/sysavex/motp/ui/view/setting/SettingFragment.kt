/*
 * Builds the settings screen inside MainActivity from a data-bound layout. It registers itself and
 * a SettingItem on the binding so that layout expressions can reach its listener factories, then
 * asks SettingViewModel for a version check. Results come back through three LiveData observers:
 * the version response replaces the bound SettingItem, the tutorial flag restarts the app into
 * TutorialActivity or MainActivity, and the time-sync response closes the progress dialog and
 * shows an alert. Click handlers read whichever SettingItem is bound at click time. Navigation
 * swaps fragments in MainActivity's content container, and back returns to OtpListFragment.
 */
package com.sysavex.motp.ui.view.setting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentSettingBinding
import com.sysavex.motp.otp.common.OnBackPressedListener
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.front.tutorial.TutorialActivity
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.passwordSetting.PasswordSettingFragment
import com.sysavex.motp.ui.view.setting.goodsinfo.GoodsInfoFragment
import com.sysavex.motp.ui.view.setting.viewModel.SettingItem
import com.sysavex.motp.ui.view.setting.viewModel.SettingViewModel
import com.sysavex.motp.ui.view.useInfo.UseInfoFragment

class SettingFragment : BaseFragment(), OnBackPressedListener {
    private lateinit var mBinding: FragmentSettingBinding
    /**
     * viewModels() scopes this view model to this fragment instance, so its state lives only as
     * long as the fragment.
     */
    private val mViewModel: SettingViewModel by viewModels()

    //비밀번호 해제시 아니오를 통해 취소를 했을때 true
    private var isPwDeactiveCancel = false;

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_setting, group, false)
        // Exposing the fragment lets the layout bind the listener-returning methods below. The
        // empty SettingItem is shown until a version response replaces it.
        mBinding.settingFrag = this
        mBinding.settingItem = SettingItem()
        // app version check api call service

        initLayout()
        return mBinding.root
    }

    override fun initLayout() {
        super.initLayout()
        // Observers are attached first, and then the version request is issued.
        initLiveData()


        mViewModel.versionCheckApi(mContext)


        // The cast requires MainActivity as host; any other activity throws ClassCastException
        // here and in every navigation handler.
        val mActivity = activity as MainActivity
        // The floating action button is hidden for this screen, and nothing in this fragment shows
        // it again.
        mActivity.mBinding.fab.visibility = View.GONE
        Util.Header(mActivity, this, mActivity.mBinding.header)
            .setTitle(getString(R.string.settingTitle))
            .setMenu(mActivity.mBinding.slidingLayout)
            .build()

        mBinding.tvAppVersionUpdate.visibility = View.GONE
    }

    override fun initLiveData() {
        super.initLiveData()

        mViewModel.apply {
            mViewModel.versionCheckLiveData.observe(viewLifecycleOwner, {
                // The installed version name is read on each response; it is null if the package
                // info is unavailable.
                val pInfo = mContext.packageManager?.getPackageInfo(mContext.packageName, 0)
                val versionName: String? = pInfo?.versionName

                //수신 성공
                if (it?.rescode == "0") {
                    // This replaces the bound item wholesale. For example, updOption "C" gives
                    // View.GONE for the third field, and any other value gives View.VISIBLE.
                    mBinding.settingItem = SettingItem(
                        versionName,
                        it.appVersion,
                        if (it.updOption!!.equals("C")) View.GONE else View.VISIBLE,
                        it.updOption,
                        it.updLink,
                        it.popString,
                        it.positiveBtn,
                        it.negativeBtn,
                        it.rescode,
                    )
                    //수신 실패
                } else {
                    // A null response also lands here, because a null rescode is not "0". The
                    // bound SettingItem is left unchanged, and only the dialog's button writes "v
                    // " plus the installed version into tvAppVersion.
                    Util().setAlertMessage(baseActivity,
                                           mContext.getString(R.string.dlgUpdate),
                                           it?.popString,
                                           mContext.getString(R.string.btnDone),
                                           { dialog, which ->
                                               mBinding.tvAppVersion.text = "v " + versionName
                                           })
                }
            })

            // This is fired by isShowTutorial() from the update click. Either branch finishes the
            // current activity, so the app restarts from a fresh screen.
            mViewModel.showTutorialLiveData.observe(viewLifecycleOwner, {
                if (it) {
                    //튜토리얼 화면을 띄워야 하는 경우
                    baseActivity.startActivity(Intent(context, TutorialActivity::class.java))
                    baseActivity.finish()
                } else {
                    //튜토리얼 팝업 띄우지 않아야 하는 경우
                    val mIntent = Intent(context, MainActivity::class.java)
                    // The restarted MainActivity receives the password-active state read at this
                    // moment.
                    mIntent.putExtra("isPasswordSet", mViewModel.isPwActived())
                    baseActivity.startActivity(mIntent)
                    baseActivity.finish()
                }
            })

            // Each time-sync result first closes the progress dialog and then reports success or
            // failure.
            mViewModel.timeSyncLiveData.observe(viewLifecycleOwner, {
                //api 서비스 완료 되었으므로 progress dialog 닫기
                Util().dismissProgressDialog()

                //시간 동기화 요청 성공했을 때
                if (it?.rescode == "0") {
                    Util().setAlertMessage(baseActivity,
                                           null,
                                           it.popString,
                                           mContext.getString(R.string.btnDone),
                                           { dialog, which ->
                                           })
                    //시간 동기화 요청 실패했을 때
                } else {
                    // The title depends on the failure text. A network-failure or no-list message
                    // gets the generic error title, and any other text, including null from a null
                    // response, gets the time-sync error title.
                    var title: String? =
                        if (it?.popString == mContext.getString(R.string.network_fail_message) || it?.popString == mContext.getString(
                                R.string.timesync_no_list_msg)) {
                            mContext.getString(R.string.dlgError);
                        } else {
                            mContext.getString(R.string.dlgTitleTimeSyncError);
                        }

                    Util().setAlertMessage(baseActivity,
                                           title,
                                           it?.popString,
                                           mContext.getString(R.string.btnDone),
                                           { dialog, which ->
                                           })
                }
            })
        }
    }

    /**
     * Returning true reports the back press as handled, and a new OtpListFragment replaces this
     * screen.
     */
    override fun onBackPressed(): Boolean {
        Util().replaceFragment(baseActivity,
                                (activity as MainActivity).mBinding.contentMain.fragment.id,
                                OtpListFragment())
        return true
    }

    /**
     * There are three outcomes. A missing or failed version result shows its message. Option "C"
     * starts the tutorial check, which restarts the activity through the observer. Any other
     * option shows a two-button dialog whose positive button opens the store link.
     */
    fun updateTvClickListener(): View.OnClickListener {
        return View.OnClickListener {
            val mSettingItem = mBinding.settingItem
            if (mSettingItem == null || mSettingItem.rescode != "0") {
                Util().setAlertMessage(baseActivity,
                                       mContext.getString(R.string.dlgUpdate),
                                       mSettingItem?.popString,
                                       mContext.getString(R.string.btnDone),
                                       { dialog, which ->
                                       })
            } else if (mSettingItem.updOption == "C") {
                // The result arrives at the showTutorialLiveData observer, not here.
                mViewModel.isShowTutorial()
            } else {
                val mBtnPositiveClickListener = DialogInterface.OnClickListener { dialog, which ->
                    Util().goStore(mSettingItem.updLink, baseActivity)
                }
                // For options other than "C" and "Y", the negative button only closes the dialog.
                val mBtnNegativeClickListener = DialogInterface.OnClickListener { dialog, which ->
                    if (mSettingItem.updOption == "Y") {
                        baseActivity.finish()       // Y일 때만 사용가능
                    }
                }
                Util().setAlertMessage(baseActivity,
                                       mContext.getString(R.string.dlgUpdate),
                                       mSettingItem.popString,
                                       mSettingItem.positiveBtn,
                                       mSettingItem.negativeBtn,
                                       mBtnPositiveClickListener,
                                       mBtnNegativeClickListener)
            }
        }
    }

    /**
     * The progress dialog is not opened here; the timeSyncLiveData observer is the one that closes
     * it.
     */
    fun timeSyncBtnClickListener(): View.OnClickListener {
        return View.OnClickListener {
            //시간동기화 서비스 호출
            mViewModel.timeSync(mContext)
        }
    }

    /**
     * 비밀번호 변경 화면 이동
     */
    fun changePw(): View.OnClickListener {
        return View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("type", "change") // 변경:change
            Util().replaceFragment(baseActivity,
                                    (activity as MainActivity).mBinding.contentMain.fragment.id,
                                    PasswordSettingFragment(),
                                    bundle,
                                    this)
        }
    }

    /**
     * 비밀번호 활성화 토글 버튼 체크 리스너
     */
    fun pwActiveCheckChanged(): CompoundButton.OnCheckedChangeListener {
        // Unchecking asks for confirmation, and only the confirm button stores false. Cancelling
        // sets the flag and turns the switch back on, which calls this listener again with true.
        // The second branch then consumes the flag, so the stored state is not rewritten and no
        // activation notice appears.
        return CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                Util().setAlertMessage(baseActivity,
                                       mContext.getString(R.string.changePwDeactivedAnnounceTitle),
                                       mContext.getString(R.string.changePwDeactivedAnnounce),
                                       mContext.getString(R.string.btnDone),
                                       mContext.getString(R.string.btnCancel),
                                       { dialog, which ->
                                           mViewModel.setPwActived(isChecked)
                                       },
                                       { dialog, which ->
                                           isPwDeactiveCancel = true
                                           // This programmatic change re-enters the listener with
                                           // isChecked true.
                                           mBinding.switchActivePw.isChecked = true
                                       })
            } else if (isPwDeactiveCancel == true) {
                // The flag is reset, so only the one restored callback is skipped and later user
                // checks are saved normally.
                isPwDeactiveCancel = false
                return@OnCheckedChangeListener
            } else {
                // The new state is stored before the notice is shown, so closing the dialog does
                // not undo it.
                mViewModel.setPwActived(isChecked)
                Util().setAlertMessage(baseActivity,
                                       null,
                                       mContext.getString(R.string.changePwActivedAnnounce),
                                       mContext.getString(R.string.btnDone));
            }
        }
    }

    /**
     * 비밀번호 설정 여부 반환함수
     */
    fun isPwActived(): Boolean {
        // The value is read from the view model each call, not cached in the fragment.
        return mViewModel.isPwActived()
    }

    /**
     * 이용안내 클릭 리스너
     */
    fun useinfoOnClick(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                // activity!! throws if the fragment is detached when the click arrives.
                Util().replaceFragment(activity!!,
                                        (activity as MainActivity).mBinding.contentMain.fragment.id,
                                        UseInfoFragment(),
                                        this)
            }
        }
    }

    /**
     * 사업자 정보 리스너
     */
    fun goodsinfoOnClick(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                // Like the other handlers, this replaces the content container of the hosting
                // MainActivity.
                Util().replaceFragment(activity!!,
                                        (activity as MainActivity).mBinding.contentMain.fragment.id,
                                        GoodsInfoFragment(),
                                        this)
            }
        }
    }

    /**
     * return app-version
     */
    fun getVersionStr(settingVer: String?): String {
        // Null, empty or the literal text "null" give "v ", and for example "1.4.2" gives "v
        // 1.4.2".
        return "v " + if (settingVer == null || settingVer.isEmpty() || settingVer == "null") {
            ""
        } else {
            settingVer;
        }
    }
}
