package com.ralvolor.gfzdj.views.customview.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * Vertical picker wheel. It shows the adapter's items in rows, the selected one between two
 * divider lines in the middle, and the user drags or flings it to choose. When the wheel comes to
 * rest on an item, the OnItemSelectedListener is told its index.
 * <p>
 * android:textSize and android:textColor from the layout set the item text; the rows away from
 * the middle are drawn fainter and smaller.
 */
public class WheelView extends View {

    /**
     * Rows shown at once; odd, so the selected row is in the middle.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Row height as a multiple of the text height.
     */
    private static final float LINE_SPACING = 2.2f;
    private static final int SETTLE_DURATION = 200;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final int textColor;
    private final int itemHeight;
    private int gravity = Gravity.CENTER;
    private boolean cyclic = true;

    /**
     * Scroll position in pixels: item i is in the middle when offsetY is i * itemHeight.
     */
    private int offsetY;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * True while a scroll started by the user is still moving, so its end is reported.
     */
    private boolean settling;
    /**
     * offsetY when the current touch began.
     */
    private int downOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Framework attribute ids, in ascending order as obtainStyledAttributes needs them.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.textColor}, defStyleAttr, 0);
        textSize = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics()));
        textColor = a.getColor(1, Color.WHITE);
        a.recycle();

        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        itemHeight = Math.max(1, Math.round((fm.descent - fm.ascent) * LINE_SPACING));

        dividerPaint.setColor(0xFFDDDDDD);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));

        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                settling = false;
                downOffset = offsetY;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveTo(offsetY + Math.round(distanceY));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on a row above or below the middle brings that row to the middle.
                int rows = Math.round((e.getY() - centerY()) / itemHeight);
                if (rows != 0) {
                    scrollToOffset(alignedOffset(offsetY) + rows * itemHeight);
                }
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Keeps the current index; on a wheel that is not cyclic, an index past the new adapter's end
     * becomes its last item.
     */
    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        settling = false;
        offsetY = clamp(offsetY);
        requestLayout();
        invalidate();
    }

    /**
     * The index of the item in the middle, or 0 when there are no items.
     */
    public int getCurrentItem() {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round((float) offsetY / itemHeight);
        if (cyclic) {
            return Math.floorMod(index, count);
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /**
     * Moves to the item at once, without telling the OnItemSelectedListener.
     */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        settling = false;
        offsetY = clamp(currentItem * itemHeight);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    /**
     * Horizontal placement of the item texts: Gravity.LEFT, Gravity.RIGHT or (otherwise)
     * centred.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /**
     * A cyclic wheel goes on from the last item to the first; otherwise it stops at both ends.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        offsetY = clamp(offsetY);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = textPaint.measureText("0000");
        int count = itemsCount();
        for (int i = 0; i < count; i++) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = centerY();
        float half = itemHeight / 2f;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        canvas.drawLine(left, centerY - half, right, centerY - half, dividerPaint);
        canvas.drawLine(left, centerY + half, right, centerY + half, dividerPaint);

        int count = itemsCount();
        if (count == 0) {
            return;
        }
        float x;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            x = left;
        } else if (horizontal == Gravity.RIGHT) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            x = right;
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
            x = (left + right) / 2f;
        }

        int middle = Math.round((float) offsetY / itemHeight);
        int rows = (int) Math.ceil((getHeight() / 2f) / itemHeight) + 1;
        for (int i = middle - rows; i <= middle + rows; i++) {
            int index = i;
            if (cyclic) {
                index = Math.floorMod(i, count);
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + (i * itemHeight - offsetY);
            // 0 in the middle, 1 a row away, and so on.
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setTextSize(textSize * Math.max(0.7f, 1f - 0.08f * distance));
            int alpha = distance < 0.5f ? 255 : Math.max(40, Math.round(255 * (0.55f - 0.1f * distance)));
            textPaint.setColor(textColor);
            textPaint.setAlpha(Color.alpha(textColor) * alpha / 255);
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(adapter.getItem(index)), x, baseline, textPaint);
        }
        textPaint.setTextSize(textSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            // The wheel keeps its vertical drags away from a scrolling parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            // A fling or a tap has already started its own scroll. A drag, or a touch that stopped
            // a fling, may have left the wheel between two rows: it moves on to the nearer one.
            if (!settling && (offsetY != downOffset || offsetY != alignedOffset(offsetY))) {
                scrollToOffset(alignedOffset(offsetY));
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetY = clamp(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (settling) {
            settling = false;
            notifySelected();
        }
    }

    private void fling(float velocityY) {
        int count = itemsCount();
        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 2 : (count - 1) * itemHeight;
        scroller.fling(0, offsetY, 0, Math.round(-velocityY), 0, 0, min, max);
        // The fling ends on a row, not between two.
        scroller.setFinalY(clamp(alignedOffset(scroller.getFinalY())));
        settling = true;
        postInvalidateOnAnimation();
    }

    private void scrollToOffset(int target) {
        target = clamp(target);
        if (target == offsetY) {
            notifySelected();
            return;
        }
        settling = true;
        scroller.startScroll(0, offsetY, 0, target - offsetY, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    private void moveTo(int newOffset) {
        offsetY = clamp(newOffset);
        invalidate();
    }

    private void notifySelected() {
        int count = itemsCount();
        if (cyclic && count > 0) {
            // Keeps the offset small after many turns; the same item stays in the middle.
            offsetY = Math.floorMod(offsetY, count * itemHeight);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    private int alignedOffset(int offset) {
        return Math.round((float) offset / itemHeight) * itemHeight;
    }

    private int clamp(int offset) {
        int count = itemsCount();
        if (cyclic || count == 0) {
            return offset;
        }
        return Math.max(0, Math.min((count - 1) * itemHeight, offset));
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }
}
