/*
 * Shows the tutorial screen and hands its animation to TutorialAnim. On a click it records through
 * TutorialViewModel that the tutorial was seen, then opens MainActivity and closes itself.
 */
package com.sysavex.motp.ui.view.front.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.sysavex.motp.R
import com.sysavex.motp.databinding.ActivityTutorialBinding
import com.sysavex.motp.ui.base.BaseActivity
import com.sysavex.motp.ui.view.front.main.MainActivity
import com.sysavex.motp.ui.view.front.tutorial.adapter.TutorialAnim

class TutorialActivity : BaseActivity() {

    private val mViewModel: TutorialViewModel by viewModels()
    private lateinit var mBinding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.colorPrimaryDark)
        mBinding = DataBindingUtil.setContentView(activity, R.layout.activity_tutorial)
        // Hands this activity to the layout's data-binding variable, so the layout can reach
        // onClick.
        mBinding.tutorial = this

        TutorialAnim(mContext, mBinding).setAnimation()
    }

    fun onClick(view: View) {
        mViewModel.sawTutorial()
        startActivity(
            Intent(mContext, MainActivity::class.java)
                .putExtra("isPasswordSet", true)
        )
        // Finishing removes the tutorial from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
