/*
 * Drives the tutorial screen's page-change effects from ViewPager callbacks. As the user drags,
 * the two tutorial images slide by changing their horizontal bias, the text block fades out and
 * back in with the next page's text, and the indicator dot moves. onPageSelected records the last
 * selected page and onPageScrollStateChanged the scroll state, and onPageScrolled reads both to
 * tell a forward move from a backward one. When scrolling stops, both images are reset to the
 * selected page and centred, and either the indicator pulses or, on page 3, the indicator fades
 * out and the start button fades in.
 */
package com.sysavex.motp.ui.view.front.tutorial.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.sysavex.motp.R
import com.sysavex.motp.databinding.ActivityTutorialBinding

/**
 * ViewPager 페이지 이동에 따라 이미지 바인딩 설정\n
 * Indicator 설정\n
 * BtnStart Animation
 */
class ViewPagerOnPageChangeListener(
    val context: Context,
    val binding: ActivityTutorialBinding
) : ViewPager.OnPageChangeListener {

    /**
     * Last state from onPageScrollStateChanged; while it is idle, onPageScrolled finds no
     * direction and only moves the indicator.
     */
    private var pageScrollState = ViewPager.SCROLL_STATE_IDLE
    /**
     * Last page from onPageSelected; compared with the scrolled position to find the direction,
     * and read on idle to pick which page's images to show.
     */
    private var prePosition = 0
    private var prePositionOffset = 0f

    /**
     * Direction codes compared in onPageScrolled and passed to animStartBtn; a move of 0 means no
     * direction was found.
     */
    private val MOVE_NEXT = 1//next move
    private val MOVE_PRE = -1//pre move

    /**
     * Guards for animStartBtn: isAnimNext is false while the indicator fade before the button
     * fade-in runs, and isAnimPre is cleared when a button fade-out starts.
     */
    var isAnimPre = true
    var isAnimNext = true


    /**
     * Called on each scroll frame with position as the left page of the pair on screen and
     * positionOffset in [0, 1) toward the page after it.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

        // ViewPager 페이지가 Buffering 중,
        // 페이지 이동 방향 판단 위해 비교되어야 하는 이전 포지션 설정
        // pre or next
        var move = 0
        // While dragging, onPageSelected has not yet run, so an equal prePosition means moving
        // forward and a greater one means going back. While settling, prePosition already holds
        // the target, so the tests flip: forward from page 1 gives prePosition 2 and position 1,
        // back from page 1 gives 0 and 0.
        when (pageScrollState) {
            ViewPager.SCROLL_STATE_SETTLING -> when {
                prePosition > position -> move = MOVE_NEXT
                prePosition == position -> move = MOVE_PRE
            }
            ViewPager.SCROLL_STATE_DRAGGING -> when {
                prePosition == position -> move = MOVE_NEXT
                prePosition > position -> move = MOVE_PRE
            }
        }

        prePositionOffset = positionOffset

        // Indicator Change
        val indicatorOffset = 0.399f + position * 0.068f + 0.068f * positionOffset
        // The bias starts at 0.399 and grows 0.068 per page, following the offset in between: page
        // 0 gives 0.399, position 1 at offset 0.5 gives 0.399 + 0.068 + 0.034 = 0.501, and page 3
        // gives 0.603.
        binding.layoutIndicator.constraintSet(binding.ivIndicatorOn.id, horizontalBias = indicatorOffset, verticalBias = null)

        // Fold down Move
        if (positionOffset != 0f) {
            // At zero offset images and text stay as they are; the idle reset in
            // onPageScrollStateChanged sets them.
            if (move == MOVE_NEXT) {
                // ImageView Setting
                when (position) {
                    // ivTutorialPre gets the page at position and ivTutorialNext the page after
                    // it; position 3 has no later page, so the next image is cleared.
                    0 -> {
                        binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_01)
                        binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_02)
                    }
                    1 -> {
                        binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_02)
                        binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_03)
                    }
                    2 -> {
                        binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_03)
                        binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_04)
                    }
                    3 -> {
                        binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_04)
                        binding.ivTutorialNext.setImageBitmap(null)
                    }
                }

                // Content 종속
                if (positionOffset < 0.5f) {
                    // First half: the current image's bias goes from 0.5 to 0 as it slides out,
                    // the next image waits at bias 1, and the text alpha falls from 1 to 0 with
                    // this page's text. At offset 0.25 the bias is 0.25 and the alpha 0.5.
                    binding.layoutTutorialImg
                        .constraintSet(binding.ivTutorialPre.id, horizontalBias = 0.5f - positionOffset, verticalBias = null)
                    binding.layoutTutorialImg
                        .constraintSet(binding.ivTutorialNext.id, horizontalBias = 1f, verticalBias = null)
                    binding.layoutTutorial
                        .constraintSet(binding.layoutTutorialContent.id, alpha = 1f - positionOffset * 2)
                    contentSet(position)
                } else {
                    // Second half: the next image's bias goes from 1 to 0.5, the other stays at 0,
                    // and the alpha rises from 0 to 1 with the next page's text. At offset 0.75
                    // the bias is 0.75 and the alpha 0.5, so the text swaps while it is invisible.
                    binding.layoutTutorialImg
                        .constraintSet(binding.ivTutorialNext.id, horizontalBias = 1.5f - positionOffset, verticalBias = null)
                    binding.layoutTutorialImg
                        .constraintSet(binding.ivTutorialPre.id, horizontalBias = 0f, verticalBias = null)
                    binding.layoutTutorial
                        .constraintSet(binding.layoutTutorialContent.id, alpha = positionOffset * 2 - 1f)
                    contentSet(position + 1)
                }
            }

            // Fold up Move
            else if (move == MOVE_PRE) {
                // ImageView Setting
                when (position) {
                    // Same image pairs as the forward branch.
                    0 -> {
                        binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_01)
                        binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_02)
                    }
                    1 -> {
                        binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_02)
                        binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_03)
                    }
                    2 -> {
                        // Dragging back from page 3 reports position 2, so the start button fades
                        // out; this runs on every frame, and isAnimPre lets only the first call
                        // start it.
                        animStartBtn(move)
                        binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_03)
                        binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_04)
                    }
                    3 -> {
                        binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_04)
                        binding.ivTutorialNext.setImageBitmap(null)
                    }
                }

                // Content 종속
                if (positionOffset > 0.5f) {
                    // Same two halves as the forward branch, tested from the other side: at
                    // exactly 0.5 a backward move uses the first-half layout with position's text,
                    // and a forward move uses the second half with the next page's text.
                    binding.layoutTutorialImg
                        .constraintSet(binding.ivTutorialNext.id, horizontalBias = 1.5f - positionOffset, verticalBias = null)
                    binding.layoutTutorialImg
                        .constraintSet(binding.ivTutorialPre.id, horizontalBias = 0f, verticalBias = null)
                    binding.layoutTutorial
                        .constraintSet(binding.layoutTutorialContent.id, alpha = positionOffset * 2 - 1f)
                    contentSet(position + 1)
                } else {
                    binding.layoutTutorialImg
                        .constraintSet(binding.ivTutorialPre.id, horizontalBias = 0.5f - positionOffset, verticalBias = null)
                    binding.layoutTutorialImg
                        .constraintSet(binding.ivTutorialNext.id, horizontalBias = 1f, verticalBias = null)
                    binding.layoutTutorial
                        .constraintSet(binding.layoutTutorialContent.id, alpha = 1f - positionOffset * 2)
                    contentSet(position)
                }
            }
        }
    }

    /**
     * Records the page the ViewPager moves to, read by onPageScrolled and by the idle reset.
     */
    override fun onPageSelected(position: Int) {
        prePosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        pageScrollState = state

        // 초기화 작업
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // On idle, page 3 starts the button fade-in and any other page pulses the indicator.
            when (prePosition) {
                3 -> // 시작하기 Btn Animation
                    animStartBtn(MOVE_NEXT)
                else -> //Indicator Animation
                    animIndicator()
            }
            // Both images get the selected page's drawable, so either shows the same picture, and
            // both are centred at bias 0.5 to undo the slide.
            when (prePosition) {
                0 -> {
                    binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_01)
                    binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_01)
                }
                1 -> {
                    binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_02)
                    binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_02)
                }
                2 -> {
                    binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_03)
                    binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_03)
                }
                3 -> {
                    binding.ivTutorialPre.setImageResource(R.drawable.img_tuto_04)
                    binding.ivTutorialNext.setImageResource(R.drawable.img_tuto_04)
                }
            }

            binding.layoutTutorialImg
                .constraintSet(binding.ivTutorialPre.id, horizontalBias = 0.5f, verticalBias = null)
            binding.layoutTutorialImg
                .constraintSet(binding.ivTutorialNext.id, horizontalBias = 0.5f, verticalBias = null)
        }
    }

    /** LayoutParams of View 값 Change */
    private fun ConstraintLayout.constraintSet(
        id: Int,
        horizontalBias: Float?,
        verticalBias: Float?
    ) {
        // Null alpha, so only the biases change.
        constraintSet(id, horizontalBias, verticalBias, null)
    }

    /** Alpha of View 값 Change */
    private fun ConstraintLayout.constraintSet(
        id: Int,
        alpha: Float?
    ) {
        // Null biases, so only the alpha changes.
        constraintSet(id, null, null, alpha)
    }

    /** LayoutParams, Alpha of View 값 Change */
    private fun ConstraintLayout.constraintSet(
        id: Int,
        horizontalBias: Float?,
        verticalBias: Float?,
        alpha: Float?
    ) {
        // Copies every constraint of the layout, changes only the non-null values for the one view
        // id and applies the whole set back. This runs several times per scroll frame, each time
        // cloning the full layout.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        horizontalBias?.let { constraintSet.setHorizontalBias(id, it) }
        verticalBias?.let { constraintSet.setVerticalBias(id, it) }
        alpha?.let { constraintSet.setAlpha(id, it) }
        constraintSet.applyTo(this)
    }

    /** Content Text 값 Setting */
    private fun contentSet(position: Int) {
        // Position 3 has a main text but no sub text, and any position outside 0 to 3 clears both.
        binding.tvContent.text = when (position) {
            0 -> context.getString(R.string.tutorialTvContent1)
            1 -> context.getString(R.string.tutorialTvContent2)
            2 -> context.getString(R.string.tutorialTvContent3)
            3 -> context.getString(R.string.tutorialTvContent4)
            else -> null
        }
        binding.tvSubContent.text = when (position) {
            0 -> context.getString(R.string.tutorialTvSubContent1)
            1 -> context.getString(R.string.tutorialTvSubContent2)
            2 -> context.getString(R.string.tutorialTvSubContent3)
            else -> null
        }
    }

    /** Indicator 크기 Animation */
    private fun animIndicator() {
        // Grows the indicator to 1.4 times its size over ANIM_GAP; the end callback then shrinks
        // it to 1.0 over another ANIM_GAP, 300 ms in all.
        val animationScaleUpX = ObjectAnimator.ofFloat(binding.ivIndicatorOn, "scaleX", 1.4f).apply {
            duration = ANIM_GAP
        }
        val animationScaleUpY = ObjectAnimator.ofFloat(binding.ivIndicatorOn, "scaleY", 1.4f).apply {
            duration = ANIM_GAP
        }

        AnimatorSet().apply {
            play(animationScaleUpX).with(animationScaleUpY)
            start()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    val animationScaleDownX =
                        ObjectAnimator.ofFloat(binding.ivIndicatorOn, "scaleX", 1.0f).apply {
                            duration = ANIM_GAP
                        }
                    val animationScaleDownY =
                        ObjectAnimator.ofFloat(binding.ivIndicatorOn, "scaleY", 1.0f).apply {
                            duration = ANIM_GAP
                        }

                    AnimatorSet().let {
                        it.play(animationScaleDownX).with(animationScaleDownY)
                        it.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /** 시작하기 Button Animation */
    private fun animStartBtn(move: Int) {
        // This runs only while the button is not fully shown, so it is not restarted when the
        // button is already visible. The indicator fades out first and the button then fades in
        // over twice ANIM_GAP.
        if (move == MOVE_NEXT) {
            if (isAnimNext) {
                // A fade-out still running (a drag back that settled on this page again) stops
                // here without its end action, and the button fades in from where it is.
                binding.btnStart.animate().setListener(null).cancel()
                if (binding.btnStart.alpha < 1f) {
                    // Cleared before the indicator fade, so calls made while it runs return at the
                    // guard above.
                    isAnimNext = false

                    val constraintSetOff =
                        ObjectAnimator.ofFloat(binding.layoutIndicator, "alpha", 0f).apply {
                            duration = ANIM_GAP
                        }
                    AnimatorSet().apply {
                        play(constraintSetOff)
                        start()

                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {}
                            // Both flags are set back once the indicator is hidden, so a later
                            // backward drag can fade the button out again; the button then fades
                            // to alpha 1 over 300 ms.
                            override fun onAnimationEnd(animation: Animator) {
                                isAnimNext = true
                                isAnimPre = true
                                val constraintSetOn =
                                    ObjectAnimator.ofFloat(binding.btnStart, "alpha", 1f).apply {
                                        duration = ANIM_GAP * 2
                                    }
                                AnimatorSet().let {
                                    it.play(constraintSetOn)
                                    it.start()
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationStart(animation: Animator) {}
                        })
                    }
                }
            }
        } else if (move == MOVE_PRE) {
            if (isAnimPre) {
                // Set back to true only in the fade-in's end callback, so the repeated calls from
                // scroll frames start just one fade-out.
                isAnimPre = false

                // Fades the button to 0 over 300 ms with the view's own property animator; its end
                // callback brings the indicator back to alpha 1 over 150 ms. This listener stays
                // on that animator until the fade-in path sets it to null.
                binding.btnStart.animate().apply {
                    alpha(0f)
                    duration = ANIM_GAP * 2

                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.layoutIndicator.animate().apply {
                                alpha(1.0f)
                                duration = ANIM_GAP
                            }
                            binding.btnStart.animate().cancel()
                        }
                    })
                }
            }
        }
    }

    companion object {
        //Animation 시간
        private const val ANIM_GAP = 150L
    }
}
