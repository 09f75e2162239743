package com.sysavex.motp.ui.dialog.alert

import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface

internal class AlertUtil {

	companion object {
		/**
		 * Holds only the latest dialog, so showing a new one closes the previous.
		 */
		private var mDialog: AlertDialog? = null

		fun showAlertDialog(
			context: Context,
			title: String? = null,
			message: String? = null,
			positiveButtonText: String = "OK",
			negativeButtonText: String? = null,
			positiveButtonOnClick: DialogInterface.OnClickListener? = null,
			negativeButtonOnClick: DialogInterface.OnClickListener? = null,
			isCancelOnTouchOutside: Boolean = true
		) {
			// 이전 dialog 해제
			dismissDialog()

			val alertDialogBuilder = AlertDialog.Builder(ContextWrapper(context))

			alertDialogBuilder.setTitle(title)
			alertDialogBuilder.setMessage(message)
			alertDialogBuilder.setPositiveButton(positiveButtonText, positiveButtonOnClick)

			// 두 번째 버튼을 표시하는 경우
			if (negativeButtonText != null) {
				alertDialogBuilder.setNegativeButton(negativeButtonText, negativeButtonOnClick)
			}

			val dialog = alertDialogBuilder.create()

			dialog.setCanceledOnTouchOutside(isCancelOnTouchOutside)

			dialog.show()

			mDialog = dialog
		}

		private fun dismissDialog() {
			val dialog = mDialog

			dialog?.let {
				// 대화상자가 보여지고 있으면 창을 닫는다.
				if (dialog.isShowing) {
					try {
						dialog.dismiss()
					} catch (e: Exception) {
						e.printStackTrace()
					} finally {
						// Cleared in finally so a failed dismiss still drops the reference.
						mDialog = null
					}
				}
			}
		}
	}
}
