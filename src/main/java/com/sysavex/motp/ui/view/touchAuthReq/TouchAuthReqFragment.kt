/*
 * Shows one pending touch-authentication request passed in through the fragment arguments and lets
 * the user approve or refuse it. onCreateView reads the request, fills the screen through
 * initLayout and starts the view model's expiry check, which is stopped in onPause and started
 * again in onResume. Two LiveData observers turn either the approval or refusal result or an
 * expiry into a move to TouchAuthResFragment, carrying the request, authYN, rescode and cpid. Back
 * navigation always returns to OtpListFragment.
 */
package com.sysavex.motp.ui.view.touchAuthReq

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentTouchAuthReqBinding
import com.sysavex.motp.otp.common.OnBackPressedListener
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otp.OtpFragment
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.touchAuthReq.viewModel.TouchAuthReqViewModel
import com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem

class TouchAuthReqFragment : BaseFragment(), OnBackPressedListener {

    private val mViewModel: TouchAuthReqViewModel by viewModels()
    private lateinit var mBinding: FragmentTouchAuthReqBinding
    private lateinit var touchAuthData: ResTouchAuthListItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_touch_auth_req, container, false)
        mBinding.touchAuthReq = this

        // touchAuth관련 파라미터
        touchAuthData = arguments?.getParcelable<ResTouchAuthListItem>("touchAuthData") ?: ResTouchAuthListItem()

        // This must run after touchAuthData is set, because both the layout setup and the
        // observers read it.
        initLayout()

        // 만료시간 체크로직 처리
        if (touchAuthData.expirationTime.isNullOrEmpty().not()) {
            // The !! cannot fail here, because the line above has already checked that
            // expirationTime is not null or empty.
            mViewModel.checkExpirationTime(mContext, touchAuthData.expirationTime!!)
        }

        return mBinding.root
    }

    override fun onPause() {
        super.onPause()

        // 뷰모델에 연결된 핸들러 제거
        mViewModel.removeHandler()
    }

    override fun onResume() {
        super.onResume()
        // The expiry check removed in onPause starts again from the time left.
        if (touchAuthData.expirationTime.isNullOrEmpty().not()) {
            // On first display onResume follows onCreateView, so the check started there is
            // cleared before this restart.
            mViewModel.removeHandler()
            mViewModel.checkExpirationTime(mContext, touchAuthData.expirationTime!!)
        }
    }

    override fun initLayout() {
        super.initLayout()

        initLiveData()

        // 타이틀 바
        Util.Header((activity as MainActivity), this, (activity as MainActivity).mBinding.header)
            .setWhiteIcon()
            .setImgTitle()
            .setMenu((activity as MainActivity).mBinding.slidingLayout)
            .build()

        // 키보드 감추기
        Util().hideKeyboard(baseActivity)

        // 백그라운드 이미지 사이즈 변경
        mBinding.layoutBg.post {
            // Inside post, the views have been laid out, so the heights read below are measured
            // values.
            val rootLayout = mBinding.root.rootView

            val rootLayoutHeight = (rootLayout as ViewGroup).getChildAt(0).height
            val headerHeight = (activity as MainActivity).mBinding.header.layoutHeader.height
            // The background becomes a square as wide and tall as the space under the header, e.g.
            // a root child of 1920 px minus a header of 160 px gives 1760 x 1760.
            val imgSize = rootLayoutHeight - headerHeight

            val layoutParams = ConstraintLayout.LayoutParams(imgSize, imgSize)
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.PARENT_ID

            mBinding.layoutBg.layoutParams = layoutParams
        }

        // 바로가기 밑줄 처리
        mBinding.tvRegistDirect.run {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // 로고,이름,번호,페이지내용 셋팅
        if (touchAuthData.cpid.isNullOrEmpty().not() && touchAuthData.serviceName.isNullOrEmpty().not()) {
            mBinding.run {
                ivLogo.setImageDrawable(mViewModel.getIconDrawable(mContext, touchAuthData.cpid!!))
                tvCompany.text = mViewModel.getOtpName(mContext, touchAuthData.cpid ?: "")
                tvTouchOTP.text = touchAuthData.touchOTP
                tvAnnounce.text = String.format(mContext.getString(R.string.touch_auth_announce), touchAuthData.serviceName)
            }
        }
    }

    override fun initLiveData() {
        super.initLiveData()

        mViewModel.resultTouchAuthLiveData.observe(viewLifecycleOwner) { data ->

            // progress 종료
            Util().dismissProgressDialog()

            // A null result is ignored, after the progress dialog has been dismissed above.
            if (data == null) return@observe

            // 네트워크연결 실패 시에는 사용한 터치인증 데이터를 삭제하지 않음
            val isSave = TextUtils.equals(data.errorMessage, mContext.getString(R.string.network_fail_message)).not()

            if (isSave) {
                Util().deleteTouchAuthUsed(mContext, touchAuthData)
            }

            // 결과 화면으로 이동
            val bundle = Bundle()
            // The keys used here are the ones the result screen is given. The expiry path below
            // uses the same keys.
            bundle.putParcelable("touchAuthData", touchAuthData)
            bundle.putString("authYN", data.authYN)
            bundle.putString("rescode", data.rescode)
            bundle.putString("cpid",  touchAuthData.cpid)
            Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, TouchAuthResFragment(), bundle)
        }

        mViewModel.checkExpirationTimeLiveData.observe(viewLifecycleOwner) { data ->

            if (data == null) return@observe

            // 만료되었을경우
            if (data.isExpired ?: false) {
                Log.i("checkExpirationTimeLiveData", "isExpired = ${data.isExpired}")

                // 만료 결과 화면으로 이동
                val bundle = Bundle()
                bundle.putParcelable("touchAuthData", touchAuthData)
                // For an expired request, the fixed values "X" and "74" take the place of the
                // authYN and rescode a server result would supply.
                bundle.putString("authYN", "X")
                bundle.putString("cpid",  touchAuthData.cpid)
                bundle.putString("rescode", "74") // 만료된경우에는 74로 추가
                Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, TouchAuthResFragment(), bundle)
            }
        }
    }

    fun onClick(view: View) {
        when (view) {
            // OTP 발급 바로가기
            mBinding.tvRegistDirect -> {
                val bundle = Bundle()
                // This requires cpid to be non-null. A request without one throws here when the
                // link is tapped.
                bundle.putParcelable("OtpItem", mViewModel.getOtpItem(mContext, touchAuthData.cpid!!))

                // progress 종료
                Util().dismissProgressDialog()

                // OTP 발급으로 이동
                Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, OtpFragment(), bundle)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true reports the back press as handled after the fragment is replaced.
        Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, OtpListFragment())
        return true
    }

    fun onTouchAuthApprovalClick(view: View) {
        // The dialog shown here is dismissed in the resultTouchAuthLiveData observer when the
        // result arrives.
        Util().showProgressDialog(mContext)
        mViewModel.resultTouchAuth(mContext, touchAuthData, true)
    }

    fun onTouchAuthRefusalClick(view: View) {
        Util().showProgressDialog(mContext)
        // The false flag marks a refusal. The same observer handles its result and navigation.
        mViewModel.resultTouchAuth(mContext, touchAuthData, false)
    }
}
