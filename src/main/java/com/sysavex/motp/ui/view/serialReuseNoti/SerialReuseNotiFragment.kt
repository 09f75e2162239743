/*
 * Builds the serial reuse notice screen. It inflates a data-bound layout, hides the main
 * activity's floating button and builds the shared header with its sliding menu. It then fills
 * five text views with three-part messages whose middle part has its own color. The layout gets
 * this fragment as a variable so it can reach onClick. There, each of the two buttons swaps this
 * screen for a request list or an apply list screen.
 */
package com.sysavex.motp.ui.view.serialReuseNoti

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentSerialReuseNotiBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.serialReuseApplyList.SerialReuseApplyListFragment
import com.sysavex.motp.ui.view.serialReuseReqList.SerialReuseReqListFragment

class SerialReuseNotiFragment : BaseFragment() {
    private lateinit var binding: FragmentSerialReuseNotiBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_serial_reuse_noti, container, false)
        // Layout expressions can only call back into this fragment, for example onClick, once this
        // variable is set.
        binding.serialReuseNoti = this

        // initLayout reads views through binding, so it must run after the inflate above has
        // assigned it.
        initLayout()
        return binding.root
    }

    /**
     * @desc 레이아웃 초기화(헤더 적용, 안내 문구 색상 설정).
     */
    override fun initLayout() {
        super.initLayout()

        (activity as MainActivity).let {
            with(it) {
                mBinding.fab.visibility = View.GONE

                Util.Header(
                    this,
                    this@SerialReuseNotiFragment,
                    mBinding.header
                )
                    .setImgTitle()
                    .setMenu(mBinding.slidingLayout)
                    .build()
            }
        }

        binding.run {
            with(tvContent1) {
                // Assigning text first replaces whatever the view held, and each append keeps its
                // own span. The result is segment 1 in commonDark, segment 2 in otpBackground2 and
                // segment 3 in commonDark again.
                text = setSpannable(R.string.serialReuseTvContent1_1, R.color.commonDark)
                append(setSpannable(R.string.serialReuseTvContent1_2, R.color.otpBackground2))
                append(setSpannable(R.string.serialReuseTvContent1_3, R.color.commonDark))
            }

            with(tvReuseContent1) {
                text = setSpannable(R.string.serialReuseTvReuseContent1_1, R.color.commonDark)
                append(setSpannable(R.string.serialReuseTvReuseContent1_2, R.color.otpBackground2))
                append(setSpannable(R.string.serialReuseTvReuseContent1_3, R.color.commonDark))
            }

            with(tvReuseContent2) {
                text = setSpannable(R.string.serialReuseTvReuseContent2_1, R.color.commonDark)
                append(setSpannable(R.string.serialReuseTvReuseContent2_2, R.color.otpBackground2))
                append(setSpannable(R.string.serialReuseTvReuseContent2_3, R.color.commonDark))
            }

            with(tvReuseContent3) {
                text = setSpannable(R.string.serialReuseTvReuseContent3_1, R.color.commonDark)
                append(setSpannable(R.string.serialReuseTvReuseContent3_2, R.color.otpBackground2))
                append(setSpannable(R.string.serialReuseTvReuseContent3_3, R.color.commonDark))
            }

            with(tvReuseContent4) {
                text = setSpannable(R.string.serialReuseTvReuseContent4_0, R.color.commonDark)
                append(setSpannable(R.string.serialReuseTvReuseContent4_1, R.color.otpBackground2))
                append(setSpannable(R.string.serialReuseTvReuseContent4_2, R.color.commonDark))
            }

        }


    }

    fun onClick(view: View) {
        with(binding) {
            // The clicked view is matched by equality against the binding's buttons, so clicks
            // from any other view fall through and do nothing.
            when (view) {
                btnSerialModifyCheck -> {
                    // The replacement targets the container id of the main activity's content
                    // fragment, so the new list screen appears where this notice was shown.
                    Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, SerialReuseReqListFragment(), this@SerialReuseNotiFragment )
                }
                btnUpdateUserSerial -> {
                    Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, SerialReuseApplyListFragment(), this@SerialReuseNotiFragment )
                }
            }
        }
    }

    /**
     * @return resource position 의 String 을 지정된 string color 로 SpannableString 에 설정한 객체 리턴.
     */
    private fun setSpannable(stringResId: Int, colorResId: Int): SpannableString {
        val text = SpannableString(getString(stringResId))

        val color = ContextCompat.getColor(mContext, colorResId)
        // The span runs from 0 to the full length, so the whole string takes the color.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncolored.
        text.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return text
    }

}
