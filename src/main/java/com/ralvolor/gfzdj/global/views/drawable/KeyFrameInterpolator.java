/*
 * Splits the 0..1 input range into segments at the key-frame fractions and runs one wrapped easing
 * curve inside each segment, scaled to that segment's span. The static factories build one around
 * the ease-in-out curve or a custom cubic path, then install the fractions.
 */
package com.ralvolor.gfzdj.global.views.drawable;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

@SuppressWarnings({"WeakerAccess", "unused"})
public class KeyFrameInterpolator implements Interpolator {

    public static KeyFrameInterpolator easeInOut(float... keyFrames) {
        KeyFrameInterpolator interpolator = new KeyFrameInterpolator(Ease.inOut());
        interpolator.setFractions(keyFrames);
        return interpolator;
    }

    public static KeyFrameInterpolator pathInterpolator(float x1, float y1,
                                                        float x2, float y2,
                                                        float... keyFrames) {
        KeyFrameInterpolator interpolator = new KeyFrameInterpolator(PathInterpolatorCompat.create(x1, y1, x2, y2));
        interpolator.setFractions(keyFrames);
        return interpolator;
    }


    private float[] fractions;
    private TimeInterpolator interpolator;

    public KeyFrameInterpolator(TimeInterpolator interpolator, float... fractions) {
        this.interpolator = interpolator;
        this.fractions = fractions;
    }

    public void setFractions(float... fractions) {
        this.fractions = fractions;
    }

    @Override
    synchronized public float getInterpolation(float t) {

        // Example with fractions {0, 0.5, 1} and t = 0.75: the first segment misses, the second
        // gives local 0.25 and 0.25 / 0.5 = 0.5, so the result is 0.5 + curve(0.5) * 0.5. A
        // boundary t such as 0.5 lands in the earlier segment because the scan returns on the
        // first match.
        if(fractions.length > 1) {
            for (int i = 0; i < fractions.length - 1; i++) {
                float start = fractions[i];
                float end = fractions[i+1];
                float range = end - start;
                if(t >= start && t <= end) {
                    float local = t - start;
                    return start + interpolator.getInterpolation(local / range) * range;
                }
            }
        }

        // Reached with fewer than two fractions or when t lies outside every segment; the whole
        // curve then applies to t directly.
        return interpolator.getInterpolation(t);
    }

}
