package com.ralvolor.gfzdj.utils

import android.content.Context

/**
 * Screen unit conversion. Java calls it as ScreenUtil.INSTANCE.
 */
object ScreenUtil {

    /**
     * dp to whole pixels for the context's display density, rounded: 25 dp at density 3 → 75.
     */
    fun dp2px(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
