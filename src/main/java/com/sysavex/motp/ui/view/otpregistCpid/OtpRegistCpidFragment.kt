/*
 * Lets the user type a four-character CPID and register it. A text watcher enables the register
 * button. onClick rejects a CPID that is already stored locally, and otherwise asks for
 * confirmation before the view model runs the key exchange. The LiveData observer set up in
 * initLiveData handles the result. On success it stores the OTP model, sends the push token and,
 * after the completion dialog, opens OtpFragment; on failure it shows the result's popString. The
 * keyboard is forced open when the layout is built and hidden again in onPause.
 */
package com.sysavex.motp.ui.view.otpregistCpid

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.databinding.FragmentOtpRegistCpidBinding
import com.sysavex.motp.otp.common.CustomEditText
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otp.OtpFragment
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.otpregist.viewModel.OtpRegistObserver
import com.sysavex.motp.ui.view.otpregistCpid.viewModel.OtpRegistCpidViewModel

class OtpRegistCpidFragment : BaseFragment(), CustomEditText.HandleDismissingKeyboard {
    private lateinit var mBinding : FragmentOtpRegistCpidBinding
    private val mViewModel by viewModels<OtpRegistCpidViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_otp_regist_cpid, container,false)
        // Binds this fragment into the layout so the layout can reach members such as onClick.
        mBinding.otpRegistCpid = this@OtpRegistCpidFragment
        initLayout()
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard forced open in initLayout so it does not stay up after leaving.
        imm.hideSoftInputFromWindow(mBinding.root.windowToken, 0)
    }

    override fun initLayout() {
        super.initLayout()
        // Observers are registered before any request can be started from this screen, so no
        // result is missed.
        initLiveData()
        (activity as MainActivity).mBinding.fab.visibility = View.GONE
        Util.Header(activity as MainActivity, this@OtpRegistCpidFragment, (activity as MainActivity).mBinding.header).setImgTitle().setBack().setMenu((activity as MainActivity).mBinding.slidingLayout).build()

        val imm = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the keyboard open so the user can type the CPID at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)

        mBinding.etCpid.apply {
            isFocusable = true
            requestFocus()
        }
        // The button starts disabled because the field starts empty, and the watcher runs only
        // after the text changes.
        mBinding.btnRegist.isEnabled = false
        mBinding.etCpid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The register button is enabled only for a 4-character CPID
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 4) {
                    mBinding.btnRegist.setBackgroundResource(R.drawable.btn_indicator)
                    mBinding.btnRegist.isEnabled = true
                } else {
                    mBinding.btnRegist.setBackgroundResource(R.drawable.btn_gray)
                    mBinding.btnRegist.isEnabled = false
                }
            }
        })
    }

    override fun initLiveData() {
        super.initLiveData()
        // Observing with viewLifecycleOwner ties the observer to this fragment's view, so it stops
        // when the view is destroyed.
        mViewModel.otpRegistCpidLiveData.observe(viewLifecycleOwner) { otpRegistCpidObserver ->
            Util().dismissProgressDialog()
            // Only a rescode of "0" counts as success. A null result falls to the else branch,
            // where the dialog text is then null.
            if (otpRegistCpidObserver?.rescode == "0") {
                DataController(mContext).insertOTP(otpRegistCpidObserver.otpModel)
                mViewModel.addPushTokenOnServer()
                Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.dlgRegistComplete), mContext.getString(android.R.string.ok),  {
                        _, _ ->
                    val args = Bundle()
                    // The OtpItem is built from the shared OtpRegistObserver.INSTANCE model, not
                    // from otpRegistCpidObserver. Each !! throws if that model is null. The empty
                    // string and false fill the last two fields.
                    args.putParcelable("OtpItem", OtpItem(OtpRegistObserver.INSTANCE.otpModel!!.cpid, OtpRegistObserver.INSTANCE.otpModel!!.name, OtpRegistObserver.INSTANCE.otpModel!!.icon, OtpRegistObserver.INSTANCE.otpModel!!.regDate, "", false))
                    dismissKeyboard()
                    Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, OtpFragment(), args)
                })
            } else {
                Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), otpRegistCpidObserver?.popString, mContext.getString(R.string.btnDone), {
                        _, _ -> ;
                })
            }
        }
    }

    /**
     * Answers the keyboard-dismiss callback by going back. The completion handler also calls it
     * just before replacing the content with OtpFragment.
     */
    override fun dismissKeyboard() {
        baseActivity.onBackPressed()
    }

    fun onClick(view: View) {
        val dataController = DataController(mContext)
        // Checks the typed text against CPIDs already in the local store before any network call
        // is made.
        if(dataController.isExistCpid(mBinding.etCpid.text.toString())) {
            // The duplicate message's placeholder is filled with an empty string, so no CPID
            // appears in it.
            Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), String.format(mContext.getString(R.string.dlgRegistIsExist), ""), mContext.getString(android.R.string.ok))
        } else {
            // The key exchange starts only when the user confirms. Cancel passes a null listener,
            // so it just closes the dialog.
            Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.dlgRegistCpidContent), mContext.getString(android.R.string.ok), mContext.getString(android.R.string.cancel), {
                    _, _ ->
                mViewModel.keyExchangeApi(mContext, baseActivity, mBinding.etCpid.text.toString())
            }, null)
        }
    }
}
