/*
 * Shared base for the app's activities. It exposes the activity itself through lazy accessors and
 * has empty initLayout and initLiveData hooks for subclasses to fill in. It hides the soft
 * keyboard on pause and destroy, logs lifecycle steps, and replaces the default transition with a
 * fade on every startActivity call.
 */
package com.sysavex.motp.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.sysavex.motp.R
import com.sysavex.motp.otp.common.Util
import com.sysavex.motp.ui.VersionCheckObserver
import com.sysavex.motp.utils.common.Log as AppLog

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {
    /**
     * Both lazy values resolve to this same activity on first access.
     */
    protected val mContext: Context by lazy { this }
    val activity: AppCompatActivity by lazy { this }

    fun getAppActivity(): AppCompatActivity = activity
    fun getAppContext(): Context = mContext

    open fun initLayout() {}
    open fun initLiveData() {}

    fun setStatusBarColor(@ColorRes colorRes: Int) {
        // Resolves the resource id to a color before setting it on the window.
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    /** Opens the store page that the last version check named. */
    fun goPlayStore() {
        Util().goStore(VersionCheckObserver.INSTANCE.updLink, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()

        // Hides the keyboard here as well as in onPause, so it is dismissed on either path.
        hideKeyboard()
        AppLog.e("baseActivityT", "onDestroy")
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
        AppLog.e("baseActivityT", "onPause")
    }

    override fun onResume() {
        super.onResume()
        AppLog.e("baseActivityT", "onResume")
    }

    override fun onStart() {
        super.onStart()
        AppLog.e("baseActivityT", "onStart")
    }

    private fun hideKeyboard() {
        // currentFocus is null when no view holds focus, and then there is no window token to hide
        // the keyboard from.
        val view: View? = this.getAppActivity().currentFocus
        if(view != null) {
            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
        // Called after super so the fade replaces the transition the system would otherwise play.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
