/*
 * Shows the "use info" settings screen and routes its three entries to subscreens. onCreateView
 * inflates the layout, registers this fragment as the binding's handler and sets up the host
 * activity's shared header. The layout obtains listeners from onClick by index, and each listener
 * swaps the host's main fragment container for the chosen screen.
 */
package com.sysavex.motp.ui.view.useInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentUseinfoBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.useInfo.cs.CsFragment
import com.sysavex.motp.ui.view.useInfo.notice.NoticeFragment
import com.sysavex.motp.ui.view.useInfo.subUseInfo.SubUseInfoFragment

class UseInfoFragment : BaseFragment() {
    private var mBinding: FragmentUseinfoBinding? = null

    /**
     * The host must be a MainActivity, because the cast throws for any other activity. The header
     * is shared, so this screen overwrites whatever title and buttons it held before.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_useinfo, container, false)

        mBinding?.useInfoFrag = this
        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header)
                    .setTitle(getString(R.string.settingMenuUseInfo))
                    .setBack()
                    .setMenu((activity as MainActivity).mBinding.slidingLayout)
                    .build()

        return mBinding?.root!!
    }

    /**
     * Index 0 opens SubUseInfoFragment, 1 opens NoticeFragment and 2 opens CsFragment. Any other
     * index returns null, so that view gets no listener. The activity is looked up when the click
     * happens, not when the listener is created.
     */
    fun onClick(viewId: Int): View.OnClickListener? {
        return when (viewId) {
            0 -> View.OnClickListener {
                Util().replaceFragment(requireActivity(), (activity as MainActivity).mBinding.contentMain.fragment.id, SubUseInfoFragment(), this)
            }
            1 -> View.OnClickListener {
                Util().replaceFragment(requireActivity(), (activity as MainActivity).mBinding.contentMain.fragment.id, NoticeFragment(), this)
            }
            2 -> View.OnClickListener {
                Util().replaceFragment(requireActivity(), (activity as MainActivity).mBinding.contentMain.fragment.id, CsFragment(), this)
            }
            else -> {
                null
            }
        }
    }
}
