/*
 * Runs the tutorial screen's entry animation and sets up its background pager. setAnimation waits
 * until layoutTutorialImg is laid out before it resizes views and starts the slides and fades, but
 * it sets the pager adapter, page listener and scroller at once. When the indicator fade ends,
 * animIndicator pulses the active dot.
 */
package com.sysavex.motp.ui.view.front.tutorial.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.sysavex.motp.databinding.ActivityTutorialBinding
import com.sysavex.motp.otp.common.CustomScroller

class TutorialAnim(val context: Context, val binding: ActivityTutorialBinding) {

    fun setAnimation() {
        // Posted so that widths are measured first: before layout they read 0, which would give a
        // zero-wide image strip and slides with no offset.
        binding.layoutTutorialImg.post {
            // Widens the image layout to three times its measured width and keeps its height, e.g.
            // 360 px becomes 1080 px; constraints to all four parent edges center it.
            val params = ConstraintLayout.LayoutParams(binding.layoutTutorialImg.width * 3, binding.layoutTutorialImg.height)
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.layoutTutorialImg.layoutParams = params

            // Slides the pager in from one full width to the right over 300 ms; the preview image
            // below comes in from the left by its own width.
            var trans = TranslateAnimation(
                    binding.vpBg.width.toFloat(), 0f, 0f, 0f
            )
            trans.duration = 300
            binding.vpBg.startAnimation(trans)

            trans = TranslateAnimation(
                    -binding.ivTutorialPre.width.toFloat(), 0f, 0f, 0f
            )
            trans.duration = 300
            binding.ivTutorialPre.startAnimation(trans)

            // Fades the content and the indicator to full opacity from whatever alpha the layout
            // gives them.
            var fadeIn = ObjectAnimator.ofFloat(binding.layoutTutorialContent, "alpha", 1f)
            fadeIn.duration = 300
            var mAnimatorSet = AnimatorSet()
            mAnimatorSet.play(fadeIn)
            mAnimatorSet.start()

            fadeIn = ObjectAnimator.ofFloat(binding.layoutIndicator, "alpha", 1f)
            fadeIn.duration = 300
            mAnimatorSet = AnimatorSet()
            mAnimatorSet.play(fadeIn)
            mAnimatorSet.start()

            // Added after start but still catches the end, since the 300 ms set finishes on a
            // later frame; that end starts the indicator pulse.
            mAnimatorSet.addListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    animIndicator()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }

        binding.vpBg.adapter = TutorialViewPagerAdapter()
        binding.vpBg.addOnPageChangeListener(ViewPagerOnPageChangeListener(context, binding))

        //section scroller control
        val f = ViewPager::class.java.getDeclaredField("mScroller")
        // Replaces ViewPager's private mScroller by reflection so that page changes use
        // CustomScroller with a decelerating curve; getDeclaredField throws if no field has that
        // name.
        f.isAccessible = true
        val scroller = CustomScroller(binding.vpBg.context, DecelerateInterpolator())
        f.set(binding.vpBg, scroller)

    }

    /**
     * Pulses ivIndicatorOn: it scales both axes to 1.4 over 150 ms, then back to 1.0 over another
     * 150 ms, starting the second set when the first ends.
     */
    internal fun animIndicator() {
        val fadeIn1 = ObjectAnimator.ofFloat(binding.ivIndicatorOn, "scaleX", 1.4f)
        fadeIn1.duration = 150
        val fadeIn2 = ObjectAnimator.ofFloat(binding.ivIndicatorOn, "scaleY", 1.4f)
        fadeIn2.duration = 150
        val mAnimatorSet = AnimatorSet()
        mAnimatorSet.play(fadeIn1).with(fadeIn2)
        mAnimatorSet.start()

        mAnimatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                val fadeIn1 = ObjectAnimator.ofFloat(binding.ivIndicatorOn, "scaleX", 1.0f)
                fadeIn1.duration = 150
                val fadeIn2 = ObjectAnimator.ofFloat(binding.ivIndicatorOn, "scaleY", 1.0f)
                fadeIn2.duration = 150
                val mAnimatorSet = AnimatorSet()
                mAnimatorSet.play(fadeIn1).with(fadeIn2)
                mAnimatorSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

}
