/*
 * Draws a turning arc: draw fits a square ring into the bounds at the current rotation, and start
 * runs a looping animator that updates that rotation and redraws. applyColor combines the colour
 * and the drawable alpha, and every setter calls it before invalidating. setVisible pauses and
 * resumes a started animator, so a hidden spinner stops redrawing.
 */
package com.ralvolor.gfzdj.global.views.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate progress drawable: a round-capped arc of 270° turning once a second, drawn in
 * {@link #setColor(int)} and centred in the bounds. Set it as a ProgressBar's
 * indeterminateDrawable; the ProgressBar starts and stops it through {@link Animatable}.
 */
public class Circle extends Drawable implements Animatable {

    private static final long DURATION = 1000;
    private static final float SWEEP = 270f;

    /**
     * Stroke style with round caps, set in the constructor.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private ValueAnimator mAnimator;
    private float mRotation;
    /**
     * Opaque white until setColor is called.
     */
    private int mColor = 0xFFFFFFFF;
    private int mAlpha = 255;

    public Circle() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        applyColor();
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
        applyColor();
        invalidateSelf();
    }

    /**
     * The drawable alpha scales the alpha already in the colour.
     */
    private void applyColor() {
        mPaint.setColor(mColor);
        // Example: a colour alpha of 128 with a drawable alpha of 255 gives 128, and with a
        // drawable alpha of 128 gives round(128 × 128/255) = 64; the alpha is set after setColor
        // because setColor replaces the whole ARGB value.
        mPaint.setAlpha(Math.round((mColor >>> 24) * (mAlpha / 255f)));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The smaller side sets the ring's size, so the ring stays round in a box that is not
        // square.
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        // The stroke is a tenth of the size and at least 1 px; for a 48 px box the stroke is 4.8
        // px and the radius to the stroke's centre is (48 − 4.8) / 2 = 21.6, so the outer edge
        // touches the bounds.
        float stroke = Math.max(1f, size / 10f);
        float half = (size - stroke) / 2f;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        mPaint.setStrokeWidth(stroke);
        mArcBounds.set(cx - half, cy - half, cx + half, cy + half);
        // Subtracting 90 puts the arc's start at the top when the rotation is 0, because Canvas
        // measures angles clockwise from 3 o'clock.
        canvas.drawArc(mArcBounds, mRotation - 90f, SWEEP, false, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        applyColor();
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because only the arc is painted and the rest of the bounds stays clear.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The animator is made on the first start and reused after stop.
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 360f);
            mAnimator.setDuration(DURATION);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> {
                mRotation = (float) animation.getAnimatedValue();
                invalidateSelf();
            });
        }
        // The isStarted check keeps a second start from restarting the loop at 0°.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (mAnimator != null) {
            // cancel leaves mRotation where it stopped, so the arc is still drawn at that angle.
            mAnimator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * Hiding the drawable pauses the turning; showing it again resumes it if it was running.
     */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Only an animator that has been started is touched; a hidden drawable that was never
        // started stays idle.
        if (mAnimator != null && mAnimator.isStarted()) {
            if (visible) {
                mAnimator.resume();
            } else {
                mAnimator.pause();
            }
        }
        return changed;
    }
}
