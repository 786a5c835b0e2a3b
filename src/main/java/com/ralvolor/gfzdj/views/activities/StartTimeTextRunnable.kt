/*
 * Sets the start time label to the time the activity builds from the hour and minute wheels; it
 * must run on the UI thread.
 */
package com.ralvolor.gfzdj.views.activities

import android.widget.TextView
import com.contrarywind.view.WheelView

class StartTimeTextRunnable(
    private val tvTimeStartShow: TextView,
    private val activity: ChargeDetailActivity,
    private val startHourStart: WheelView,
    private val startMinStart: WheelView
) : Runnable {
    override fun run() {
        tvTimeStartShow.text = activity.getTime(startHourStart, startMinStart)
    }

}
