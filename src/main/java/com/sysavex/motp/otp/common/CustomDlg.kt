/*
 * Holds the texts and listeners for an alert dialog and builds and shows it only when create is
 * called. A button is added only when its label is non-null, and the dialog is kept in alert so
 * that dismiss and isShowing can act on it later; before create, dismiss does nothing and
 * isShowing is false.
 */
package com.sysavex.motp.otp.common

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.util.Log

class CustomDlg(
        internal val title: String?,
        internal val msg: String?,
        internal val positiveBtn: String?,
        internal val negativeBtn: String?,
        internal val positiveClickListener: DialogInterface.OnClickListener?,
        internal val negativeClickListener: DialogInterface.OnClickListener?) {
    var alert: AlertDialog? = null

    fun create(act: Activity) {
        val builder = AlertDialog.Builder(act)
                .setTitle(title)
                .setMessage(msg)

        if (positiveBtn != null) {
            Log.i("testPo", "positivieBtn = $positiveBtn")
            builder.setPositiveButton(positiveBtn, positiveClickListener)
        }

        if (negativeBtn != null) {
            builder.setNegativeButton(negativeBtn, negativeClickListener)
        }

        alert = builder.create()
        // A touch outside the dialog does not close it.
        alert!!.setCanceledOnTouchOutside(false)
        alert!!.show()
    }

    fun dismiss() {
        if (alert != null) alert?.dismiss()
    }

    val isShowing: Boolean
        get() = if (alert != null) alert!!.isShowing else false
}
