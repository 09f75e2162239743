/*
 * Shows the one-time password for the item passed in the "OtpItem" argument, with a circular seek
 * bar that counts down the seconds left in the current period and changes colour as it drains.
 * initLayout reads the item, asks OtpViewModel for the code and starts the countdown. Each time
 * the countdown repeats or ends, another fetch is made, and the view model's LiveData puts the
 * code into tvOtp. A second LiveData carries the touch-auth list requested by onTouchAuthClick and
 * decides which fragment replaces this one. cpid, set in initLayout, is shared by every request,
 * and anim holds the single running countdown.
 */
package com.sysavex.motp.ui.view.otp

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.databinding.FragmentOtpBinding
import com.sysavex.motp.otp.common.OnBackPressedListener
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otp.viewModel.OtpViewModel
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.otplist.viewModel.OtpItem
import com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment
import com.sysavex.motp.ui.view.touchAuthWait.TouchAuthWaitFragment
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem
import java.io.ByteArrayInputStream

class OtpFragment : BaseFragment(), OnBackPressedListener {

    /**
     * Scoped to this fragment by viewModels(), so both LiveData streams observed below belong to
     * this fragment's view model.
     */
    private val mViewModel: OtpViewModel by viewModels()
    private lateinit var mBinding: FragmentOtpBinding

    /**
     * Company id of the shown item, assigned in initLayout; every getOtp and touch-auth request
     * uses it, and reading it before that throws because it is lateinit.
     */
    private lateinit var cpid: String

