package com.sysavex.motp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Base for app screens: hides the soft keyboard on pause and destroy, and fades between
 * activities.
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {
    /**
     * Both lazies just return this activity.
     */
    private val mContext: Lazy<Context> = lazy { this }
    private val mActivity:Lazy<AppCompatActivity> = lazy { this }

    fun getAppActivity(): AppCompatActivity = mActivity.value
    fun getAppContext(): Context = mContext.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()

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

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private fun hideKeyboard() {
        val view: View? = this.getAppActivity().currentFocus
        if(view != null) {
            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
        // Must follow the start call so the fades replace the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
