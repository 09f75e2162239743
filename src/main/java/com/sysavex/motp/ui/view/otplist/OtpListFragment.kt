/*
 * Shows the stored OTP list with a countdown bar that drives periodic reloads, and sends item taps
 * to an OTP detail screen or to touch-auth screens. onCreateView binds the layout, builds a
 * broadcast receiver and asks for phone permissions, plus notification permission on API 33+. Only
 * a grant runs initLayout, setDb and initLiveData, so nothing loads or observes until then.
 * onResume starts the countdown animation and registers the receiver, and onPause undoes both and
 * stops the view model's touch-auth timer. The animation, broadcast, refresh button and timer all
 * call into OtpListViewModel, whose LiveData observers redraw the list, the header and the empty
 * state.
 */
package com.sysavex.motp.ui.view.otplist

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavex.motp.BR
import com.sysavex.motp.R
import com.sysavex.motp.databinding.FragmentOtplistBinding
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.adapter.ClickHandler
import com.sysavex.motp.ui.adapter.binder.CompositeItemBinder
import com.sysavex.motp.ui.adapter.binder.DataBinder
import com.sysavex.motp.ui.adapter.binder.ItemBinder
import com.sysavex.motp.ui.base.BaseActivity
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otp.OtpFragment
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.otplist.viewModel.OtpListViewModel
import com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment
import com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem
import com.sysavex.motp.utils.permission.Permission
import com.sysavex.motp.utils.permission.PermissionListener
import java.util.ArrayList

