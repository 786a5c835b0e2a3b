package com.ralvolor.gfzdj.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * A solid rounded rectangle as a view background: `dp2px(ctx, 25).roundRectSolid(255, color)`,
 * with this Int as the corner radius in pixels. alpha (0–255) replaces the colour's own alpha.
 */
fun Int.roundRectSolid(alpha: Int, color: Int): Drawable = roundRectSolid(this, alpha, color)

/**
 * A solid rounded rectangle with corner radius [radius] in pixels, filled with [color] at
 * [alpha] (0–255, replacing the colour's own alpha).
 */
@JvmName("roundRectSolidOf")
fun roundRectSolid(radius: Int, alpha: Int, color: Int): Drawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.cornerRadius = radius.toFloat()
    drawable.setColor((alpha.coerceIn(0, 255) shl 24) or (color and 0x00FFFFFF))
    return drawable
}
