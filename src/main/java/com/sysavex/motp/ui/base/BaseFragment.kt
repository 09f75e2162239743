/*
 * Gives fragments a shared base that stores the context and host activity when attached, paints a
 * status-bar background when the view is created, and dismisses any message through Util when
 * paused. onAttach must run before onPause, because both fields are lateinit and are read there.
 * On API 35 and above, setStatusBarColor reuses or adds one tagged view in the decor view, sets
 * its height to the top status-bar inset, and fills it with the given color.
 */
package com.sysavex.motp.ui.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavex.motp.R
import com.sysavex.motp.otp.common.Util

open class BaseFragment : Fragment() {

	/**
	 * Set in onAttach; reading it before the fragment is attached throws
	 * UninitializedPropertyAccessException.
	 */
	protected lateinit var mContext : Context
	lateinit var baseActivity: FragmentActivity

	protected open fun initLayout() {}
	protected open fun initLiveData() {}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setStatusBarColor(R.color.colorPrimaryDark)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		mContext = context
		baseActivity = requireActivity()
	}

	override fun onPause() {
		super.onPause()
		Util().dismissMessage(mContext, baseActivity)
	}

	fun setStatusBarColor(@ColorRes colorRes: Int) {
		val window = requireActivity().window

		// Android 15(API 35) 이상에서만 적용
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			val decorView = window.decorView
			val root = decorView as android.view.ViewGroup

			// 기존에 만든 뷰가 있다면 찾고, 없으면 새로 생성
			var statusBarBackground = root.findViewWithTag<View>("statusBarBackground")

			// Looking the view up by its tag lets repeated calls reuse one view instead of
			// stacking new ones in the decor view.
			if (statusBarBackground == null) {
				statusBarBackground = View(getActivity())
				statusBarBackground.tag = "statusBarBackground"
				// With WRAP_CONTENT, an empty view has no height until the insets listener sets
				// it.
				root.addView(statusBarBackground, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
			}

			// 시스템 바(Status Bar) 높이를 계산해서 View 높이 강제 설정
			ViewCompat.setOnApplyWindowInsetsListener(statusBarBackground) { v, insets ->
				val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
				// Each call replaces the listener on this view, and the view's height becomes the
				// top status-bar inset in pixels.
				val params = v.layoutParams
				params.height = top
				v.layoutParams = params
				// The insets are returned unchanged.
				insets
			}

			// 색상 적용
			statusBarBackground.setBackgroundColor(
				ContextCompat.getColor(
					requireActivity(),
					colorRes
				)
			)
		}
	}
}
