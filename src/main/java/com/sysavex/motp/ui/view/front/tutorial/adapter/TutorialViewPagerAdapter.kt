/*
 * Pager adapter for the tutorial. The page count is the length of the image array, so the order of
 * the array is the page order. Each page is inflated, given its image, added to the container and
 * used as its own key, so isViewFromObject and destroyItem work on the view directly.
 */
package com.sysavex.motp.ui.view.front.tutorial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import com.sysavex.motp.R

/**
 * The four tutorial pages: each inflates pager_tutorial and shows its background image.
 */
class TutorialViewPagerAdapter : PagerAdapter() {

    private val images = intArrayOf(
        R.drawable.img_tuto_bg_01,
        R.drawable.img_tuto_bg_02,
        R.drawable.img_tuto_bg_03,
        R.drawable.img_tuto_bg_04
    )

    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the page view itself, so identity is the whole check.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.pager_tutorial, container, false)
        ViewCompat.requireViewById<ImageView>(view, R.id.ivBg).setImageResource(images[position])
        // PagerAdapter leaves attaching to the adapter, and the inflate call above did not attach.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
