package com.ralvolor.gfzdj.global.views.drawable;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Us fancy easing functions in a convenient wrapper for doing simple stuff
 */
public class Ease {

    /**
     * Cubic Bézier with control points (0.42, 0) and (0.58, 1). The curve is symmetric, so an
     * input of 0.5 maps to 0.5. Each call builds a new instance.
     */
    public static Interpolator inOut() {
        return PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f);
    }

}
