package com.ralvolor.gfzdj.utils

import android.os.SystemClock
import android.view.View

/**
 * Holds the action of one view's debounced click; see [setOnNoMultiClick].
 */
class NoMultiClick {

    internal var listener: ((View) -> Unit)? = null
    private var lastClickTime = 0L

    /**
     * Sets the action run on a click. A later call replaces the earlier action.
     */
    fun onMultiClick(listener: (View) -> Unit) {
        this.listener = listener
    }

    /**
     * Runs the block, then the action it registered, unless the previous accepted click was less
     * than [MIN_CLICK_INTERVAL] ms ago; the ignored click does not restart the interval.
     */
    internal fun click(v: View, init: NoMultiClick.() -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        listener = null
        init()
        listener?.invoke(v)
    }

    companion object {
        const val MIN_CLICK_INTERVAL = 500L
    }
}

/**
 * Sets a click listener that ignores a second click within 500 ms of the last one. The block runs
 * on each accepted click, in either form the screens use: `view.setOnNoMultiClick { onMultiClick
 * { v -> ... } }` (the registered action then runs) or `view.setOnNoMultiClick { action() }`.
 * Replaces any click listener set before.
 */
fun View.setOnNoMultiClick(init: NoMultiClick.() -> Unit) {
    val noMultiClick = NoMultiClick()
    setOnClickListener { v -> noMultiClick.click(v, init) }
}
