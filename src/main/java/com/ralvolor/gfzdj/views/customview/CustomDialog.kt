package com.ralvolor.gfzdj.views.customview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils

/**
 * Plain dialog without a title. The window itself is transparent, so only the content view shows,
 * clipped to rounded corners. A centred dialog takes most of the screen width; one moved to the
 * bottom with window.setGravity(Gravity.BOTTOM) spans the whole width and keeps only its top
 * corners rounded.
 */
open class CustomDialog(context: Context) : Dialog(context) {
    private val radius = ConvertUtils.dp2px(12f).toFloat()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // A bottom sheet's outline runs past its lower edge, so its bottom corners stay
                // square.
                val extra = if (isBottom()) radius.toInt() else 0
                outline.setRoundRect(0, 0, v.width, v.height + extra, radius)
            }
        }
        view.clipToOutline = true
    }

    override fun onStart() {
        super.onStart()
        // The width is chosen at each show, since callers may set the gravity after creating
        // the dialog.
        val width = if (isBottom()) ViewGroup.LayoutParams.MATCH_PARENT else (context.resources.displayMetrics.widthPixels * 0.85f).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun isBottom(): Boolean {
        val gravity = window?.attributes?.gravity ?: return false
        return gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
    }
}
