/*
 * Shows a waiting screen for one touch-auth item, passed in the arguments under "touchAuthData",
 * with the icon and name of its OTP entry loaded through DataController. It moves on to
 * TouchAuthReqFragment when a broadcast carries an item with the same cpid, or when a refresh
 * fetch through the view model returns rescode "0"; rescode "71" shows an alert instead.
 * initLayout creates the broadcast receiver, onResume registers it and onPause unregisters it, so
 * initLayout must run before onResume. A refresh shows a progress dialog that a delayed runnable
 * dismisses, and onPause runs that runnable early.
 */
package com.sysavex.motp.ui.view.touchAuthWait

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.databinding.FragmentTouchAuthWaitBinding
import com.sysavex.motp.otp.common.OnBackPressedListener
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otp.OtpFragment
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.otplist.viewModel.TouchAuthListObserver
import com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment
import com.sysavex.motp.ui.view.touchAuthWait.viewModel.TouchAuthWaitViewModel
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem
import java.io.ByteArrayInputStream

class TouchAuthWaitFragment : BaseFragment(), OnBackPressedListener {
    private lateinit var binding: FragmentTouchAuthWaitBinding
    private lateinit var broadcastReceiver: BroadcastReceiver
    private val mViewModel: TouchAuthWaitViewModel by viewModels()
    private lateinit var touchAuthData: ResTouchAuthListItem
    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread.
     */
    private val showFakeProgressHandler = Handler(Looper.getMainLooper())
    /**
     * Keeps the last posted dismiss so onPause can cancel it and run it at once; it is not cleared
     * afterwards, so every later onPause runs it again.
     */
    var showFakeProgressTask: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_touch_auth_wait, container, false)
        binding.touchAuthWait = this
        initLayout()
        return binding.root
    }

    /**
     * touchAuthData must already be set by initLayout. A missing extra gives a null cpid, which
     * matches only when this screen's cpid is also null.
     */
    private fun handleBroadcastActions(intent: Intent?) {
        if (intent != null) {
            val receivedData = intent.getParcelableExtra<ResTouchAuthListItem>("touchAuthData")
            if (receivedData?.cpid == touchAuthData.cpid) {
                when (intent.action) {
                    "com.google.android.gms.extras.resultReceiver" -> {   // 수신된 데이터의 cpid가 같으면 다음 페이지로
                        val bundle = Bundle()
                        bundle.putParcelable("touchAuthData", receivedData)
                        // The received item is forwarded, not the stored one, so the next screen
                        // gets the broadcast's data.
                        Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, TouchAuthReqFragment(), bundle)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A pending dismiss runs now instead of while the fragment is paused, so the dialog does
        // not stay over the next screen.
        showFakeProgressTask?.let { showFakeProgressHandler.removeCallbacks(it); it.run() }
        requireActivity().unregisterReceiver(broadcastReceiver)
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the receiver; each
        // registration is paired with the unregister in onPause.
        requireActivity().registerReceiver(broadcastReceiver, IntentFilter("com.google.android.gms.extras.resultReceiver"), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun initLayout() {
        super.initLayout()
        initLiveData()
        // Created before the early return below, so onResume and onPause have a receiver even when
        // the arguments lack the item.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                handleBroadcastActions(intent)
            }
        }
        // Without the item, the header, logo and company name are left unset.
        val data = arguments?.getParcelable<ResTouchAuthListItem>("touchAuthData") ?: return
        touchAuthData = data

        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header).setImgTitle().setRefresh().setMenu((activity as MainActivity).mBinding.slidingLayout).build()
        (activity as MainActivity).mBinding.header.btnRefresh.setOnClickListener(refreshOnClickListener())

        val otpItem = DataController(mContext).getOTPItem(data.cpid)
        var bitmap: Bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(otpItem.icon))
        var drawable = BitmapDrawable(resources, bitmap)

        // If cpid equals bega_cpid and the name contains bega_old_name, the name becomes
        // bega_new_name and the bundled icon_bega_mini replaces the stored icon; only the
        // in-memory item is changed here.
        if (otpItem.cpid?.isNotEmpty() == true && otpItem.name?.isNotEmpty() == true) {
            if (otpItem.cpid?.equals(mContext.getString(R.string.bega_cpid)) == true && otpItem.name?.contains(mContext.getString(R.string.bega_old_name)) == true) {
                otpItem.name = mContext.getString(R.string.bega_new_name)
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_bega_mini)
                drawable = BitmapDrawable(resources, bitmap)
            }
        }

        binding.ivLogo.setImageDrawable(drawable)
        binding.tvCompany.text = otpItem.name
        Util().hideKeyboard(baseActivity)
    }

    override fun initLiveData() {
        super.initLiveData()
        mViewModel.touchAuthListLiveData.observe(viewLifecycleOwner) { it: TouchAuthListObserver? ->
            if (it?.resList != null && (it.resList?.size ?: 0) >= 1) {   // 응답 데이터가 있을 경우
                val item = it.resList!![0]

                // master resList update (only touch auth data)
                if (!TextUtils.equals(it.resList!![0].ErrorMessage, mContext.getString(R.string.network_fail_message))) {
                    if (item.cpid?.isNotEmpty() == true) {
                        if (it.resList?.isNotEmpty() == true)
                            Util().setTouchAuthList(mContext, item.cpid!!, it.resList!!)
                    }
                }

                val bundle = Bundle()
                bundle.putParcelable("touchAuthData", item)
                // Any other rescode does nothing and the user stays on this screen.
                when (item.rescode) {
                    "0" -> {   // 데이터가 있는 경우 요청 화면으로 이동
                        Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, TouchAuthReqFragment(), bundle)
                    }
                    "71" -> {   // No Res Error 일 때 알림 출력
                        // For example, ErrorMessage "No data" with rescode "71" shows "No data
                        // (71)".
                        Util().setAlertMessage(baseActivity, mContext.getString(R.string.btnDone), item.ErrorMessage + " (" + item.rescode + ")")
                    }
                }
            }
        }
    }

    /**
     * Back always returns to OtpListFragment and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, OtpListFragment())
        return true
    }

    private fun refreshOnClickListener(): View.OnClickListener {
        // The cpid is read once, when the listener is built; if it is null or empty, the button
        // does nothing.
        val cpid: String? = arguments?.getParcelable<ResTouchAuthListItem>("touchAuthData")?.cpid
        return View.OnClickListener {
            if (cpid != null && cpid.length > 0) {
                mViewModel.getTouchAuthList(mContext, baseActivity, cpid)
                // The dialog stays up for 300 ms whether or not the fetch has finished.
                showFakeProgress(300)
            }
        }
    }

    /**
     * Each call replaces showFakeProgressTask, so onPause can only cancel the newest dismiss; any
     * older one still fires on its own.
     */
    private fun showFakeProgress(time: Long) {
        Util().showProgressDialog(mContext)

        showFakeProgressTask = Runnable {
            Util().dismissProgressDialog()
        }

        showFakeProgressHandler.postDelayed(showFakeProgressTask!!, time)
    }

    /**
     * Called from the layout through binding.touchAuthWait and matched by view identity.
     */
    fun onClick(view: View) {
        when (view) {
            binding.btnRegistDirectly -> {
                val bundle = Bundle()
                // touchAuthData.cpid must be non-null here. Any progress dialog is closed before
                // the screen changes.
                bundle.putParcelable("OtpItem", mViewModel.getOtpItem(mContext, touchAuthData.cpid!!))
                Util().dismissProgressDialog()
                Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, OtpFragment(), bundle)
            }
        }
    }
}
