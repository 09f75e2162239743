/*
 * Shows the result of a touch authentication request. Fragment arguments supply the result code,
 * approval flag, error text, cpid and the touch auth item. The data-bound layout calls the public
 * visibility and message methods to draw the screen. Those methods read lateinit fields that
 * initLayout fills, so they need it to have run first. On entry the item is removed through
 * Util.deleteTouchAuthUsed. Back press and the first button return to the OTP list, and the
 * register link opens the OTP screen for the argument cpid.
 */
package com.sysavex.motp.ui.view.touchAuthResult

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentTouchAuthResBinding
import com.sysavex.motp.otp.common.OnBackPressedListener
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otp.OtpFragment
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.touchAuthResult.viewModel.TouchAuthResViewModel
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem

class TouchAuthResFragment : BaseFragment(), OnBackPressedListener {

    private lateinit var mBinding: FragmentTouchAuthResBinding
    private val mViewModel: TouchAuthResViewModel by viewModels()

    /**
     * Together with rescode "0", the value "Y" marks an approval. Any other value with "0" is
     * shown as a refusal.
     */
    private lateinit var authYN: String
    /**
     * Result code from the request. "998" and "999" get their own handling in the methods below.
     */
    private lateinit var rescode: String
    private lateinit var errorMessage: String



    private lateinit var cpid: String
    private lateinit var touchAuthData: ResTouchAuthListItem

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_touch_auth_res, container, false)
        mBinding.touchAuthRes = this
        initLayout()
        return mBinding.root
    }

    override fun initLayout() {
        super.initLayout()
        authYN = arguments?.getString("authYN") ?: ""
        // A missing code becomes "99". That value matches no specific case, so it shows the
        // generic failure text.
        rescode = arguments?.getString("rescode") ?: "99"
        errorMessage = arguments?.getString("ErrorMessage") ?: ""

        cpid = arguments?.getString("cpid") ?: ""
        // With no parcelable, an empty item is used. Its cpid is then empty, which leaves the
        // company name blank.
        touchAuthData = arguments?.getParcelable<ResTouchAuthListItem>("touchAuthData") ?: ResTouchAuthListItem()
        var mUtil: Util = Util()
        // The item is deleted as soon as the layout is built, before any result is shown.
        mUtil.deleteTouchAuthUsed(mContext, touchAuthData)

        Log.i("testAuthResult", "authYN = $authYN")
        Log.i("testAuthResult", "rescode = $rescode")
        Log.i("testAuthResult", "errorMessage = $errorMessage")
        Log.i("testAuthResult", "cpid = $cpid")

        (activity as MainActivity).mBinding.header.run {
            Util.Header(activity as MainActivity, this@TouchAuthResFragment, this)
                .setImgTitle()
                .setMenu((activity as MainActivity).mBinding.slidingLayout)
                .build()
        }
        // For code "998" the logo is hidden. Otherwise it comes from the argument cpid, not from
        // touchAuthData.
        if (TextUtils.equals(rescode, "998")) mBinding.ivLogo.visibility =
            View.GONE else mBinding.ivLogo.setImageDrawable(
            mViewModel.getIconDrawable(mContext, cpid)
        )

        // The company name uses touchAuthData.cpid. A null or empty cpid yields an empty string
        // instead of a lookup.
        mBinding.tvCompany.text =
            if (touchAuthData.cpid.isNullOrEmpty()) "" else mViewModel.getOtpName(
                mContext,
                touchAuthData.cpid ?: ""
            )
    }

    override fun onBackPressed(): Boolean {
        Util().replaceFragment(
            baseActivity,
            (activity as MainActivity).mBinding.contentMain.fragment.id,
            OtpListFragment()
        )
        return true
    }

    /**
     * The link is hidden for codes "998" and "999" and for an approval. For example, rescode "0"
     * with authYN "N" shows it, as does "73".
     */
    fun registDirectIsVisible(): Int {
        return if (TextUtils.equals(rescode, "998") ||
            TextUtils.equals(rescode, "999") ||
            (TextUtils.equals(rescode, "0") && TextUtils.equals(authYN, "Y"))
        ) View.GONE else {
            // Underlining happens as a side effect each time the binding asks for visibility.
            mBinding.tvRegistDirect.paintFlags = mBinding.tvRegistDirect.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            View.VISIBLE
        }
    }

    /**
     * For failures, a general line, a newline, a cause and the code are joined. For example, "74"
     * gives fail1, newline, the expired text and then " (74)".
     */
    fun getAnnouunceString(): String {
        return if (!TextUtils.equals(rescode, "0")) {
            var resultText = mContext.getString(R.string.touch_auth_fail1) + "\n"
            resultText += when {
                TextUtils.equals(rescode, "73") -> {
                    mContext.getString(R.string.touch_auth_expired)
                }
                TextUtils.equals(rescode, "74") -> {
                    mContext.getString(R.string.touch_auth_expired)
                }
                TextUtils.equals(rescode, "999") -> {
                    mContext.getString(R.string.touch_auth_invalid_request)
                }
                TextUtils.equals(rescode, "998") -> {
                    mContext.getString(R.string.touch_auth_not_in_touch_auth_data_list)
                }
                else -> {
                    mContext.getString(R.string.touch_auth_fail2)
                }
            }
            resultText + " (" + rescode + ")"
        } else if (TextUtils.equals(authYN, "Y")) {
            mContext.getString(R.string.touch_auth_success)
        } else {
            mContext.getString(R.string.touch_auth_refusal)
        }


    }

    fun successImageVisible(): Int =
        if (TextUtils.equals(rescode, "0") && TextUtils.equals(authYN, "Y")) View.VISIBLE else View.GONE

    /**
     * Always the opposite of successImageVisible, so exactly one of the two images shows.
     */
    fun failImageVisible(): Int = if (successImageVisible() == View.VISIBLE) View.GONE else View.VISIBLE


    fun onClick(v: View) {
        when (v) {
            mBinding.btnFirst -> {
                Util().replaceFragment(
                    baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id,
                    OtpListFragment()
                )
            }
            mBinding.tvRegistDirect -> {
                val b = Bundle()
                // The OTP item is looked up by the argument cpid and passed under the key
                // "OtpItem".
                b.putParcelable("OtpItem", mViewModel.getOtpItem(mContext, cpid))

                Util().dismissProgressDialog()
                Util().replaceFragment(
                    baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id,
                    OtpFragment(), b
                )
            }
        }
    }
}
