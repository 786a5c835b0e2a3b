/*
 * Shows one non-cancelable hint dialog at a time, held in the singleton mDialog and laid out from
 * DialogHintBinding. A call made while a dialog is showing does nothing, so isBomttom only takes
 * effect on a newly built dialog. Callers reach the views through binding, which is replaced for
 * every new dialog and is unset until the first showHintDialog call.
 */
package com.ralvolor.gfzdj.views.customview

import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.example.gfzdj.databinding.DialogHintBinding
import com.ralvolor.zdjczb.R

/**
 *  object 单例对象  this is singleton mode
 */
object HintDialog {
    var mDialog: MaterialDialog? = null
    lateinit var binding: DialogHintBinding
    /**
     * When true at show time, the dialog window is aligned to the bottom; false or null keep the
     * default position.
     */
    var isBomttom: Boolean? = false

    /**
     * ProgressDialog 是否显示状态
     *
     * @return true show status
     */
    private fun isShowDialog(): Boolean {
        if (mDialog == null) {
            return false
        } else if (mDialog!!.isShowing) {
            return true
        }
        return false
    }


    fun showHintDialog(activity: AppCompatActivity) {
        // 存在dialog
        if (isShowDialog()) {
            return
        }

        mDialog = MaterialDialog(activity).customView(
            R.layout.dialog_hint, null,
            horizontalPadding = false,
            noVerticalPadding = true
        )

        binding = DialogHintBinding.inflate(mDialog!!.layoutInflater)
        // The inflated binding replaces the dialog_hint custom view as the content, so the views
        // reachable through binding are the ones on screen.
        mDialog!!.setContentView(binding.root)
        mDialog!!.maxWidth(null, ConvertUtils.dp2px(300f))
        mDialog!!.cancelable(false)
        mDialog!!.lifecycleOwner(activity)
        // Clears mDialog only if it still holds this dialog, so a dialog shown later is not lost.
        mDialog!!.onDismiss { if (mDialog === it) mDialog = null }
        //dialog 弹出前置条件，如果activity finish 防止崩溃
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (isBomttom == true) {
                val window = mDialog!!.window
                if (window != null) {
                    window.setGravity(Gravity.BOTTOM) //对齐到底部
                }
            }
            mDialog!!.show()
        } else {
            mDialog = null
        }
    }

    private fun setText(context: AppCompatActivity, type: Int) {
        val title = mDialog!!.findViewById<TextView>(R.id.tvTitle)
        val content = mDialog!!.findViewById<TextView>(R.id.tv_content)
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