class OtpListFragment : BaseFragment() {
    /**
     * Holds the countdown animator that is currently running; startProgressAnim replaces it each
     * time it is called, and onPause cancels it.
     */
    private var anim: ObjectAnimator? = null
    private val mViewModel: OtpListViewModel by viewModels()
    private lateinit var mBinding: FragmentOtplistBinding
    /**
     * Created in onCreateView, so it must exist before onResume registers it; onPause unregisters
     * it, keeping the two calls paired.
     */
    private lateinit var broadcastReceiver: BroadcastReceiver

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otplist, container, false)
        mBinding.otpList = this
        baseActivity.supportFragmentManager.fragments

        // Forwards every received intent to handleBroadcastActions, which acts on just the one
        // action this receiver is registered for.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                handleBroadcastActions(intent)
            }
        }

        Util().clearBackStack(baseActivity)
        // The permission callbacks, not onCreateView, finish setting up the screen, so the layout,
        // list and observers exist only after a grant.
        setPermission()

        return mBinding.root
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onResume() {
        super.onResume()

        // Restarts the countdown on each resume from the value Util().leftTime returns, so the bar
        // picks up mid-cycle rather than from full.
        startProgressAnim(Util().leftTime)

        // From API 33 a receiver for a non-system broadcast must be registered with an export
        // flag, so that branch passes RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            baseActivity.registerReceiver(
                broadcastReceiver,
                IntentFilter("com.google.android.gms.extras.resultReceiver"),
                Context.RECEIVER_EXPORTED
            )
        } else {
            baseActivity.registerReceiver(
                broadcastReceiver,
                IntentFilter("com.google.android.gms.extras.resultReceiver")
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Listeners are removed before cancel because cancel fires onAnimationEnd, and that
        // listener would otherwise start a new 60-second animation while paused.
        anim?.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        mViewModel.cancelTouchAuthTimer()
        baseActivity.unregisterReceiver(broadcastReceiver)
    }

    override fun initLayout() {
        super.initLayout()
        (activity as MainActivity).mBinding.fab.visibility = View.GONE
        // Without an item animator, item changes redraw in place without change animations.
        mBinding.rvOtpList.itemAnimator = null
        (activity as MainActivity).mBinding.header.btnRefresh.setOnClickListener(
            refreshOnClickListener())
    }

    /**
     * Registers the three observers with the fragment as owner; setPermission calls this only when
     * dbOtpListLiveData has no observers yet, which keeps the observers from being added twice.
     */
    override fun initLiveData() {
        super.initLiveData()

        mViewModel.dbOtpListLiveData.observe(this, Observer {
            Util().dismissProgressDialog()
            // A null result, a null model or an empty list all count as empty: the list is hidden,
            // the empty layout is shown and the header gets only a title and a menu.
            if (it?.otpListModel == null || it.otpListModel?.otpList?.size == 0) {
                mBinding.layoutOtpList.visibility = View.GONE
                mBinding.layoutOtpNone.visibility = View.VISIBLE

                Util.Header((activity as MainActivity),
                    this@OtpListFragment,
                    (activity as MainActivity).mBinding.header)
                    .setImgTitle()
                    .setMenu((activity as MainActivity).mBinding.slidingLayout)
                    .build()
            } else {
                // With entries, the model is bound to the layout and the header also gets edit and
                // refresh buttons.
                mBinding.otpListModel = it.otpListModel
                mBinding.layoutOtpList.visibility = View.VISIBLE
                mBinding.layoutOtpNone.visibility = View.GONE

                Util.Header((activity as MainActivity),
                    this@OtpListFragment,
                    (activity as MainActivity).mBinding.header)
                    .setImgTitle()
                    .setEdit()
                    .setRefresh()
                    .setMenu((activity as MainActivity).mBinding.slidingLayout)
                    .build()
            }
        })

        mViewModel.touchAuthListLiveData.observe(this, Observer {
            // When the response has no items or no OTPs are loaded, all stored touch-auth entries
            // are cleared and the list is reloaded from the database.
            if (it?.resList.isNullOrEmpty() || mBinding.otpListModel == null || mBinding.otpListModel?.otpList.isNullOrEmpty()) {
                Util().deleteTouchAuthAll(mContext)
                mViewModel.getOtpListFromDb(mContext, baseActivity, true)
            } else {
                val pushList = arrayListOf<ResTouchAuthListItem>()

                // Keeps only items whose rescode is "0". For example, three items with rescodes
                // "0", "1" and "0" store two entries; if none match, the stored entries are
                // cleared instead.
                it.resList!!.forEach { data ->
                    if (data.rescode == "0") {
                        pushList.add(data)
                    }
                }

                if (pushList.isEmpty()) {
                    Util().deleteTouchAuthAll(mContext)
                } else {
                    Util().setTouchAuthList(mContext, pushList)
                }

                Log.i("touchAuthListLiveDate", "touchAuthListLiveDate it.size = ${pushList.size}")

                mViewModel.getOtpListFromDb(mContext, baseActivity, true)
            }
        })

        // Fires when the view model's touch-auth timer reports an item; a null event, a null
        // expiredItem or an unloaded list ends the callback.
        mViewModel.touchAuthTimerLiveData.observe(this, Observer {
            if (it == null) {
                return@Observer
            }

            val expiredItem = it.expiredItem
            if (expiredItem == null) {
                return@Observer
            }

            if (mBinding.otpListModel == null) {
                return@Observer
            }

            // Every entry whose cpid matches the expired item gets a freshly computed number, so
            // duplicate cpids are all updated.
            for (i in 0 until mBinding.otpListModel!!.otpList.size) {
                val otpItem = mBinding.otpListModel!!.otpList[i]

                Log.i("TestTouchAuthTimer", "test text change")
                Log.i("TestTouchAuthTimer", "otpItem.cpid = ${otpItem.cpid}")
                Log.i("TestTouchAuthTimer", "expiredItem.cpid = ${expiredItem.cpid}")

                if (TextUtils.equals(otpItem.cpid, expiredItem.cpid)) {
                    val otpNumber = mViewModel.getOtpNumber(otpItem.cpid!!, mContext, false)

                    Log.i("TestTouchAuthTimer", "otpNumber = $otpNumber")

                    mBinding.rvOtpList.layoutManager = LinearLayoutManager(baseActivity)
                    otpItem.otpNumber = otpNumber
                }

                Log.i("TestTouchAuthTimer", "-----")
            }
        })
    }

    /**
     * Reloads the list from the database when the registered action arrives; any other or null
     * action is ignored.
     */
    private fun handleBroadcastActions(intent: Intent?) {
        when (intent?.action) {
            "com.google.android.gms.extras.resultReceiver" -> {
                mViewModel.getOtpListFromDb(mContext, baseActivity, false)
            }
        }
    }

    /**
     * Runs after the permission grant: it sets up the divider and layout manager, then starts the
     * first database load.
     */
    private fun setDb() {
        mBinding.rvOtpList.addItemDecoration(DividerItemDecoration(baseActivity,
            DividerItemDecoration.VERTICAL))
        mBinding.rvOtpList.layoutManager = LinearLayoutManager(baseActivity)
        mViewModel.getOtpListFromDb(mContext, baseActivity, false)
    }

    /**
     * The refresh button asks the view model for the touch-auth list; the touchAuthListLiveData
     * observer then stores the accepted items and reloads the list.
     */
    private fun refreshOnClickListener(): View.OnClickListener {
        return View.OnClickListener {
            mViewModel.getTouchAuthList(mContext, baseActivity)
        }
    }

    /**
     * The duration is in seconds and the progress value runs from duration*100 down to 0, so 100
     * units pass per second. With 25, progress falls from 2500 to 0 over 25000 ms, ends once, and
     * onAnimationEnd chains a repeating 60-second cycle from 6000.
     */
    private fun startProgressAnim(duration: Int) {
        anim = ObjectAnimator.ofInt(mBinding.progressBar, "progress", duration * 100, 0).apply {
            this.duration = duration * 1000L
            interpolator = LinearInterpolator()
            if (duration == 60) {    // a full cycle repeats indefinitely
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
            }
            start()
            addListener(object : AnimatorListenerAdapter() {
                // Only a 60-second animation repeats, so each full cycle reloads the list.
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    mViewModel.getOtpListFromDb(mContext, baseActivity, false)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // Detaches this animator's listeners before chaining a new one, so the
                    // finished animator cannot trigger another restart.
                    anim?.run {
                        removeAllListeners()
                        removeAllUpdateListeners()
                        cancel()
                    }

                    startProgressAnim(60)

                    mViewModel.getOtpListFromDb(mContext, baseActivity, false)
                }
            })
            // Each frame passes the current progress value, 0 to 6000 in a full cycle, to
            // setProgressColor.
            addUpdateListener {
                this@OtpListFragment.setProgressColor(it.animatedValue as Int)
            }
        }
    }

    /**
     * Splits the 0–6000 range into 1500-unit bands. Above 1500 the color blends between two
     * adjacent shades, and the fraction goes from 0 at the top of a band to nearly 1 at its
     * bottom. For example, 5250 gives (1500 - 750) / 1500 = 0.5, halfway between progress_100 and
     * progress_75. From 0 to 1500 the color is a flat progress_25, and values outside 0–6000 give
     * 0.
     */
    private fun setProgressColor(value: Int) {
        val color = when (value) {
            in 4501..6000 -> blendColors(
                ContextCompat.getColor(mContext, R.color.progress_100),
                ContextCompat.getColor(mContext, R.color.progress_75),
                (1500 - (value - 4500)).toFloat() / 1500
            )

            in 3001..4500 -> blendColors(
                ContextCompat.getColor(mContext, R.color.progress_75),
                ContextCompat.getColor(mContext, R.color.progress_50),
                (1500 - (value - 3000)).toFloat() / 1500
            )

            in 1501..3000 -> blendColors(
                ContextCompat.getColor(mContext, R.color.progress_50),
                ContextCompat.getColor(mContext, R.color.progress_25),
                (1500 - (value - 1500)).toFloat() / 1500
            )

            in 0..1500 -> ContextCompat.getColor(mContext, R.color.progress_25)

            else -> 0
        }

        // SRC_IN tints the drawable's pixels with the computed color and keeps the drawable's
        // shape.
        mBinding.progressBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Interpolates each RGB channel linearly and truncates the result to an int; alpha is not
     * blended, and Color.rgb returns an opaque color. For example, with fraction 0.25 and red
     * channels 200 and 100, red becomes 200*0.75 + 100*0.25 = 175.
     */
    private fun blendColors(color1: Int, color2: Int, fraction: Float): Int {
        val r = Color.red(color1) * (1 - fraction) + Color.red(color2) * fraction
        val g = Color.green(color1) * (1 - fraction) + Color.green(color2) * fraction
        val b = Color.blue(color1) * (1 - fraction) + Color.blue(color2) * fraction
        return Color.rgb(r.toInt(), g.toInt(), b.toInt())
    }

    /**
     * Items with a null or empty cpid do nothing. An item whose otpNumber equals the
     * touch_auth_request_is string counts as a pending touch-auth request; any other item opens
     * OtpFragment with the item itself.
     */
    fun clickHandler(): ClickHandler<OtpItem> = ClickHandler { otpData ->
        if (!otpData.cpid.isNullOrEmpty()) {
            val bundle: Bundle

            if (TextUtils.equals(otpData.otpNumber, mContext.getString(R.string.touch_auth_request_is))) {
                val touchAuthData: ResTouchAuthListItem? = Util().getTouchAuth(mContext, otpData.cpid!!, null)

                // If touchAuthData is null, touchAuthData?.cpid is null and the first check is
                // true, so the !! on the right is never reached.
                if (touchAuthData?.cpid.isNullOrEmpty() || touchAuthData!!.isExpiredPush()) {
                    // A missing or expired request goes to the result screen with authYN "X" and
                    // rescode "999"; touchAuthData and cpid may be null here.
                    bundle = Bundle()
                    bundle.putParcelable("touchAuthData", touchAuthData)
                    bundle.putString("authYN", "X")
                    bundle.putString("cpid", touchAuthData?.cpid)
                    bundle.putString("rescode", "999")
                    Util().replaceFragment(baseActivity,
                        (activity as MainActivity).mBinding.contentMain.fragment.id,
                        TouchAuthResFragment(),
                        bundle,
                        this@OtpListFragment)
                } else {
                    // A stored, unexpired request opens the request screen with the stored entry.
                    bundle = Bundle()
                    bundle.putParcelable("touchAuthData", touchAuthData)
                    Util().replaceFragment(baseActivity,
                        (activity as MainActivity).mBinding.contentMain.fragment.id,
                        TouchAuthReqFragment(),
                        bundle,
                        this@OtpListFragment)
                }
            } else {
                bundle = Bundle()
                bundle.putParcelable("OtpItem", otpData)
                Util().replaceFragment(baseActivity,
                    (activity as MainActivity).mBinding.contentMain.fragment.id,
                    OtpFragment(),
                    bundle,
                    this@OtpListFragment)
            }
        }
    }

    // 6 is the generated binding variable id of the list item layout
    fun itemViewBinder(): ItemBinder =
        CompositeItemBinder(DataBinder(BR.otpItem, R.layout.layout_otplist2))

    /**
     * Uses READ_PHONE_NUMBERS from API 30 and READ_PHONE_STATE before that, and on API 33+ asks
     * for POST_NOTIFICATIONS too.
     */
    private fun setPermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Permission(mContext)
                .setPermissions(arrayOf(permission,
                    Manifest.permission.POST_NOTIFICATIONS))
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        initLayout()
                        setDb()

                        if (!mViewModel.dbOtpListLiveData.hasObservers()) {
                            initLiveData()
                        }
                    }

                    // If permission is denied, an alert is shown and confirming it goes back, so
                    // the list is never built.
                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        Util().setAlertMessage((activity as BaseActivity),
                            mContext.getString(R.string.dialog_permission_noti_title),
                            mContext.getString(R.string.dialog_permission_phone_error_comment),
                            mContext.getString(android.R.string.ok)) { _, _ ->
                            baseActivity.onBackPressed()
                        }
                    }
                })
                .check()
        } else {
            Permission(mContext)
                .setPermissions(arrayOf(permission))
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        initLayout()
                        setDb()

                        if (!mViewModel.dbOtpListLiveData.hasObservers()) {
                            initLiveData()
                        }
                    }

                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        Util().setAlertMessage((activity as BaseActivity),
                            mContext.getString(R.string.dialog_permission_noti_title),
                            mContext.getString(R.string.dialog_permission_phone_error_comment),
                            mContext.getString(android.R.string.ok)) { _, _ ->
                            baseActivity.onBackPressed()
                        }
                    }
                })
                .check()
        }
    }
}
