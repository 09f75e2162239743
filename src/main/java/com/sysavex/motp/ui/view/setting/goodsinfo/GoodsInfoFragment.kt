/*
 * Shows the business information page inside MainActivity. onCreateView inflates the layout
 * through data binding and passes the fragment to it as a binding variable. It then fills the
 * activity's shared header with this page's title, a back button and the sliding menu. The host
 * must be a MainActivity, or the casts throw.
 */
package com.sysavex.motp.ui.view.setting.goodsinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentGoodsInfoBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity

/**
 * Business information page opened from settings. Back pops the back stack entry that
 * SettingFragment added, so it returns to settings.
 */
class GoodsInfoFragment : BaseFragment() {
    /**
     * Null until onCreateView runs and never cleared here.
     */
    private var mBinding: FragmentGoodsInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_info, container, false)

        mBinding?.goodsInfoFrag = this
        // The header view belongs to the activity and every page reuses it, so each page sets it
        // again; build() comes last, after the setters.
        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header)
                .setTitle(getString(R.string.settingMenuGoodsinfo))
                .setBack()
                .setMenu((activity as MainActivity).mBinding.slidingLayout)
                .build()

        return mBinding?.root!!
    }
}
