package com.sysavex.motp.ui.view.useInfo.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentNoticeBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity

/**
 * Notice page opened from UseInfoFragment. Back pops the back stack entry that UseInfoFragment
 * added, so it returns there.
 */
class NoticeFragment : BaseFragment() {
    private var mBinding: FragmentNoticeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice, container, false)

        mBinding?.noticeFrag = this
        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header)
                .setTitle(getString(R.string.useInfoNotice))
                .setBack()
                .setMenu((activity as MainActivity).mBinding.slidingLayout)
                .build()

        // The notices ship with the app as one HTML page.
        mBinding?.webView?.loadUrl("file:///android_asset/notices.html")

        return mBinding?.root!!
    }
}
