/*
 * Runs a sliding menu in which tapping an item highlights it, collapses the host activity's
 * sliding-up panel and records the tapped view. A panel listener waits for the collapse, then
 * swaps the matching screen into the activity's content container. Click handling and panel
 * callbacks share the state held in selectedView. The host activity must be a MainActivity, since
 * its binding supplies both the sliding layout and the container.
 */
package com.sysavex.motp.ui.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import b7.BaseFragment
import com.sysavex.motp.R
import com.sysavex.motp.ui.view.otplist.OtpListFragment
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import d8.SettingFragment
import j6.FragmentSlidingMenuBinding
import m7.RegisterFragment
import u6.FragmentReplacer
import y7.ReRegisterFragment

class SlidingMenuFragment :
    BaseFragment(),
    View.OnClickListener {
    private lateinit var binding: FragmentSlidingMenuBinding
    /**
     * Set on every click and read when the panel reports COLLAPSED, which ties the tap to the
     * later fragment swap; it is reset to null once a fragment has been opened.
     */
    var selectedView: View? = null
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_sliding_menu,
                container,
                false,
            )
        return binding.root
    }

    /**
     * Listeners are attached here rather than in onCreateView because the panel listener needs the
     * activity's binding, reached by casting to MainActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    private fun setupListeners() {
        binding.conMymotp.setOnClickListener(this)
        binding.conMymotpRegister.setOnClickListener(this)
        binding.conMymotpReRegister.setOnClickListener(this)
        binding.conMymotpSetting.setOnClickListener(this)
        binding.collapseButton.setOnClickListener(this)
        binding.collapseArea.setOnClickListener(this)

        (activity as MainActivity).mBinding.slidingLayout.apply {
            addPanelSlideListener(createPanelSlideListener())
            setOverlayed(true)
        }
    }

    private fun createPanelSlideListener() =
        object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(
                panel: View,
                slideOffset: Float,
            ) {
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState?,
            ) {
                // The returned instance is discarded; it only tells whether selectedView is a menu
                // item, so taps on the collapse button or collapse area open nothing.
                val selectedFragment = createFragmentFor(selectedView)

                if (selectedFragment == null) {
                    return
                }

                // Other states, such as EXPANDED or DRAGGING, leave selectedView in place so a
                // later collapse can still act on it.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    openFragment(selectedView)
                    selectedView = null
                }
            }
        }

    override fun onClick(v: View?) {
        if (activity !is MainActivity) return

        val mainActivity = activity as MainActivity
        val slidingPaneLayout = mainActivity.mBinding.slidingLayout
        // Throws if the click arrives with a null view.
        val selectedFragment = createFragmentFor(v!!)

        // Only menu items get highlighted; the collapse controls still collapse the panel and are
        // stored in selectedView.
        if (selectedFragment != null) {
            highlightMenuItem(v)
        }

        // The screen change is not made here; it waits for the listener's COLLAPSED callback,
        // which reads selectedView.
        slidingPaneLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        selectedView = v
    }

    /**
     * All four items are reset to the plain background first, so only one indicator shows at a
     * time.
     */
    private fun highlightMenuItem(selectedView: View) {
        binding.apply {
            conMymotp.setBackgroundResource(R.color.background)
            conMymotpRegister.setBackgroundResource(R.color.background)
            conMymotpReRegister.setBackgroundResource(R.color.background)
            conMymotpSetting.setBackgroundResource(R.color.background)
            selectedView.setBackgroundResource(R.drawable.btn_indicator_gray)
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Builds a new fragment for each call from the view id; a null view or an unknown id does
     * nothing.
     */
    fun openFragment(v: View?) {
        if (v == null) return

        val selectedFragment: BaseFragment? =
            when (v.id) {
                R.id.con_mymotp -> OtpListFragment()
                R.id.con_mymotp_register -> RegisterFragment()
                R.id.con_mymotp_re_register -> ReRegisterFragment()
                R.id.con_mymotp_setting -> SettingFragment()
                else -> null
            }

        if (selectedFragment != null) {
            // Replaces whatever is in the activity's content container; this throws if the
            // fragment is no longer attached to an activity.
            FragmentReplacer().replace(activity!!, (activity as MainActivity).mBinding.layoutContent.container.id, selectedFragment)
        }
    }

    // Tells whether a view is a menu item; null for views that only collapse the panel.
    private fun createFragmentFor(view: View?): Fragment? =
        when (view?.id) {
            R.id.con_mymotp -> OtpListFragment()
            R.id.con_mymotp_register -> RegisterFragment()
            R.id.con_mymotp_re_register -> OtpListFragment()
            R.id.con_mymotp_setting -> SettingFragment()
            else -> null
        }
}
