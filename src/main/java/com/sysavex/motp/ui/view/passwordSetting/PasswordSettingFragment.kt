/*
 * Runs a six-digit PIN screen that sets a first password, changes the saved one, or checks the
 * saved one before opening the OTP list or a touch-authentication screen. The "type" string in the
 * fragment's arguments selects the flow. Keyboard and button actions pass it to the view model,
 * whose setPasswordLiveData echoes it back to initLiveData, which dispatches to receiveNewPw,
 * nextStep or verifyPassword. The fields state and password carry a first entry across to its
 * confirmation, and the back handlers reset them. A row of dot images in layoutPasswordOn mirrors
 * typed digits through animPassword, and the sixth dot's animation can itself start the dispatch.
 */
package com.sysavex.motp.ui.view.passwordSetting

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.sysavex.motp.R
import com.sysavex.motp.data.controller.DataController
import com.sysavex.motp.databinding.FragmentPasswordSettingBinding
import com.sysavex.motp.otp.common.CustomEditText
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.base.BaseFragment
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sysavex.motp.ui.view.passwordSetting.viewModel.PasswordSettingViewModel
import com.sysavex.motp.ui.view.touchAuthReq.TouchAuthReqFragment
import com.sysavex.motp.ui.view.touchAuthResult.TouchAuthResFragment
import com.sysavex.motp.utils.common.Log
import com.sysavex.motp.utils.network.data.ResTouchAuthListItem

/**
 * Implements CustomEditText.HandleDismissingKeyboard, but its dismissKeyboard callback only writes
 * a log line.
 */
class PasswordSettingFragment: BaseFragment(), CustomEditText.HandleDismissingKeyboard {
    private lateinit var mBinding: FragmentPasswordSettingBinding
    /**
     * Scoped to this fragment through viewModels(), so setPasswordLiveData is observed with the
     * fragment's view lifecycle in initLiveData.
     */
    internal val mViewModel: PasswordSettingViewModel by viewModels()

