/*
 * Keeps at most one progress dialog at a time in the singleton field mDialog, with a title and
 * message chosen by a numeric type. showProgressDialog either updates the text of the dialog
 * already showing or builds a new one from dialog_ble, ties it to the activity's lifecycle and
 * shows it only while the activity is alive. The onDismiss callback clears mDialog, so after
 * dismiss() the next call builds a fresh dialog.
 */
package com.ralvolor.gfzdj.views.customview

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.ralvolor.zdjczb.R

/**
 *  object 单例对象  this is singleton mode
 */
object BleDialog {
    var mDialog: MaterialDialog? = null


    /**
     * ProgressDialog 是否显示状态
     *
     * @return true show status
     */
    fun isShowDialog(): Boolean {
        // Returns false both when no dialog exists and when one exists but is hidden.
        mDialog?.let {
            if (mDialog!!.isShowing) {
                return true
            }
        } ?: return false
        return false
    }


    fun showProgressDialog(activity: AppCompatActivity, type: Int) {
        // 存在dialog
        if (isShowDialog()) {
            // A showing dialog is reused: only its texts change, while cancelable and width stay
            // as first set.
            setText(activity, type)
            return
        }

        mDialog = MaterialDialog(activity).customView(
            R.layout.dialog_ble, null,
            horizontalPadding = false,
            noVerticalPadding = true
        )

        mDialog!!.maxWidth(null, ConvertUtils.dp2px(300f))
        mDialog!!.cancelable(true)

        setText(activity, type)

        mDialog!!.lifecycleOwner(activity)
        // The identity check stops a late dismiss of an older dialog from clearing a newer one
        // stored here.
        mDialog!!.onDismiss { if (mDialog === it) mDialog = null }
        //dialog 弹出前置条件，如果activity finish 防止崩溃
        if (!activity.isFinishing && !activity.isDestroyed) {
            mDialog!!.show()
        } else {
            mDialog = null
        }
    }

    private fun setText(context: AppCompatActivity, type: Int) {
        var title = context.getString(R.string.requesting)
        var content = context.getString(R.string.loading)
        // Types 0 to 3 pick matching string pairs; any other value keeps the requesting/loading
        // defaults set above.
        when (type) {
            0 -> {
                title = context.getString(R.string.pile_logging)
                content = context.getString(R.string.pile_logging_wait)
            }
            1 -> {
                title = context.getString(R.string.checking)
                content = context.getString(R.string.checking_bind)
            }
            2 -> {
                title = context.getString(R.string.bluetooth_pairing)
                content = context.getString(R.string.swipe)
            }
            3 -> {
                title = context.getString(R.string.binding)
                content = context.getString(R.string.binding_wait)
            }

        }
        mDialog!!.findViewById<TextView>(R.id.tv_dialog_title).text = title
        mDialog!!.findViewById<TextView>(R.id.tv_dialog_content).text = content
    }


    /**
     * dialog 隐藏
     */
    fun dismiss() {
        mDialog?.let {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
    }
}
