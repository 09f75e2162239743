/*
 * Provides the menu shown in MainActivity's sliding panel. A tap on an item highlights it,
 * collapses the panel and remembers the view. The content fragment is replaced only later, when
 * the panel listener reports COLLAPSED, and the remembered view is then cleared.
 * getFragmentFromView only tests whether a view is a menu item, while replaceFragment builds the
 * fragment actually shown.
 */
package com.sysavex.motp.ui.view.front.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentSlidingMenuBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.otpregist.OtpRegistFragment
import com.sysavex.motp.ui.view.serialReuseNoti.SerialReuseNotiFragment
import com.sysavex.motp.ui.view.setting.SettingFragment
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class SlidingMenuFragment : BaseFragment(), View.OnClickListener {
    lateinit var mBinding: FragmentSlidingMenuBinding
    /**
     * Holds the last tapped view until the panel finishes collapsing. It is null once that view's
     * fragment has been shown.
     */
    var currentSelectedView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sliding_menu,
            container, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun initLayout() {
        mBinding.conMymotp.setOnClickListener(this)
        mBinding.conMymotpRegister.setOnClickListener(this)
        mBinding.conMymotpReRegister.setOnClickListener(this)
        mBinding.conMymotpSetting.setOnClickListener(this)
        mBinding.imageviewClose.setOnClickListener(this)
        mBinding.glMenuEnd.setOnClickListener(this)

        // Requires MainActivity as host, since the cast fails otherwise. With isOverlayed set, the
        // panel is drawn over the content.
        val slidingLayout = (activity as MainActivity).mBinding.slidingLayout
        slidingLayout.addPanelSlideListener(onSlideListener())
        slidingLayout.isOverlayed = true
    }

    override fun onClick(view: View?) {
        if (activity !is MainActivity) {
            return
        }

        val slidingLayout = (activity as MainActivity).mBinding.slidingLayout
        // 선택된 아이템이 변경될 경우
        val fragment = getFragmentFromView(view!!)
        if (fragment != null) {
            setBackground(view)
        }

        slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        currentSelectedView = view
    }

    private fun getFragmentFromView(view: View?): BaseFragment? = when (view?.getId()) {
        R.id.con_mymotp -> OtpListFragment()
        R.id.con_mymotp_register -> OtpRegistFragment()
        // Only nullness of the result matters here. The re-register item actually shows
        // SerialReuseNotiFragment through replaceFragment.
        R.id.con_mymotp_re_register -> OtpListFragment()
        R.id.con_mymotp_setting -> SettingFragment()
        else -> null
    }

    fun replaceFragment(view: View?) {
        // A null or unknown view does nothing.
        if (view == null) {
            return
        }

        val fragment = when (view.id) {
            R.id.con_mymotp -> OtpListFragment()
            R.id.con_mymotp_register -> OtpRegistFragment()
            R.id.con_mymotp_re_register -> SerialReuseNotiFragment()
            R.id.con_mymotp_setting -> SettingFragment()

            else -> null
        }

        if (fragment != null) {
            Util().replaceFragment(
                requireActivity(),
                (activity as MainActivity).mBinding.contentMain.fragment.id,
                fragment
            )
        }
    }

    private fun setBackground(view: View) {
        mBinding.conMymotp.setBackgroundResource(R.color.background)
        mBinding.conMymotpRegister.setBackgroundResource(R.color.background)
        mBinding.conMymotpReRegister.setBackgroundResource(R.color.background)
        mBinding.conMymotpSetting.setBackgroundResource(R.color.background)

        // All four items are reset first, so only the tapped one keeps the highlight.
        view.setBackgroundResource(R.drawable.btn_indicator_gray)
    }

    private fun onSlideListener() = object : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelSlide(panel: View, slideOffset: Float) {}

        override fun onPanelStateChanged(
            panel: View?,
            previousState: SlidingUpPanelLayout.PanelState?,
            newState: SlidingUpPanelLayout.PanelState?
        ) {
            // Example: tapping the settings item stores it and collapses the panel. The COLLAPSED
            // state then makes SettingFragment replace the content and clears the view, so later
            // collapses replace nothing.
            if (getFragmentFromView(currentSelectedView) != null && newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                replaceFragment(currentSelectedView)
                currentSelectedView = null
            }
        }
    }
}