    /**
     * nextStep sets this to 1, and setPwOnBackPressed, changePwOnBackPressed and receiveNewPw set
     * it back to 0. animPassword only dispatches from the sixth digit while it is 0, so a
     * confirmation entry is submitted only by the keyboard action or btnDone.
     */
    internal var state = 0             // 0 비번 입력, 1 비번 확인
    /**
     * Holds the first entry in plain text between nextStep and verifyPassword(false), which
     * compares it with the confirmation by string equality.
     */
    private var password: String = ""
    /**
     * Set only in initLayout's change branch, where a password is saved and isSetNewPassword() is
     * false. While set, the old password is typed into etOldPassword and submitted with btnDone
     * instead of through the dot row.
     */
    private var isSetNewPw = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_password_setting, container, false)
        // Exposes this fragment to the layout's binding expressions under the variable
        // passwordSetting.
        mBinding.passwordSetting = this
        initLayout()
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // onPause clears the same flag, and onResume sets it again, so the view model sees the
        // screen as running only between resume and pause.
        mViewModel.setPasswordFragIsRunning(mContext, false)
    }

    override fun onPause() {
        super.onPause()
        // Removes a progress dialog that verifyPassword may still be showing when the screen
        // leaves the foreground.
        Util().dismissProgressDialog()
        mViewModel.setPasswordFragIsRunning(mContext, false)
    }

    override fun onResume() {
        super.onResume()

        // Uses the same condition as initLayout, so focus returns to whichever field that method
        // made visible.
        if (mViewModel.isSetPassword() && !mViewModel.isSetNewPassword()) {
            mBinding.etOldPassword.requestFocus()
        } else {
            mBinding.etPassword.requestFocus()
        }
        val imm : InputMethodManager = baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Toggles the soft keyboard with SHOW_FORCED so the field that just received focus can be
        // typed into without a tap.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        mViewModel.setPasswordFragIsRunning(mContext, true)
    }

    override fun initLayout() {
        super.initLayout()

        initLiveData()

        (activity as MainActivity).mBinding.fab.visibility = View.GONE
        // A title-only header, which the type check below builds again with or without a back
        // button.
        Util.Header((activity as MainActivity), this, (activity as MainActivity).mBinding.header)
            .setImgTitle()
            .build()

        // 비밀번호 변경
        if (mViewModel.isSetPassword() && !mViewModel.isSetNewPassword()) {
            val bundle = Bundle().apply { this.putString("type", "change") }
            // Replacing the arguments discards whatever bundle the caller passed, so the flow from
            // here on is always the change flow.
            arguments = bundle
            isSetNewPw = true
            mBinding.layoutPassword.visibility = View.GONE
            mBinding.etOldPassword.visibility = View.VISIBLE
            mBinding.btnDone.visibility = View.VISIBLE
            mBinding.etOldPassword.requestFocus()
            // Shows a message dialog with no title asking for the current password.
            Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.dlgOldPasswordChange))
        // 최초 비밀번호 설정
        } else {
            // When a password is saved and isSetNewPassword() is true, the caller's arguments are
            // kept, so a passed "check" or "isTouchAuth" type drives the flow.
            if (!mViewModel.isSetPassword()) {      // 저장된 비밀번호가 없는 경우
                val bundle = Bundle().apply { this.putString("type", "set") }
                arguments = bundle
            }
            mBinding.etPassword.requestFocus()
        }

        // type = { "set", "change", "changCheck", "check", "isTouchAuth"}
        val type = arguments?.getString("type") ?: ""
        // The header gains a menu only when the caller passed "change" itself. When initLayout
        // chose the change flow, isSetNewPw is true and the header gets only a back button.
        if (type.equals("change")) {
            if (isSetNewPw) {
                Util.Header((activity as MainActivity), this, (activity as MainActivity).mBinding.header)
                    .setImgTitle()
                    .setBack()
                    .build()
            } else {
                Util.Header((activity as MainActivity), this, (activity as MainActivity).mBinding.header)
                    .setImgTitle()
                    .setBack()
                    .setMenu((activity as MainActivity).mBinding.slidingLayout)
                    .build()
            }
            (activity as MainActivity).mBinding.header.btnBack
                .setOnClickListener { changePwOnBackPressed() }

            // tvContext doubles as the step marker: changePwOnBackPressed decides where to go back
            // to by comparing this text with the three passwordChangeTvContent strings.
            mBinding.tvContext.text = mContext.getString(R.string.passwordChangeTvContent0)
        } else {

            Util.Header((activity as MainActivity), this, (activity as MainActivity).mBinding.header)
                .setImgTitle()

            mBinding.tvContext.text = mContext.getString(R.string.passwordTvContent1)
        }
        mBinding.main.setOnClickListener { Util().showKeyboard(baseActivity) }              // 빈 곳 터치 시 키보드 보이도록

        mBinding.etPassword.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count == 1 means one digit was inserted at index start, so the child at that
                // index is its dot. start == 5 is the sixth digit, which marks the animation as
                // complete and lets it dispatch the type.
                if (count == 1) {      // 1글자 추가 됬을 때
                    val tempPw = mBinding.layoutPasswordOn.getChildAt(start) as AppCompatImageView
                    animPassword(tempPw, true, start == 5)
                }
                // before == 1 means one digit was removed at index start. setText("") on six
                // digits reports before == 6 and moves no dot, so every caller that clears the
                // field shrinks all the dots itself.
                if (before == 1) {      // 1글자 삭체 됬을 때
                    val tempPw = mBinding.layoutPasswordOn.getChildAt(start) as AppCompatImageView
                    animPassword(tempPw, false, false)
                }
            }
        })

        // 키보드 완료 버튼 클릭 시 호출
        mBinding.etPassword.setOnEditorActionListener{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Only exactly six characters go ahead. In state 0 the type goes to the view
                // model; in state 1 the entry is compared with the stored first entry.
                if (mBinding.etPassword.text != null && mBinding.etPassword.text!!.length == 6) {
                    when (state) {
                        0 -> mViewModel.setType(arguments?.getString("type"))
                        1 -> verifyPassword(false)
                        else -> {}
                    }
                } else {
                    Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), mContext.getString(R.string.dlgErrorPasswordVerifyInputIsEmpty))
                }
                // Returning true marks the action as handled. Other editor actions return false
                // and keep their default behaviour.
                return@setOnEditorActionListener true
            }
            false
        }

        mBinding.etOldPassword.setOnEditorActionListener{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // No length check is made here; receiveNewPw hashes whatever was typed and
                // compares it with the saved hash.
                mViewModel.setType(arguments?.getString("type"))
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun initLiveData() {   // viewModel 의 데이터가 변하는 경우 observer 를 통해 확인 가능함
        super.initLiveData()

        // "change" checks the old password, "set" and "changCheck" take a new first entry, and
        // "check" and "isTouchAuth" compare with the saved hash. A null or unknown type does
        // nothing.
        mViewModel.setPasswordLiveData.observe(viewLifecycleOwner, Observer { observer ->
            val type = observer?.getType()
            when (type) {
                "change" -> receiveNewPw()

                "set" -> nextStep()

                "check" -> verifyPassword(true)

                "isTouchAuth" -> verifyPassword(true)

                "changCheck" -> nextStep()

                else -> {}
            }
        })
    }

    override fun dismissKeyboard() {
        Log.i("tesDismissKeyboard")
    }

    /**
     * This is the back action that nextStep installs in the first-time setting flow. It returns
     * from the confirmation step to the first entry and rebuilds the header without a back button.
     */
    fun setPwOnBackPressed() {
        Util.Header((activity as MainActivity), this, (activity as MainActivity).mBinding.header)
            .setImgTitle()
            .build()

        mBinding.btnDone.visibility = View.GONE
        mBinding.tvContext.text = mContext.getString(R.string.passwordTvContent1)
        state = 0
        password = ""

        mBinding.etPassword.setText("")
        // Shrinks every dot, because the setText("") above clears all digits at once and the
        // watcher reacts only to single-digit changes.
        for (i in 0 until mBinding.layoutPasswordOn.childCount) {
            val tempPw = mBinding.layoutPasswordOn.getChildAt(i) as AppCompatImageView
            animPassword(tempPw, false, false)
        }
    }

    /**
     * Goes back one step by reading the visible text. On passwordChangeTvContent0 (old password)
     * it clears the type and leaves the screen. On passwordChangeTvContent1 (new entry) it returns
     * to the old-password step. On passwordChangeTvContent2 (confirmation) it returns to the new
     * entry, keeping the "changCheck" type.
     */
    fun changePwOnBackPressed() {
        val tvContent = mBinding.tvContext.text.toString()
        if (tvContent == mContext.getString(R.string.passwordChangeTvContent0)) {
            Log.i("onBackPressed", "0")
            // Stores a null type, so if this fragment is shown again, initLiveData's dispatch
            // ignores it until initLayout sets a type.
            arguments?.putString("type", null)
            baseActivity.onBackPressed()
        } else if (tvContent == mContext.getString(R.string.passwordChangeTvContent1)) {
            Log.i("onBackPressed", "1")
            arguments?.putString("type", "change")
            mBinding.tvContext.text = mContext.getString(R.string.passwordChangeTvContent0)
            if (isSetNewPw) {
                mBinding.layoutPassword.visibility = View.GONE
                mBinding.etOldPassword.visibility = View.VISIBLE
                mBinding.btnDone.visibility = View.VISIBLE
                mBinding.etOldPassword.requestFocus()
            }
        } else if (tvContent == mContext.getString(R.string.passwordChangeTvContent2)) {
            Log.i("onBackPressed", "2")
            mBinding.btnDone.visibility = View.GONE
            mBinding.tvContext.text = mContext.getString(R.string.passwordChangeTvContent1)
        }
        // The reset below runs whichever branch matched, even when no text matched.
        state = 0
        password = ""

        mBinding.etPassword.setText("")
        for (i in 0 until mBinding.layoutPasswordOn.childCount) {
            val tempPw = mBinding.layoutPasswordOn.getChildAt(i) as AppCompatImageView
            animPassword(tempPw, false, false)
        }
    }

    fun onClick(v: View) {
        if (v == mBinding.btnDone) {
            // In the change flow before any new entry, btnDone submits the old password through
            // the view model. Otherwise it compares the field with the first entry.
            if (isSetNewPw && state == 0) mViewModel.setType(arguments?.getString("type"))
            else verifyPassword(false)
        }
    }

    /**
     * 비밀번호 애니메이션
     * @param v 비밀번호 표시 이미지
     * @param isNext 비밀번호 추가 : true, 삭제 : false
     * @param isComplete 마지막 자리 입력 여부
     */
    private fun animPassword(v: AppCompatImageView, isNext: Boolean, isComplete: Boolean) {
        // Adding a digit snaps the dot to scale 0, grows it to 1.1 over 275 ms (25 × 11) and
        // settles it at 1.0 over 25 ms. Removing one snaps it to 1.0, swells it to 1.1 over 25 ms
        // and shrinks it to 0 over 275 ms.
        val aniScale = floatArrayOf(0.0f, 1.1f, 1.0f)
        val aniDuration = 25L
        var oa = ObjectAnimator.ofFloat(v, "scaleX", if (isNext) aniScale[0] else aniScale[2])
        oa.duration = 0L
        var oa2 = ObjectAnimator.ofFloat(v, "scaleY", if (isNext) aniScale[0] else aniScale[2])
        oa2.duration = 0L
        // The dot is made visible before it grows. On removal its visibility is left alone, and
        // scale 0 is what hides it.
        if (isNext) v.visibility = View.VISIBLE
        var set = AnimatorSet()
        set.play(oa).with(oa2)
        set.start()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            // The second stage starts only when the zero-length first stage ends, so the start
            // scale is always set before the swell.
            override fun onAnimationEnd(animation: Animator) {
                oa = ObjectAnimator.ofFloat(v, "scaleX", aniScale[1])
                oa.duration = if (isNext) aniDuration * 11 else aniDuration
                oa2 = ObjectAnimator.ofFloat(v, "scaleY", aniScale[1])
                oa2.duration = if (isNext) aniDuration * 11 else aniDuration

                set = AnimatorSet()
                set.play(oa).with(oa2)
                set.start()
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    // The third stage returns to 1.0 or to 0, depending on the direction.
                    override fun onAnimationEnd(animation: Animator) {
                        oa = ObjectAnimator.ofFloat(v, "scaleX", if (isNext) aniScale[2] else aniScale[0])
                        oa.duration = if (isNext) aniDuration else aniDuration * 11
                        oa2 = ObjectAnimator.ofFloat(v, "scaleY", if (isNext) aniScale[2] else aniScale[0])
                        oa2.duration = if (isNext) aniDuration else aniDuration * 11

                        set = AnimatorSet()
                        set.play(oa).with(oa2)
                        set.start()
                        // Only the sixth added digit dispatches, and only in state 0. Checking
                        // state when the animation ends means a confirmation entry never runs
                        // nextStep a second time.
                        if (isComplete) {
                            set.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                                override fun onAnimationEnd(animation: Animator) {
                                    if (state == 0) mViewModel.setType(arguments?.getString("type"))
                                }
                                override fun onAnimationCancel(animation: Animator) {}
                            })
                        }
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                })
            }
            override fun onAnimationCancel(animation: Animator) {}
        })
    }

    /**
     * Checks the current password in the change flow. The entry is hashed from etOldPassword when
     * isSetNewPw is true, otherwise from etPassword, and compared with the saved "password"
     * preference, which defaults to "".
     */
    private fun receiveNewPw() {
        var enteredHash =
            if (isSetNewPw) Util().doHash(textByteArray(mBinding.etOldPassword.text))
            else Util().doHash(textByteArray())
        var savedHash = Util().getPreferencesData(this.mContext, String::class.java, "password", "")

        if (enteredHash == savedHash) {
            mBinding.tvContext.text = mContext.getString(R.string.passwordChangeTvContent1)
            // The next dispatch goes to nextStep, which now treats the six digits as a new
            // password and shows the confirmation text.
            arguments?.putString("type", "changCheck")
            state = 0
            if (isSetNewPw) {
                mBinding.layoutPassword.visibility = View.VISIBLE
                mBinding.etOldPassword.visibility = View.GONE
                mBinding.btnDone.visibility = View.GONE
                mBinding.etPassword.requestFocus()
            }
        } else {
            Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), mContext.getString(R.string.dlgErrorPasswordVerifyExistingPw))
        }

        // Whether or not the hash matched, only the field that was used is cleared, and the dots
        // shrink only when the dot row was used.
        if (!isSetNewPw) {
            for (i in 0 until mBinding.layoutPasswordOn.childCount) {
                val tempPw = mBinding.layoutPasswordOn.getChildAt(i) as AppCompatImageView
                animPassword(tempPw, false, false)
            }
            mBinding.etPassword.setText("")
        } else {
            mBinding.etOldPassword.setText("")
        }
    }

    private fun nextStep() {
        val etText = mBinding.etPassword.text.toString()
        // The new entry is rejected if any blocked four-digit run appears in it. For example
        // "912349" contains "1234" and is refused, and the field is cleared.
        val pwIsValid = checkPwIsValid(etText)

        if (!pwIsValid) {
            Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), mContext.getString(R.string.dlgErrorPasswordForm))
            clearEt()
            return
        }

        for (i in 0 until mBinding.layoutPasswordOn.childCount) {
            val tempPw = mBinding.layoutPasswordOn.getChildAt(i) as AppCompatImageView
            animPassword(tempPw, false, false)
        }
        val type = arguments?.getString("type") ?: ""
        // In the change flow the back button keeps changePwOnBackPressed. In the setting flow the
        // header gains a back button wired to setPwOnBackPressed.
        val tvContent = if (type == "changCheck") {
            mContext.getString(R.string.passwordChangeTvContent2)
        } else {
            Util.Header((activity as MainActivity), this, (activity as MainActivity).mBinding.header)
                .setImgTitle()
                .setBack()
                .build()


            (activity as MainActivity).mBinding.header.btnBack
                .setOnClickListener { setPwOnBackPressed() }

            mContext.getString(R.string.passwordTvContent2)
        }

        mBinding.tvContext.text = tvContent

        mBinding.btnDone.visibility = View.VISIBLE
        // From here the next keyboard action or btnDone calls verifyPassword(false) against the
        // entry saved in password.
        this.state = 1
        this.password = mBinding.etPassword.text.toString()

        mBinding.etPassword.setText("")
    }

    private fun verifyPassword(isSaved: Boolean) {  // isSaved : 저장된 비밀번호와 비교
        Log.i("testBTN", "verifyPasswrod isSaved = " + isSaved)
        var isPassword = true
        // The saved mode compares hashes. The other mode compares the confirmation text with the
        // first entry exactly.
        if (isSaved) {
            val savedHash = Util().getPreferencesData(this.mContext, String::class.java, "password", "")
            val enteredHash = Util().doHash(textByteArray())
            isPassword = enteredHash == savedHash
        } else {
            isPassword = this.mBinding.etPassword.text.toString() == this.password
        }

        if (isPassword) {
            // 첫 비밀번호 설정, oldPassword change
            val type = arguments?.getString("type")
            var isChangeOldToNew = true     // false : 시드 변경 실패
            // For "changCheck", changeSeed receives the old stored hash and the new hash, and its
            // Boolean result decides whether the new hash is stored below.
            if (!type.isNullOrEmpty() && type.equals("changCheck")) {
                isChangeOldToNew = DataController(this.mContext).changeSeed(
                    Util().getPreferencesData(this.mContext, String::class.java, "password", ""),
                    Util().doHash(textByteArray()))
            }

            Util().showProgressDialog(this.mContext)
            // On success the hash of the field text is written to "password". For "check" and
            // "isTouchAuth" this is the same value already stored. The failure counter is then
            // reset.
            if (isChangeOldToNew) {

                /* 비밀번호 세팅 성공 ---> 1. 비밀번호 재설정 -> 2. 세팅 성공 -> 3. OTP LIST */
                Util().setPreferencesData(this.mContext, Util().doHash(textByteArray()), "password")  // 비밀번호 변경
                Util().setPreferencesData(this.mContext, 0, "PREFERENCES_KEY_PW_INCORRECT_COUNT") // 비밀번호 오류 초기화
                Util().dismissProgressDialog()

                // After a change, the dialog's button opens the OTP list when isSetNewPw is true,
                // otherwise it goes back.
                if (type == "changCheck") {
                    mViewModel.setNewPassword()
                    Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.dlgErrorPasswordChangeSuccess), mContext.getString(R.string.btnDone))
                    { dialog, which -> if (isSetNewPw) Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, OtpListFragment()) else baseActivity.onBackPressed() }
                } else {
                    Log.i("testPwTouchAuth", "type = " + type)
                    if (TextUtils.equals(type, "isTouchAuth")) {
                        var pushData: ResTouchAuthListItem? = null
                        // The push item comes from the caller's "touchAuthData" argument. Without
                        // it the method returns after the progress dialog is dismissed, and no
                        // screen opens.
                        if (arguments != null) pushData = arguments?.getParcelable<ResTouchAuthListItem>("touchAuthData")
                        if (pushData == null) return

                        Log.i("testPwTouchAuth", "pushData = " + pushData.pushMessage)

                        val isOtpList = DataController(this.mContext).isCpidInOtpList(pushData.cpid, pushData.serial)
                        val touchAuthData = Util().getTouchAuth(mContext, pushData.cpid ?: "", pushData.mobilTranId ?: "")
                        // Requires the push's cpid and serial in the OTP list, a stored touch-auth
                        // record for its cpid and mobilTranId, and an unexpired push.
                        val isExistTouchAuth = isOtpList && touchAuthData != null && !pushData.isExpiredPush()

                        val bundle = Bundle().apply { this.putParcelable("touchAuthData", pushData) }
                        if (!isExistTouchAuth) {
                            bundle.putString("authYN", "X")
                            bundle.putString("cpid", pushData.cpid)
                            // The first failing condition picks the code. For example, a cpid in
                            // the list with a stored record but an expired push gives "74".
                            bundle.putString("rescode", when {
                                    !isOtpList -> "998" //OTP 리스트에 CPID 가 없는 경우
                                    touchAuthData == null -> "999" // OTP 터치인증 데이터가 없는 경우
                                    else -> "74"
                                })
                        }
                        // When isExistTouchAuth is true the push is unexpired, so
                        // TouchAuthReqFragment opens. Otherwise TouchAuthResFragment opens with
                        // authYN "X".
                        if (isExistTouchAuth) Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id,
                            if (pushData.isExpiredPush()) TouchAuthResFragment() else TouchAuthReqFragment(),
                            bundle)
                        else Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, if (pushData.isExpiredPush()) TouchAuthResFragment() else TouchAuthResFragment(), bundle)
                    } else {
                        // Covers "set", "check" and a null type: it marks the new password in the
                        // view model and opens the OTP list.
                        mViewModel.setNewPassword()
                        Util().replaceFragment(baseActivity, (activity as MainActivity).mBinding.contentMain.fragment.id, OtpListFragment())
                    }
                }
            } else {
                /* 비밀번호 세팅 실패 -----> 1. 비밀번호 재 설정 ---> 2. 세팅 실패 */
                Util().dismissProgressDialog()
                // If changeSeed fails, the stored hash is left as it was, and the dialog's button
                // closes the activity.
                Util().setAlertMessage(baseActivity, null, mContext.getString(R.string.pw_change_fail), mContext.getString(R.string.btnDone))
                { dialog, which -> baseActivity.finish() }
            }
        } else {
            // An empty entry and an entry of the wrong length show the same message and return
            // before clearEt, so the dots stay as they are.
            if (mBinding.etPassword.text.toString().length == 0) {                                     // 비밀번호 입력하지 않고 done 한 경우
                Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), mContext.getString(R.string.dlgErrorPasswordVerifyInputIsEmpty))
                return
            } else if (mBinding.etPassword.text.toString().length != 6) {                              // 6자리가 아닌 경우
                Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), mContext.getString(R.string.dlgErrorPasswordVerifyInputIsEmpty))
                return
            } else {
                // A confirmation that differs from the first entry gets a separate message for the
                // change flow, and no counter is kept for it.
                if (!isSaved) { // 새 비밀번호 확인 입력이 일치하지 않는 경우
                    val argument = arguments?.getString("type") ?: ""
                    if (argument.equals("changCheck")) Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), mContext.getString(R.string.dlgErrorPasswordVerifyNewPw))
                    else Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), mContext.getString(R.string.dlgErrorPasswordVerify))
                } else {
                    // The failure count is kept in preferences across launches. For example, a
                    // stored 3 becomes 4, which is saved and shown through the format string. A
                    // stored 9 becomes 10 and triggers the reset.
                    val preference = Util().getPreferencesData(baseActivity, Int::class.java, "PREFERENCES_KEY_PW_INCORRECT_COUNT", 0)
                    val incorrectCount = preference as Int + 1

                    if (incorrectCount >= 10) {                          // 10회 제한
                        // The reset deletes the OTP database and the whole preference file,
                        // removing the saved hash. It then writes two flags back, so the next
                        // start shows the permission popup and skips the tutorial.
                        mContext.deleteDatabase("motp_info.db")
                        Util().removeAllPreferences(mContext, "MOTPPreferences")
                        Util().setPreferencesData(mContext, true, "PREFERENCES_KEY_SHOW_PERMISSION_POPOUP")
                        Util().setPreferencesData(mContext, false, "PREFERENCES_KEY_SHOW_TUTORIAL")

                        Util().setAlertMessage(baseActivity, mContext.getString(R.string.dlgError), mContext.getString(R.string.dlgErrorPasswordResetOtp), mContext.getString(R.string.btnDone))
                        { dialog, which -> baseActivity.finish() }
                    } else  {
                        Util().setPreferencesData(mContext, incorrectCount, "PREFERENCES_KEY_PW_INCORRECT_COUNT")
                        Util().setAlertMessage(baseActivity, null, String.format(mContext.getString(R.string.dlgErrorPasswordIncorrect), incorrectCount))
                    }
                }
            }
            // Runs after both mismatch messages, clearing the entry for another try without
            // changing state.
            clearEt()
        }
    }

    /**
     * Uses a substring test on the whole entry. Any four equal digits, or an ascending run of four
     * including the wrapped "7890", makes it invalid. For example "112345" fails on "2345", while
     * "135790" passes.
     */
    private fun checkPwIsValid(etText: String): Boolean {
        val inValidPws = arrayOf("0000", "1111", "2222", "3333", "4444", "5555", "6666", "7777", "8888", "9999",
                                 "0123", "1234", "2345", "3456", "4567", "5678", "6789", "7890")
        for (invalidpw in inValidPws) {
            if (etText.contains(invalidpw))
                return false
        }
        return true
    }

    private fun clearEt() {                                                             // 애니메이션이 실행된 비밀번호 표시를 다시 원래대로 돌려놓음
        for (i in 0 until mBinding.layoutPasswordOn.childCount) {
            val tempPw = mBinding.layoutPasswordOn.getChildAt(i) as AppCompatImageView
            animPassword(tempPw, false, false)
        }
        // Leaves state and password as they are, so a failed confirmation stays on the
        // confirmation step.
        mBinding.etPassword.setText("")
    }

    /**
     * Each character becomes the low 8 bits of its code, so "123456" gives [49, 50, 51, 52, 53,
     * 54]. Null text gives an empty array. The password field is read unless another text is
     * given.
     */
    private fun textByteArray(text: Editable? = mBinding.etPassword.text): ByteArray {
        var byteArray = ByteArray(0)
        if (text != null) {
            byteArray = ByteArray(text.length)
            var a = 0
            var j = 0
            while (a < text.length) {
                byteArray[j] = text[a].code.toByte()
                a++
                j++
            }
        }
        return byteArray
    }
}