    /**
     * The countdown animator currently driving circularSeekBar; null until startProgressAnim first
     * runs.
     */
    private var anim: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false)
        // Binds the fragment itself as the layout's otp variable.
        mBinding.otp = this

        initLayout()

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the countdown from the current remaining seconds so the bar matches the OTP
        // period after returning; startProgressAnim first cancels the animator already started in
        // initLayout.
        val leftTime = Util().leftTime
        startProgressAnim(leftTime)
    }

    override fun onPause() {
        super.onPause()
        // Only the touch-auth observer is removed here, so list results that arrive while paused
        // do not navigate away.
        mViewModel.touchAuthListLiveData.removeObservers(this@OtpFragment)
    }

    override fun onStop() {
        super.onStop()
        // With listeners removed, the repeat and end callbacks no longer fetch OTPs or restart,
        // and the cancelled animator stops. onResume builds a new animator from the remaining time.
        anim?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
    }

    override fun initLayout() {
        super.initLayout()

        //live data 등록.
        initLiveData()

        //헤더 설정.
        Util.Header(activity as MainActivity, this, (activity as MainActivity).mBinding.header).setWhiteIcon().setImgTitle().setBack().setMenu((activity as MainActivity).mBinding.slidingLayout).setRefresh().build()

        //hide
        (activity as MainActivity).mBinding.apply {
            fab.visibility = View.GONE
        }

        // Both !! throw if the argument is missing or has no cpid, so this screen needs an OtpItem
        // that carries one.
        val otpItem: OtpItem = arguments?.getParcelable<OtpItem>("OtpItem")!!
        cpid = otpItem.cpid!!
        Log.i("testCpid", "cpid = $cpid")
        mViewModel.getOtp(otpItem.cpid!!, false)

        //add image
        val bytes = otpItem.icon
        // decodeStream returns null for bytes it cannot read, and the drawable then has no bitmap.
        val bitmap: Bitmap? = BitmapFactory.decodeStream(ByteArrayInputStream(bytes))
        var bitmapDrawable = BitmapDrawable(resources, bitmap)
        if (!otpItem.cpid.isNullOrEmpty() && !otpItem.name.isNullOrEmpty()) {
            // For the item matching bega_cpid whose name still contains the old name, the name and
            // logo are swapped for the new name and the bundled icon; only this in-memory item is
            // changed.
            if (otpItem.cpid.equals(mContext.getString(R.string.bega_cpid))) {
                if (otpItem.name!!.contains(mContext.getString(R.string.bega_old_name)) == true) {
                    otpItem.name = mContext.getString(R.string.bega_new_name)
                    val bitmapLogo = BitmapFactory.decodeResource(resources, R.drawable.icon_bega_mini)
                    bitmapDrawable = BitmapDrawable(resources, bitmapLogo)
                }
            }
        }
        mBinding.ivLogo.setImageDrawable(bitmapDrawable)
        //add name
        mBinding.tvCompany.text = otpItem.name
        //시리얼 번호.
        mBinding.tvSerialNum.text = DataController(mContext).getOTPItem(otpItem.cpid).serial?.replace(" ", "")
        android.util.Log.i("testOtpNo", "serial = ${mBinding.tvSerialNum.text}")

        //set view size square
        mBinding.layoutBg.post(Runnable {
            // post runs after layout, so the heights are measured. The side is the height of the
            // root's first child minus the header height, e.g. 1800 − 150 = 1650 px for both width
            // and height.
            val rootView: ViewGroup = mBinding.root.rootView as ViewGroup
            val contentView: View = rootView.getChildAt(0)
            val contentHeight = contentView.height

            //header height 빼줌.
            val finalHeight = contentHeight - (activity as MainActivity).mBinding.header.layoutHeader.height
            val params = ConstraintLayout.LayoutParams(finalHeight, finalHeight)
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mBinding.layoutBg.layoutParams = params
        })

        mBinding.circularSeekBar.apply {
            setCircleStrokeWidth(resources.getDimension(R.dimen.otpCircularBgWidth))
            setCircleColor(Color.LTGRAY)
            setCircleProgressColor(Color.BLUE)
            setPointerColor(Color.BLUE)
            setPointerStrokeWidth(resources.getDimension(R.dimen.otpPointerDiameter))
            setProgress(50f)
            setProgressStrokeWidth(resources.getDimension(R.dimen.otpProgressWidth))
            // A max of 6000 matches 60 seconds at 100 progress units per second, the scale
            // startProgressAnim uses.
            setMax(6000f)
            setProgress(3000f)
            setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
                override fun onProgressChanged(
                    circularSeekBar: CircularSeekBar,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    // Recolours on every progress change, including the ones the animator makes.
                    setProgressColor(progress.toInt())
                }

                override fun onStartTrackingTouch(seekBar: CircularSeekBar) {}
                override fun onStopTrackingTouch(seekBar: CircularSeekBar) {}
            })
        }

        //refresh
        (activity as MainActivity).mBinding.header.btnRefresh.setOnClickListener(refreshOnClickListener())

        //protgress 시작 코드.
        val leftTime = Util().leftTime
        // Starts the first countdown; onResume restarts it with a fresh remaining time.
        startProgressAnim(leftTime)
    }

    override fun initLiveData() {
        super.initLiveData()

        // Skips registration when the LiveData already has an observer, so one value does not
        // trigger the handler twice.
        if(!mViewModel.otpLiveData.hasObservers()) {
            with(mViewModel) {
                otpLiveData.observe(viewLifecycleOwner) {
                    Util().dismissProgressDialog()
                    if (!it.isNullOrEmpty()) {
                        mBinding.tvOtp.text = it
                    } else {
                        // A null or empty code leaves the screen instead of showing a blank OTP.
                        baseActivity.onBackPressed()
                    }
                }
            }
        }

        if (!mViewModel.touchAuthListLiveData.hasObservers()) {
            with(mViewModel) {
                touchAuthListLiveData.observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        if (it.resList != null) {
                            for (item in it.resList!!) {
                                Log.e("resList = $item")
                            }
                        }
                    }

                    // With no list or an empty one, the wait screen opens with an item built from
                    // cpid alone.
                    if (it == null || it.resList == null || it.resList!!.size < 1) {
                        val bundle = Bundle()
                        bundle.putParcelable("touchAuthData", ResTouchAuthListItem(cpid!!))
                        Util().replaceFragment(
                            baseActivity,
                            (activity as MainActivity).mBinding.contentMain.fragment.id,
                            TouchAuthWaitFragment(),
                            bundle
                        )
                    } else {
                        // Only the first entry decides where to go; the others are only logged and
                        // stored.
                        val activeTouchAuthData: ResTouchAuthListItem = it.resList!![0]
                        var errorMessage = it.resList?.get(0)?.ErrorMessage
                        // When the first entry carries the network-failure message, the stored
                        // list is left as it is; otherwise only entries with rescode "0" are saved
                        // under the first entry's cpid.
                        if (!TextUtils.equals(errorMessage, mContext.getString(R.string.network_fail_message))) {
                            if (!activeTouchAuthData?.cpid.isNullOrEmpty() && !it.resList.isNullOrEmpty()) {
                                Util().setTouchAuthList(mContext, activeTouchAuthData!!.cpid!!, it.resList!!.filter { it.rescode == "0" } as ArrayList<ResTouchAuthListItem>)
                            }
                        }

                        val bundle = Bundle()
                        bundle.putParcelable("touchAuthData", activeTouchAuthData)

                        // Any code other than "0", "69" or "71" does nothing, and this screen
                        // stays.
                        when (activeTouchAuthData!!.rescode) {
                            "0" -> {
                                Util().replaceFragment(
                                    baseActivity,
                                    (activity as MainActivity).mBinding.contentMain.fragment.id,
                                    TouchAuthReqFragment(),
                                    bundle
                                )
                            }
                            "69" -> {
                                Util().replaceFragment(
                                    baseActivity,
                                    (activity as MainActivity).mBinding.contentMain.fragment.id,
                                    TouchAuthWaitFragment(),
                                    bundle
                                )
                            }
                            "71" -> {
                                // The alert shows the not-stored message with the code in
                                // parentheses, e.g. "... (71)".
                                Util().setAlertMessage(
                                    baseActivity,
                                    mContext.getString(R.string.btnDone),
                                    mContext.getString(R.string.touch_auth_not_touch_store) + " (" + activeTouchAuthData!!.rescode + ")"
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    fun onClick(view: View) {
        when (view) {
            mBinding.tvOtp -> {
                // Copies the displayed code with the label "otp" and confirms it with a toast.
                val clipboard = baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("otp", mBinding.tvOtp.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(mContext, getString(R.string.otpCopy), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Always goes back to the list, and returns true so the back press counts as handled.
        Util().replaceFragment(baseActivity,
            (activity as MainActivity).mBinding.contentMain.fragment.id,
            OtpListFragment())
        return true
    }

    private fun refreshOnClickListener(): View.OnClickListener {
        return View.OnClickListener {
            // A manual refresh passes true, while the fetches driven by the timer pass false.
            mViewModel.getOtp(cpid, true)
        }
    }

    private fun startProgressAnim(leftTime: Int) {
        // A running animator (the one started with the view, when onResume starts another) stops
        // first, so one animator drives the bar and fetches the OTP.
        this.anim?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        // Progress runs from leftTime*100 down to 0 over leftTime seconds, e.g. 23 goes from 2300
        // to 0 in 23000 ms. One progress unit is 10 ms, so the max of 6000 is a full minute.
        val anim = ObjectAnimator.ofFloat(mBinding.circularSeekBar, "progress", leftTime.times(100).toFloat(), 0f).apply {
            duration = leftTime.times(1000).toLong()
            interpolator = LinearInterpolator();
            //60초일 경우만 무한 반복.
            if (leftTime == 60) {
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        }

        anim.start()

        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // Each loop boundary starts a new period, so a new code is fetched.
                mViewModel.getOtp(cpid, false)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // The listeners are removed before restarting, so this finished animator stops
                // calling into the fragment when startProgressAnim cancels it.
                this@OtpFragment.anim?.apply {
                    removeAllListeners()
                    removeAllUpdateListeners()
                }

                //60으로 리셋
                startProgressAnim(60)
                // The shorter period has run out, so the code for the next period is fetched.
                mViewModel.getOtp(cpid, false)
            }
        })

        anim.addUpdateListener {
            val progress = it.animatedValue as Float
            // Recolours the bar on every frame as the progress falls.
            setProgressColor(progress.toInt())
        }

        // Kept so the next startProgressAnim call or onStop can cancel it.
        this.anim = anim
    }

    private fun setProgressColor(progress: Int) {
        val color: Int
        // Progress 6000 to 4501 blends progress_100 into progress_75, and each lower band blends
        // one step further. E.g. 5250 gives a ratio of (1500 − 750) / 1500 = 0.5, halfway between
        // them. 6000 gives 0, pure progress_100, and at 4500 the next band starts at exactly
        // progress_75, so the bands join without a jump.
        if (progress in 4501..6000) {
            // 100%에서 75%로 변화
            color = blendColors(
                ContextCompat.getColor(mContext, R.color.progress_100),
                ContextCompat.getColor(mContext, R.color.progress_75),
                (1500f - (progress - 4500f)) / 1500f
            )
        } else if (progress in 3001..4500) {
            // 75%에서 50%로 변화
            color = blendColors(
                ContextCompat.getColor(mContext, R.color.progress_75),
                ContextCompat.getColor(mContext, R.color.progress_50),
                (1500f - (progress - 3000f)) / 1500f
            )
        } else if (progress in 1501..3000) {
            // 50%에서 25%로 변화
            color = blendColors(
                ContextCompat.getColor(mContext, R.color.progress_50),
                ContextCompat.getColor(mContext, R.color.progress_25),
                (1500f - (progress - 1500f)) / 1500f
            )
        } else if (progress in 0..1500) {
            // The last 15 seconds keep a solid progress_25.
            color = ContextCompat.getColor(mContext, R.color.progress_25)
        } else {
            // Values outside 0..6000 give 0, a fully transparent colour.
            color = 0
        }

        mBinding.circularSeekBar.apply {
            setCircleProgressColor(color)
            setPointerColor(color)
        }
    }

    private fun blendColors(colorStart: Int, colorEnd: Int, ratio: Float): Int {
        // ratio is the weight of colorEnd: 0 gives colorStart and 1 gives colorEnd. Each channel
        // is interpolated and truncated, e.g. red 200 to 100 at 0.25 gives 100*0.25 + 200*0.75 =
        // 175. Alpha is dropped, because Color.rgb returns an opaque colour.
        val inverseRatio = 1f - ratio

        val r = (Color.red(colorEnd) * ratio + Color.red(colorStart) * inverseRatio).toInt()
        val g = (Color.green(colorEnd) * ratio + Color.green(colorStart) * inverseRatio).toInt()
        val b = (Color.blue(colorEnd) * ratio + Color.blue(colorStart) * inverseRatio).toInt()

        return Color.rgb(r, g, b)
    }

    fun onTouchAuthClick(view: View) {
        // The result arrives through the touchAuthListLiveData observer in initLiveData, which
        // then picks the next screen.
        mViewModel.getTouchAuthList(mContext, baseActivity, cpid)
    }
}
