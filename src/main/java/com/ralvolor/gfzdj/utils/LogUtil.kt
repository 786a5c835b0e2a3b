package com.ralvolor.gfzdj.utils

import android.graphics.Color
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * Logging and coloured toasts. Toasts may be shown from any thread; ToastUtils moves them to the
 * main thread. Java calls it as LogUtil.INSTANCE.
 */
object LogUtil {

    private val COLOR_WARNING = Color.parseColor("#F5A623")
    private val COLOR_ERROR = Color.parseColor("#E64340")
    private val COLOR_SUCCESS = Color.parseColor("#07C160")
    private val COLOR_INFO = Color.parseColor("#1989FA")

    fun e(msg: String) {
        LogUtils.e(msg)
    }

    fun toastWarning(msg: String) {
        toast(msg, COLOR_WARNING)
    }

    fun toastError(msg: String) {
        toast(msg, COLOR_ERROR)
    }

    fun toastSuccess(msg: String) {
        toast(msg, COLOR_SUCCESS)
    }

    fun toastInfo(msg: String) {
        toast(msg, COLOR_INFO)
    }

    /**
     * An empty message shows nothing.
     */
    private fun toast(msg: String, bgColor: Int) {
        if (msg.isEmpty()) return
        ToastUtils.make()
            .setBgColor(bgColor)
            .setTextColor(Color.WHITE)
            .show(msg)
    }
}
