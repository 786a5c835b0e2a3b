package com.ralvolor.gfzdj.views.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * List whose rows slide left to reveal a menu, such as a delete button (tv_delete). A row's root
 * must be a ViewGroup whose last child is the menu, laid out just past the right edge (a
 * horizontal LinearLayout with the content at match_parent and the menu at a fixed width). Only
 * one row is open at a time; touching anywhere but its menu closes it.
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity * 4
    private val scroller = Scroller(context)
    private var velocityTracker: VelocityTracker? = null

    /** The row being slid or left open. */
    private var slideRow: ViewGroup? = null
    private var menuWidth = 0
    private var firstX = 0f
    private var firstY = 0f
    private var lastX = 0f
    private var isSliding = false
    /** True while the gesture that closed an open row runs; it does nothing else. */
    private var isClosing = false
    private val menuRect = Rect()

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        trackVelocity(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!scroller.isFinished) scroller.abortAnimation()
                firstX = e.x
                firstY = e.y
                lastX = e.x
                val row = findChildViewUnder(e.x, e.y) as? ViewGroup
                val open = slideRow?.takeIf { it.scrollX != 0 }
                if (open != null) {
                    // A touch on the open row's menu goes through to it; any other touch only
                    // closes the menu.
                    if (row === open && isOnMenu(open, e)) return super.onInterceptTouchEvent(e)
                    smoothTo(open, 0)
                    isClosing = true
                    return true
                }
                slideRow = row
                menuWidth = row?.takeIf { it.childCount > 1 }?.getChildAt(row.childCount - 1)?.width ?: 0
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - firstX
                val dy = e.y - firstY
                // Only a leftward drag opens a row; a closed row has nothing to show to the right.
                if (slideRow != null && menuWidth > 0 && -dx > touchSlop && abs(dx) > abs(dy)) {
                    isSliding = true
                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> releaseVelocity()
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (isClosing) {
            if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) {
                isClosing = false
                releaseVelocity()
            }
            return true
        }
        val row = slideRow
        if (!isSliding || row == null) return super.onTouchEvent(e)
        trackVelocity(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dx = (lastX - e.x).toInt()
                row.scrollTo((row.scrollX + dx).coerceIn(0, menuWidth), 0)
                lastX = e.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.computeCurrentVelocity(1000)
                val vx = velocityTracker?.xVelocity ?: 0f
                // A quick swipe decides by its direction, a slow one by how far the menu is out.
                val open = when {
                    vx < -minFling -> true
                    vx > minFling -> false
                    else -> row.scrollX >= menuWidth / 2
                }
                smoothTo(row, if (open) menuWidth else 0)
                isSliding = false
                releaseVelocity()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            slideRow?.scrollTo(scroller.currX, 0)
            invalidate()
        }
    }

    /**
     * Closes the open row at once, e.g. after its delete button was used.
     */
    fun closeMenu() {
        if (!scroller.isFinished) scroller.abortAnimation()
        slideRow?.takeIf { it.scrollX != 0 }?.scrollTo(0, 0)
    }

    private fun isOnMenu(row: ViewGroup, e: MotionEvent): Boolean {
        // The menu shows in the last menuWidth pixels of the row.
        row.getHitRect(menuRect)
        menuRect.left = menuRect.right - row.scrollX
        return menuRect.contains(e.x.toInt(), e.y.toInt())
    }

    private fun smoothTo(row: ViewGroup, x: Int) {
        slideRow = row
        scroller.startScroll(row.scrollX, 0, x - row.scrollX, 0, 250)
        invalidate()
    }

    private fun trackVelocity(e: MotionEvent) {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(e)
    }

    private fun releaseVelocity() {
        velocityTracker?.recycle()
        velocityTracker = null
    }
}
