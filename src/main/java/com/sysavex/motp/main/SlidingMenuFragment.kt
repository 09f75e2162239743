/*
 * Builds the menu shown inside MainActivity's sliding-up panel and changes the main screen only
 * after the panel has closed. A click on a menu row highlights that row, asks the panel to
 * collapse and stores the row in selectedView. The panel listener registered in onActivityCreated
 * waits for the COLLAPSED state, then calls switchFragment to replace the fragment in the
 * activity's content container. createFragment only tells whether a view id is a menu entry,
 * because its instance is never used.
 */
package com.sysavex.motp.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.sysavex.motp.BaseFragment
import com.sysavex.motp.R
import com.sysavex.motp.common.CommonUtils
import com.sysavex.motp.databinding.SlidingMenuBinding
import com.sysavex.motp.otplist.OtpListFragment
import com.sysavex.motp.register.RegisterFragment
import com.sysavex.motp.reregister.ReRegisterFragment
import com.sysavex.motp.setting.SettingsFragment
import com.sothree.slidinguppanel.SlidingUpPanelLayout

class SlidingMenuFragment : BaseFragment(), View.OnClickListener {

    /**
     * Written by onClick and cleared by the panel listener after a switch; collapse clicks also
     * land here, but they map to no fragment and cause no switch.
     */
    var selectedView: View? = null //패널이 닫힌 뒤 화면 전환에 쓸 클릭한 메뉴

    private lateinit var binding: SlidingMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate<SlidingMenuBinding>(inflater, R.layout.fragment_sliding_menu, container, false)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val b = binding
        //클릭
        b.conMymotp.setOnClickListener(this)
        b.conMymotpRegister.setOnClickListener(this)
        b.conMymotpReRegister.setOnClickListener(this)
        b.conMymotpSetting.setOnClickListener(this)
        // The collapse area and button share this handler, but their ids match no menu entry, so
        // they only close the panel.
        b.collapseArea.setOnClickListener(this)
        b.collapseButton.setOnClickListener(this)

        // The host must be MainActivity; the cast throws for any other activity.
        val drawerLayout = (this.activity as MainActivity).binding.slidingLayout


        //패널이 닫히면 중앙화면을 바꿈
        drawerLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {

            }

            // Runs on every state change, such as dragging or expanding, but switches screens only
            // on COLLAPSED with a pending menu view.
            override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
                val fragment = createFragment(selectedView)
                if (fragment != null) {
                    if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        switchFragment(selectedView)
                        selectedView = null //null 처리하지 않으면 패널 상태가 바뀔 때마다 같은 화면으로 다시 전환된다.
                    }
                }
            }

        })
        // Lets the panel lie over the main content rather than resize it.
        drawerLayout.setOverlayed(true)

    }

    // 클릭한 메뉴에 해당하는 fragment 생성 (null이면 화면 전환 없음)
    private fun createFragment(view: View?): Fragment? {
        var fragment: Fragment? = null
        val id: Int? = view?.id
        // A null view gives a null id, which falls to else and yields null, meaning no screen
        // change.
        when(id) {
            R.id.con_mymotp -> {
                fragment = OtpListFragment()
            }
            R.id.con_mymotp_register -> {
                fragment = RegisterFragment()
            }
            R.id.con_mymotp_re_register -> {
                fragment = OtpListFragment()
            }
            R.id.con_mymotp_setting -> {
                fragment = SettingsFragment()
            }
            else -> {}
        }
        return fragment
    }

    fun switchFragment(view: View?) {
        if(view == null) return
        var fragment: BaseFragment? = null
        when(view.id) {
            R.id.con_mymotp -> {
                fragment = OtpListFragment()
            }
            R.id.con_mymotp_re_register -> {
                fragment = ReRegisterFragment()
            }
            R.id.con_mymotp_register -> {
                fragment = RegisterFragment()
            }
            R.id.con_mymotp_setting -> {
                fragment = SettingsFragment()
            }
            else -> {}
        }
        if(fragment != null) {
            // activity!! requires the fragment to still be attached when the panel finishes
            // collapsing.
            CommonUtils().replaceFragment(activity!!, (activity as MainActivity).binding.content.fragmentContainer.id, fragment)
        }
    }

    override fun onClick(view: View?) {
        val currentActivity = this.activity
        if(currentActivity !is MainActivity) return
        val drawerLayout = currentActivity.binding.slidingLayout
        val fragment = createFragment(view!!)
        if(fragment != null) {
            // Only menu entries get highlighted, so collapse clicks leave the current highlight
            // unchanged.
            highlightButton(view) // 메뉴 하단에 줄이 생기는 부분
        }
        drawerLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        selectedView = view // 패널이 닫히면 클릭한 화면으로 변경하기 위해 저장
    }


    /**
     * Resets all four rows before marking the clicked one, so at most one row stays highlighted.
     */
    private fun highlightButton(view: View) {
        binding.conMymotp.setBackgroundResource(R.color.background)
        binding.conMymotpRegister.setBackgroundResource(R.color.background)
        binding.conMymotpReRegister.setBackgroundResource(R.color.background)
        binding.conMymotpSetting.setBackgroundResource(R.color.background)
        view.setBackgroundResource(R.drawable.btn_indicator_gray)
    }

}
