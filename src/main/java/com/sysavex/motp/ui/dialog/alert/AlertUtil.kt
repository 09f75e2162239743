/*
 * Keeps at most one AlertDialog open by holding it in the companion's shared mDialog. Each
 * showAlertDialog call first closes the stored dialog if it is showing, then builds, shows and
 * stores a new one. The negative button is added only when negativeString is non-null.
 */
package com.sysavex.motp.ui.dialog.alert

import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface

internal class AlertUtil {

	companion object {
		private var mDialog: AlertDialog? = null

		fun showAlertDialog(
			mContext: Context,
			title: String? = null,
			contents: String? = null,
			positiveString: String = "OK",
			negativeString: String? = null,
			positiveListener: DialogInterface.OnClickListener? = null,
			negativeListener: DialogInterface.OnClickListener? = null,
			isCancelOnTouchOutside: Boolean = true
		) {
			// 이전 dialog 해제
			dismissDialog()

			val alertDialogBuilder = AlertDialog.Builder(ContextWrapper(mContext))

			alertDialogBuilder.setTitle(title)
			alertDialogBuilder.setMessage(contents)
			alertDialogBuilder.setPositiveButton(positiveString, positiveListener)

			// 두 번째 버튼을 표시하는 경우
			if (negativeString != null) {
				alertDialogBuilder.setNegativeButton(negativeString, negativeListener)
			}

			val dialog = alertDialogBuilder.create()

			dialog.setCanceledOnTouchOutside(isCancelOnTouchOutside)

			dialog.show()

			// Stored so that the next call can close this dialog before showing its own.
			mDialog = dialog
		}

		private fun dismissDialog() {
			val dialog = mDialog

			// mDialog is cleared only when the dialog was showing; otherwise the reference stays
			// until the next show overwrites it.
			dialog?.let {
				// 대화상자가 보여지고 있으면 창을 닫는다.
				if (dialog.isShowing) {
					try {
						dialog.dismiss()
					} catch (e: Exception) {
						e.printStackTrace()
					} finally {
						// Runs even when dismiss throws, so the stale reference is always dropped.
						mDialog = null
					}
				}
			}
		}
	}
}
