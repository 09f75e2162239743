/*
 * Builds a dialog in the transparent style that the user cannot cancel. Its content is made in
 * code: a vertical LinearLayout holding a ProgressBar, both sized to an 81dp square converted to
 * pixels. Callers use the inherited show and dismiss.
 */
package com.sysavex.motp.ui.dialog.alert

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.sysavex.motp.R

class LoadingUtil(context: Context) : Dialog(context, R.style.TransparentProgressDialog) {

	private var progressBar: ProgressBar? = null

	init {
		val lpWindow = window?.attributes
		if (lpWindow != null) {
			lpWindow.gravity = Gravity.CENTER_HORIZONTAL
			window?.attributes = lpWindow
		}
		setTitle(null)
		// The back key cannot close it, so only code can dismiss it.
		setCancelable(false)
		setOnCancelListener(null)

		// Set dynamic progress dialog layout
		val layout = LinearLayout(context).apply {
			orientation = LinearLayout.VERTICAL
		}

		val dp = 81

		// Calculate pixel size from dp
		val pixelSize = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			dp.toFloat(),
			context.resources.displayMetrics
		).toInt()

		// At a density of 2.0, 81dp gives a 162×162 px square, and the same params instance is
		// passed to both addView and addContentView.
		val params = LinearLayout.LayoutParams(pixelSize, pixelSize)

		// Add progress bar to dynamic layout
		progressBar = ProgressBar(context).apply {
			layout.addView(this, params)
		}
		addContentView(layout, params)
	}
}
