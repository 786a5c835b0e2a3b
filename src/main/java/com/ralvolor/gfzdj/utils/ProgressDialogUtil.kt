package com.ralvolor.gfzdj.utils

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ralvolor.zdjczb.R

/**
 *  A single shared progress dialog: a spinner and one line of text.
 *  Calls may come from any thread; the work is done on the main thread.
 */
object ProgressDialogUtil {

    private var mDialog: MaterialDialog? = null
    private var mActivity: AppCompatActivity? = null
    private var mMessage: TextView? = null

    /**
     * Shows the dialog over [activity] with [msg], or with the "loading" text when msg is null.
     * While it is already showing over the same activity only the text changes; a dialog left
     * over another activity is closed first. It closes with the activity, by back, or by
     * [dismiss], but not by a touch outside.
     */
    fun showProgressDialog(activity: AppCompatActivity, msg: String? = null) {
        ThreadUtils.runOnUiThread {
            val text = msg ?: activity.getString(R.string.loading)
            val dialog = mDialog
            if (dialog != null && dialog.isShowing && mActivity === activity) {
                mMessage?.text = text
                return@runOnUiThread
            }
            dismissNow()
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread

            val padding = ConvertUtils.dp2px(20f)
            val content = LinearLayout(activity)
            content.orientation = LinearLayout.HORIZONTAL
            content.gravity = Gravity.CENTER_VERTICAL
            content.setPadding(padding, padding, padding, padding)
            content.addView(ProgressBar(activity))
            val message = TextView(activity)
            message.text = text
            message.setPadding(padding, 0, 0, 0)
            content.addView(message)

            val newDialog = MaterialDialog(activity)
                .customView(view = content, noVerticalPadding = true)
                .maxWidth(null, ConvertUtils.dp2px(300f))
                .cancelable(true)
                .cancelOnTouchOutside(false)
                .lifecycleOwner(activity)
            // However it closes, the references to it and its activity are dropped.
            newDialog.onDismiss {
                if (mDialog === newDialog) {
                    mDialog = null
                    mActivity = null
                    mMessage = null
                }
            }
            mDialog = newDialog
            mActivity = activity
            mMessage = message
            newDialog.show()
        }
    }

    /**
     * Closes the dialog if one is showing; does nothing otherwise.
     */
    fun dismiss() {
        ThreadUtils.runOnUiThread { dismissNow() }
    }

    private fun dismissNow() {
        mDialog?.let { if (it.isShowing) it.dismiss() }
        mDialog = null
        mActivity = null
        mMessage = null
    }
}
