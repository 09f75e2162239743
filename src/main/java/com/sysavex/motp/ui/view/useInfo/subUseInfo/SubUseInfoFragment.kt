/*
 * Inflates a data-bound layout and hands it this fragment, so the layout can ask onClick for a
 * listener per index. Each listener toggles one text view between shown and GONE and swaps its
 * button's background between icon_viewdown and icon_viewup.
 */
package com.sysavex.motp.ui.view.useInfo.subUseInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentSubUseinfoBinding
import com.sysavex.motp.ui.base.BaseFragment

class SubUseInfoFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSubUseinfoBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_sub_useinfo, container, false)
        // The layout's subUseInfoFrag variable lets binding expressions call onClick on this
        // instance.
        mBinding.subUseInfoFrag = this@SubUseInfoFragment

        return mBinding.root
    }

    /**
     * Builds a new listener on each call: index 0 drives tvFeeInfo and btnFeeInfo, index 1 drives
     * tvPwInfo and btnPwInfo, and any other index yields null. The listeners read mBinding only
     * when clicked, so they need onCreateView to have run first.
     */
    fun onClick(index: Int): View.OnClickListener? {

        when (index) {

            0 -> {
                return View.OnClickListener {
                    // Any state other than GONE, including INVISIBLE, counts as shown, so a click
                    // collapses it.
                    if (mBinding.tvFeeInfo.visibility != View.GONE) {
                        mBinding.tvFeeInfo.visibility = View.GONE
                        mBinding.btnFeeInfo.setBackgroundResource(R.drawable.icon_viewdown)
                    } else {
                        mBinding.tvFeeInfo.visibility = View.VISIBLE
                        mBinding.btnFeeInfo.setBackgroundResource(R.drawable.icon_viewup)
                    }

                }
            }
            1 -> {
                return View.OnClickListener {
                    if (mBinding.tvPwInfo.visibility != View.GONE) {
                        mBinding.tvPwInfo.visibility = View.GONE
                        mBinding.btnPwInfo.setBackgroundResource(R.drawable.icon_viewdown)
                    } else {
                        mBinding.tvPwInfo.visibility = View.VISIBLE
                        mBinding.btnPwInfo.setBackgroundResource(R.drawable.icon_viewup)
                    }
                }
            }
        }
        return null
    }
}
